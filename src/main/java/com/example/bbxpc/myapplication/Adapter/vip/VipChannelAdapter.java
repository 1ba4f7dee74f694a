/*
 * Lists VIP channels with their monthly and yearly prices and lets one plan be picked across all
 * rows. Each row reads the shared Order to decide which price view to highlight. A tap writes the
 * channel id and plan type into that Order, passes it to VipCenterActivity through setGolabTextBg,
 * and redraws every row so the earlier pick loses its highlight. setChannelVips and setOrder
 * replace the data and refresh.
 */
package com.example.bbxpc.myapplication.Adapter.vip;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.Activity.vip.VipCenterActivity;
import com.example.bbxpc.myapplication.Bean.Order;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.Vip.VipModel;
import com.obdalia.MyRecyclerview.MyBaseAdapter;

import java.util.List;

public class VipChannelAdapter extends MyBaseAdapter {
    private VipCenterActivity mVipCenterActivity;
    /**
     * This holds the selected channel and plan type. It is the same object the activity passed in,
     * so changes made by the click listeners reach any holder of that reference. It must be
     * non-null before rows are bound.
     */
    private Order mOrder;
    protected List<VipModel.ChannelVip> mChannelVips;

    public VipChannelAdapter(VipCenterActivity activity, List<VipModel.ChannelVip> dataSet, Order order) {
        super(activity, dataSet);
        mChannelVips = dataSet;
        mVipCenterActivity = activity;
        mOrder = order;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(setLayout(R.layout.item_vip_channel, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final VipModel.ChannelVip vip = mChannelVips.get(position);
        final ViewHolder mViewHolder = (ViewHolder) holder;
        mViewHolder.tvChannelName.setText(vip.name);
        mViewHolder.tvMouthMoney.setText("月度会员\n¥" + vip.mouth_money + "元");
        mViewHolder.tvYearMoney.setText("年度会员\n¥" + vip.year_money + "元");

        // A row highlights a price only when its id equals the order's channelId, and
        // TextUtils.equals treats two nulls as equal. Every branch sets both views, so a recycled
        // row never keeps an old highlight.
        if (TextUtils.equals(vip.id, mOrder.channelId)) {
            if (mOrder.type == Order.MOUTH_TYPE) {
                setItemBg(mViewHolder.tvMouthMoney, true);
                setItemBg(mViewHolder.tvYearMoney, false);
            } else if (mOrder.type == Order.YEAR_TYPE) {
                setItemBg(mViewHolder.tvMouthMoney, false);
                setItemBg(mViewHolder.tvYearMoney, true);
            } else {
                setItemBg(mViewHolder.tvMouthMoney, false);
                setItemBg(mViewHolder.tvYearMoney, false);
            }
        } else {
            setItemBg(mViewHolder.tvMouthMoney, false);
            setItemBg(mViewHolder.tvYearMoney, false);
        }

        mViewHolder.tvMouthMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is updated before the activity is told and before the redraw, so both
                // see the new pick. For example, tapping the yearly price of channel "5" leaves
                // only that row's yearly view highlighted.
                mOrder.channelId = vip.id;
                mOrder.type = Order.MOUTH_TYPE;
                mVipCenterActivity.setGolabTextBg(mOrder);
                notifyDataSetChanged();
            }
        });
        mViewHolder.tvYearMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOrder.channelId = vip.id;
                mOrder.type = Order.YEAR_TYPE;
                mVipCenterActivity.setGolabTextBg(mOrder);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A selected view gets the ffffd200 corner background with #ff000000 text. An unselected view
     * gets the reverse: the ff000000 background with #ffffd200 text.
     */
    public void setItemBg(TextView textView, boolean isCheck) {
        if (isCheck) {
            textView.setBackgroundResource(R.drawable.shape_corners_ffffd200_40);
            textView.setTextColor(Color.parseColor("#ff000000"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_corners_ff000000_40);
            textView.setTextColor(Color.parseColor("#ffffd200"));
        }
    }

    @Override
    public int getItemCount() {
        return mChannelVips != null ? mChannelVips.size() : 0;
    }

    public void setChannelVips(List<VipModel.ChannelVip> channelVips) {
        mChannelVips = channelVips;
        notifyDataSetChanged();
    }

    public void setOrder(Order order) {
        mOrder = order;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(com.garvebex.fashionworld.R.id.tv_channel_name)
        TextView tvChannelName;
        @Bind(R.id.tv_mouth_money)
        TextView tvMouthMoney;
        @Bind(R.id.tv_year_money)
        TextView tvYearMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
