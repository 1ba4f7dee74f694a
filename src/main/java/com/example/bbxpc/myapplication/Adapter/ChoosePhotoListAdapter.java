/*
 * RecyclerView adapter that shows one image per PhotoInfo. Glide loads each photo path,
 * centre-cropped and cross-faded, into the row's ImageView. Binding and getItemCount both read the
 * list kept from the constructor, which getDatas returns, and a null list gives zero rows.
 */
package com.example.bbxpc.myapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.example.bbxpc.myapplication.R;
import com.obdalia.MyRecyclerview.MyBaseAdapter;

import java.util.List;

public class ChoosePhotoListAdapter extends MyBaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<PhotoInfo> mPhotoList;
    /**
     * The caller's list is kept by reference rather than copied, so later changes to it show up on
     * the next count or bind.
     */
    public ChoosePhotoListAdapter(Context context, List<PhotoInfo> data) {
        super(context, data);
        this.mContext = context;
        mPhotoList = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<PhotoInfo> getDatas(){
        return mPhotoList;
    }
    public ChoosePhotoListAdapter setDatas(List<PhotoInfo> data) {
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(setLayout(R.layout.item_photo, viewGroup));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        // Glide is only called on the main thread; on any other thread the row's image is left as
        // it was.
        if (Util.isOnMainThread()) {  //在ui线程
            Glide.with(mContext).load(mPhotoList.get(position).getPhotoPath()).centerCrop().crossFade().into(mViewHolder.iv_photo);
        }
        super.onBindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return mPhotoList != null ? mPhotoList.size() : 0;
    }

    /**
     * Holder for one item_photo row; ButterKnife fills iv_photo from the row view when the holder
     * is built.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_photo)
        ImageView iv_photo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
