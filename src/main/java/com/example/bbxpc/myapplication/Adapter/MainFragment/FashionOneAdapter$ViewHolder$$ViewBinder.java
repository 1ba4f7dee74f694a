/*
 * Looks up the eleven views that a FashionOneAdapter.ViewHolder needs in the given source and
 * stores each on the holder's field of the same name. bind then unbind work as a pair over the
 * same fields. For each field, bind first finds the required view by id and then casts it to the
 * field's declared type, so a missing id or a wrong widget type fails at that field. unbind clears
 * those same fields, so the holder's views read as null until it is bound again.
 */
package com.example.bbxpc.myapplication.Adapter.MainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvebex.fashionworld.R;

public class FashionOneAdapter$ViewHolder$$ViewBinder<T extends com.example.bbxpc.myapplication.Adapter.MainFragment.FashionOneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ViewHolder constructor's ButterKnife.bind call leads here, with source being the row's
   * item view, so every field is set before the adapter reads it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids are taken from com.garvebex.fashionworld.R, com.example.bbxpc.myapplication.R and
    // com.garvebex.R. Swapping the class looks up a different id.
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'iv_picture'");
    // Each id here matches the one in the field's @Bind annotation on
    // FashionOneAdapter.ViewHolder, so changing an annotation calls for the same change here. The
    // quoted text only labels the field in the error raised when the lookup or the cast fails.
    target.iv_picture = finder.castView(view, R.id.iv_picture, "field 'iv_picture'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.iv_collected, "field 'iv_collected'");
    target.iv_collected = finder.castView(view, com.example.bbxpc.myapplication.R.id.iv_collected, "field 'iv_collected'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.tv_channel_category, "field 'tv_channel_category'");
    target.tv_channel_category = finder.castView(view, com.example.bbxpc.myapplication.R.id.tv_channel_category, "field 'tv_channel_category'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_picture, "field 'layout_picture'");
    target.layout_picture = finder.castView(view, com.example.bbxpc.myapplication.R.id.layout_picture, "field 'layout_picture'");
    view = finder.findRequiredView(source, com.garvebex.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, com.garvebex.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_tuijian, "field 'layout_tuijian'");
    target.layout_tuijian = finder.castView(view, com.example.bbxpc.myapplication.R.id.layout_tuijian, "field 'layout_tuijian'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_tuijian2, "field 'layout_tuijian2'");
    target.layout_tuijian2 = finder.castView(view, com.example.bbxpc.myapplication.R.id.layout_tuijian2, "field 'layout_tuijian2'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_video_content, "field 'layout_video_content'");
    target.layout_video_content = finder.castView(view, com.example.bbxpc.myapplication.R.id.layout_video_content, "field 'layout_video_content'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.iv_tuijian_left, "field 'iv_tuijian_left'");
    target.iv_tuijian_left = finder.castView(view, com.example.bbxpc.myapplication.R.id.iv_tuijian_left, "field 'iv_tuijian_left'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.iv_tuijian_right, "field 'iv_tuijian_right'");
    target.iv_tuijian_right = finder.castView(view, com.example.bbxpc.myapplication.R.id.iv_tuijian_right, "field 'iv_tuijian_right'");
  }

  /**
   * Clears the same field set that bind fills, and in the same order.
   */
  @Override public void unbind(T target) {
    target.iv_picture = null;
    target.iv_collected = null;
    target.tv_channel_category = null;
    target.tv_time = null;
    target.layout_picture = null;
    target.tv_title = null;
    target.layout_tuijian = null;
    target.layout_tuijian2 = null;
    target.layout_video_content = null;
    target.iv_tuijian_left = null;
    target.iv_tuijian_right = null;
  }
}
