/*
 * Binds a list of VideosBean items to recycler rows built from item_video, each row showing a
 * cover image, channel and category names, a duration and a collect icon. onBindViewHolder gives
 * row 0 a heading strip whose look depends on type_video, the header count of the shared
 * MyRecyclerView and the isShowTuijian flag, while every other row hides that strip. Tapping the
 * collect icon passes the row's collected state and video id to RequestUtils. The constructor's
 * list also goes to the base adapter, but setDatas replaces only this class's own reference, which
 * getItemCount and binding read.
 */
package com.example.bbxpc.myapplication.Adapter.MainFragment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.RequestUtils;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.MyRecyclerview.MyBaseAdapter;
import com.obdalia.MyRecyclerview.MyRecyclerView;
import com.garvebex.Utils.TimeUtils;
import com.garvebex.Utils.anim.AnimHelper;
import com.garvebex.Utils.anim.PulseAnimator;

import java.util.List;
import com.example.bbxpc.myapplication.Bean.Extra.Extra.VideoMsg;

public class FashionOneAdapter extends MyBaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Read by getItemCount and onBindViewHolder; a null list counts as zero rows.
     */
    List<VideosBean> list;
    /**
     * Compared against VideoMsg.type_normal and type_recommend to choose row 0's heading and the
     * colour scheme, and any other value hides the heading. It must not be null, because equals is
     * called on it.
     */
    public String type_video="";
    MyRecyclerView mRecyclerView;
    RequestUtils mRequestUtils;
    /**
     * When false, row 0 hides layout_tuijian just like every other row.
     */
    boolean isShowTuijian=true;


    /**
     * mRecyclerView is kept only so that binding row 0 can read its header count.
     */
    public FashionOneAdapter(Context mContext, RequestUtils mRequestUtils,MyRecyclerView mRecyclerView,List<VideosBean> list,String type_video) {
        super(mContext, list);
        this.mContext=mContext;
        this.list=list;
        this.mRecyclerView=mRecyclerView;
        this.type_video=type_video;
        this.mRequestUtils=mRequestUtils;
        this.mInflater = LayoutInflater.from(mContext);
    }


    public List<VideosBean> getDatas() {
        return list;
    }

    /**
     * Returns this so calls can be chained; no change notification is sent from here.
     */
    public FashionOneAdapter setDatas(List<VideosBean> list_data) {
        this.list = list_data;
        return this;
    }

    /**
     * Takes effect the next time row 0 is bound, because nothing here causes a rebind.
     */
    public void setShowTuijian(boolean showTuijian) {
        isShowTuijian = showTuijian;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ViewHolder(setLayout(R.layout.item_video,parent));
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ViewHolder mViewHolder=(ViewHolder)holder;
        final VideosBean mVideosBean=list.get(position);
        if(mVideosBean!=null){
            // With type_normal, the heading shows centred only while the recycler has at least one
            // header view. With type_recommend, it shows left-aligned with both side images
            // hidden.
            if(position==0&&isShowTuijian){
                if(this.type_video.equals(VideoMsg.type_normal)){
                    if(mRecyclerView.getHeaderViewsCount()!=0){
                        mViewHolder.layout_tuijian.setVisibility(View.VISIBLE);
                        mViewHolder.layout_tuijian2.setGravity(Gravity.CENTER);
                        mViewHolder.tv_title.setText(mContext.getString(R.string.video_recommend));
                    }else{
                        mViewHolder.layout_tuijian.setVisibility(View.GONE);
                    }
                }else if(this.type_video.equals(VideoMsg.type_recommend)){
                    mViewHolder.layout_tuijian.setVisibility(View.VISIBLE);
                    mViewHolder.layout_tuijian2.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    mViewHolder.iv_tuijian_left.setVisibility(View.GONE);
                    mViewHolder.iv_tuijian_right.setVisibility(View.GONE);
                    mViewHolder.tv_title.setText(mContext.getString(R.string.video_recommend2));
                }else{
                    mViewHolder.layout_tuijian.setVisibility(View.GONE);
                }
            }else{
                // Each branch sets the visibility explicitly, because a recycled holder may still
                // carry row 0's visible heading.
                mViewHolder.layout_tuijian.setVisibility(View.GONE);
            }
            // Unlike the heading choice, this colour scheme applies to every row, not just row 0.
            if(this.type_video.equals(VideoMsg.type_recommend)){
                mViewHolder.layout_video_content.setBackgroundColor(mContext.getResources().getColor(R.color.background3));
                mViewHolder.layout_tuijian.setBackgroundColor(mContext.getResources().getColor(R.color.background3));
                mViewHolder.tv_channel_category.setTextColor(mContext.getResources().getColor(R.color.white));
                mViewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                mViewHolder.layout_tuijian.setBackgroundColor(mContext.getResources().getColor(R.color.white5));
            }
            final String coverUrl=mVideosBean.getCover();
            String abstractX=mVideosBean.getAbstractX();
            // A non-null collect time marks the video as collected and picks the selected icon.
            final boolean isCollected=mVideosBean.getCollectAt()!=null?true:false;

            // A null channel or category throws here; the text view is then emptied, so a recycled
            // row shows no other item's names.
            try{
                mViewHolder.tv_channel_category.setText(mVideosBean.getChannel().getName()+"|"+mVideosBean.getCategory().getName());
            }catch (Exception e){mViewHolder.tv_channel_category.setText("");}

            try{
                // If formatting throws, the exception is ignored and tv_time keeps the text it
                // already had.
                mViewHolder.tv_time.setText(TimeUtils.millisToString2(mVideosBean.getDuration()));
            }catch (Exception e){}
            mViewHolder.iv_collected.setImageResource(isCollected?R.mipmap.btn_collect_selected:R.mipmap.btn_collect_normal);
            if(isCollected){
                // The pulse plays on every bind of a collected row, including rebinds while
                // scrolling.
                AnimHelper.with(new PulseAnimator()).duration(1000).playOn(mViewHolder.iv_collected);
            }

            // The listener captures isCollected and the bean from this bind, so the request
            // carries the state shown when the row was bound.
            mViewHolder.iv_collected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRequestUtils.requestVideoCollect(isCollected,mVideosBean.get_id());
                }
            });

            // Glide's into() must run on the main thread. With a null cover no load starts and the
            // image view shows the placeholder.
            if(coverUrl!=null&& Util.isOnMainThread()){
                // The image is resized to the DIMEN_360DP by DIMEN_213DP dimensions and
                // center-cropped to fill them. DiskCacheStrategy.ALL keeps both the source and the
                // resized result on disk.
                Glide.with(mContext)
                        .load(coverUrl)
                        .override((int) mContext.getResources().getDimension(R.dimen.DIMEN_360DP), (int) mContext.getResources().getDimension(R.dimen.DIMEN_213DP))
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.pic_loadingscreen_small)
                        .into(mViewHolder.iv_picture);
            }else if(Util.isOnMainThread()){
                // Clearing cancels any earlier load into this reused view, so a late result cannot
                // overwrite the placeholder.
                Glide.clear(mViewHolder.iv_picture);
                mViewHolder.iv_picture.setImageResource(R.mipmap.pic_loadingscreen_small);
            }
        }
        // The base adapter's bind still runs when the item at this position is null.
        super.onBindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    /**
     * The FashionOneAdapter$ViewHolder$$ViewBinder fills these fields during construction; only
     * layout_picture is public.
     */
    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_collected)
        ImageView iv_collected;
        @Bind(R.id.tv_channel_category)
        TextView tv_channel_category;
        @Bind(R.id.layout_picture)
        public RelativeLayout layout_picture;
        @Bind(com.garvebex.R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.layout_tuijian)
        RelativeLayout layout_tuijian;
        @Bind(R.id.iv_tuijian_left)
        ImageView  iv_tuijian_left;
        @Bind(R.id.iv_tuijian_right)
        ImageView  iv_tuijian_right;
        @Bind(R.id.layout_tuijian2)
        LinearLayout  layout_tuijian2;
        @Bind(R.id.layout_video_content)
        RelativeLayout layout_video_content;

        @Bind(com.garvebex.fashionworld.R.id.tv_time)  TextView tv_time;
        @Bind(com.garvebex.fashionworld.R.id.iv_picture)  ImageView iv_picture;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
