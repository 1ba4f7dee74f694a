/*
 * Finds the channel name, monthly price and yearly price text views in a VipChannelAdapter row and
 * stores them in the holder's three fields. unbind resets all three fields to null.
 */
package com.example.bbxpc.myapplication.Adapter.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvebex.fashionworld.R;

public class VipChannelAdapter$ViewHolder$$ViewBinder<T extends VipChannelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_channel_name, "field 'tvChannelName'");
    target.tvChannelName = finder.castView(view, R.id.tv_channel_name, "field 'tvChannelName'");
    // The two price views resolve their ids through the myapplication R class. The channel name
    // uses the R class imported at the top of the file.
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.tv_mouth_money, "field 'tvMouthMoney'");
    target.tvMouthMoney = finder.castView(view, com.example.bbxpc.myapplication.R.id.tv_mouth_money, "field 'tvMouthMoney'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.tv_year_money, "field 'tvYearMoney'");
    target.tvYearMoney = finder.castView(view, com.example.bbxpc.myapplication.R.id.tv_year_money, "field 'tvYearMoney'");
  }

  @Override
  public void unbind(T target) {
    target.tvChannelName = null;
    target.tvMouthMoney = null;
    target.tvYearMoney = null;
  }
}
