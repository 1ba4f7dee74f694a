/*
 * Adapter for a list of video definitions that highlights one row. Each row shows its definition
 * text, and only the first row shows the tv_title header. The row whose position equals selector
 * is coloured button_color_normal and the others white. setSelector moves the highlight and
 * redraws every row; setDatas swaps the list but does not redraw by itself.
 */
package com.example.bbxpc.myapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.MyRecyclerview.MyBaseAdapter;

import java.util.List;

public class DefinitionAdapter extends MyBaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelector is called.
     */
    protected int selector;
    protected List<VideosBean.DefinitionsBean> list;
    public DefinitionAdapter(Context context, List<VideosBean.DefinitionsBean> data) {
        super(context, data);
        this.mContext = context;
        list = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<VideosBean.DefinitionsBean> getDatas(){
        return list;
    }
    /**
     * Callers must notify the adapter themselves after replacing the list.
     */
    public DefinitionAdapter setDatas(List<VideosBean.DefinitionsBean> data) {
        this.list=data;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(setLayout(R.layout.switch_video_dialog_item, viewGroup));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        VideosBean.DefinitionsBean dataBean=list.get(position);
        mViewHolder.tv_name.setText(dataBean.getDefinition());
        // Visibility is set in both branches because holders are recycled; a holder last used for
        // row 0 would otherwise keep its header further down.
        if (position==0){
            mViewHolder.tv_title.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.tv_title.setVisibility(View.GONE);
        }
        // Example: after setSelector(2), row 2 gets the button colour and rows 0, 1 and 3 are
        // white.
        if (selector==position){
            mViewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.button_color_normal));
        }else{
            mViewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        super.onBindViewHolder(holder,position);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old selection turns white again. A position
     * outside the list simply leaves every row white.
     */
    public void setSelector(int position){
        selector=position;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return null!=list?list.size():0;
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(com.garvebex.fashionworld.R.id.tv_name)
        TextView tv_name;
        @Bind(com.garvebex.R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
