/*
 * Adapter that lists contact entries, one item_city row each, using the same row layout and holder
 * fields as the city list. Each row shows the entry's name and value joined by a colon and a
 * space. A null list gives no rows.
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
import com.example.bbxpc.myapplication.retrofit.model.ContactUs.ContactUs;
import com.obdalia.MyRecyclerview.MyBaseAdapter;

import java.util.List;

public class MyContactUsAdapter extends MyBaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<ContactUs.AboutBean> list;
    public MyContactUsAdapter(Context context, List<ContactUs.AboutBean> data) {
        super(context, data);
        this.mContext = context;
        list = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<ContactUs.AboutBean> getDatas(){
        return list;
    }
    /**
     * Replaces the list without notifying; the caller must refresh the adapter for the rows to
     * change.
     */
    public MyContactUsAdapter setDatas(List<ContactUs.AboutBean> data) {
        list=data;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(setLayout(R.layout.item_city, viewGroup));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        ContactUs.AboutBean dataBean=list.get(position);
        // Example: name Phone and value 123 show as "Phone: 123". String concatenation prints a
        // null name or value as the text null.
        mViewHolder.tvCity.setText(dataBean.getName()+": "+dataBean.getValue());
        super.onBindViewHolder(holder,position);
    }

    @Override
    public int getItemCount() {
        return null!=list?list.size():0;
    }

    /**
     * Holder for one item_city row; its ids must match the layout inflated in onCreateViewHolder.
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
