/*
 * Generated ButterKnife binder for VideoActivity. bind looks up each annotated view in source,
 * casts it, and stores it in the activity's fields. It attaches debounced click listeners that
 * forward to the activity's onClick. unbind clears the stored view fields again.
 */
package com.example.bbxpc.myapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvebex.fashionworld.R;

public class VideoActivity$$ViewBinder<T extends com.example.bbxpc.myapplication.Activity.VideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.drawlayout_share, "field 'drawlayout_share'");
    target.drawlayout_share = finder.castView(view, com.example.bbxpc.myapplication.R.id.drawlayout_share, "field 'drawlayout_share'");
    view = finder.findRequiredView(source, R.id.layout_head_wlc, "field 'layout_head_wlc'");
    target.layout_head_wlc = finder.castView(view, R.id.layout_head_wlc, "field 'layout_head_wlc'");
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.detail_player, "field 'detailPlayer'");
    target.detailPlayer = finder.castView(view, com.example.bbxpc.myapplication.R.id.detail_player, "field 'detailPlayer'");
    // layout_left2 is both stored as a field and made clickable, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_left2, "field 'layout_left2' and method 'onClick'");
    target.layout_left2 = finder.castView(view, com.example.bbxpc.myapplication.R.id.layout_left2, "field 'layout_left2'");
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has already
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_left and btn_search are not stored as fields; they only get a listener that hands the
    // view to onClick, which branches on its id.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields assigned in bind are nulled.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.drawlayout_share = null;
    target.layout_head_wlc = null;
    target.detailPlayer = null;
    target.layout_left2 = null;
  }
}
