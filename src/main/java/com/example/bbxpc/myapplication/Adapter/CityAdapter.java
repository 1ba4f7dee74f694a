/*
 * Adapter that lists cities by name, one item_city row per City.DataBean. It reads from the list
 * kept since construction, which getDatas returns. A null list yields no rows.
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
import com.example.bbxpc.myapplication.retrofit.model.City.City;
import com.obdalia.MyRecyclerview.MyBaseAdapter;

import java.util.List;

public class CityAdapter extends MyBaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    List<City.DataBean> list;
    /**
     * The adapter shares the caller's list instead of copying it.
     */
    public CityAdapter(Context context, List<City.DataBean> data) {
        super(context, data);
        this.mContext = context;
        list = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<City.DataBean> getDatas(){
        return list;
    }
    public CityAdapter setDatas(List<City.DataBean> data) {
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(setLayout(R.layout.item_city, viewGroup));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        // list.get throws for a position outside the list, so getItemCount must stay in step with
        // the list's current size.
        City.DataBean cityBean=list.get(position);
        mViewHolder.tvCity.setText(cityBean.getName());
        super.onBindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return null!=list?list.size():0;
    }

    /**
     * Holds the views of one item_city row; ButterKnife fills both fields when the holder is
     * built.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tvCity)
        TextView tvCity;
        @Bind(R.id.content)
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
