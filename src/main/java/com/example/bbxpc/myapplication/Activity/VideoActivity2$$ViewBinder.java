/*
 * Binds VideoActivity2's detailPlayer field to the layout view detail_player when ButterKnife.bind
 * runs, and clears that field on unbind.
 */
package com.example.bbxpc.myapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.widget.vedio.LandLayoutVideo2;

public class VideoActivity2$$ViewBinder<T extends VideoActivity2> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the layout has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'");
    target.detailPlayer = (LandLayoutVideo2) finder.castView(view, R.id.detail_player, "field 'detailPlayer'");
  }

  @Override 
  public void unbind(T target) {
    target.detailPlayer = null;
  }
}
