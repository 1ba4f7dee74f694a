/*
 * Wires SearchActivity's annotated fields to views found by id in the given source, and sends taps
 * on the cancel text to the activity's onClick. bind looks up each view with findRequiredView,
 * which fails with the given description if the id is absent, then casts the view to the field's
 * type. unbind nulls the same seven fields. The field set here must match SearchActivity's @Bind
 * fields one for one.
 */
package com.example.bbxpc.myapplication.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.bbxpc.myapplication.R;
import com.obdalia.MyRecyclerview.MyRecyclerView;
import com.obdalia.MyRecyclerview.MySwipeRefreshLayout;

public class SearchActivity$$ViewBinder<T extends com.example.bbxpc.myapplication.Activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused for every lookup, so each cast and listener must follow
    // its own findRequiredView call.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tv_search_cancel' and method 'onClick'");
    target.tv_search_cancel = (TextView) finder.castView(view, R.id.tv_search_cancel, "field 'tv_search_cancel'");
    // ButterKnife's debouncing listener ignores a repeated tap until the first one has been
    // handled, then forwards the tapped view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids come from com.garvebex.fashionworld.R, not this package's R, so the layout must
    // contain views with those ids.
    view = finder.findRequiredView(source, com.garvebex.fashionworld.R.id.layout_search, "field 'layout_search'");
    target.layout_search = (LinearLayout) finder.castView(view, com.garvebex.fashionworld.R.id.layout_search, "field 'layout_search'");
    view = finder.findRequiredView(source, com.garvebex.fashionworld.R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (MySwipeRefreshLayout) finder.castView(view, com.garvebex.fashionworld.R.id.refreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, com.garvebex.fashionworld.R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (MyRecyclerView) finder.castView(view, com.garvebex.fashionworld.R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, com.garvebex.fashionworld.R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = (ImageView) finder.castView(view, com.garvebex.fashionworld.R.id.iv_nodata, "field 'iv_nodata'");
    // tv_contant is looked up in this package's R again, unlike the four views above it.
    view = finder.findRequiredView(source, R.id.tv_contant, "field 'tv_contant'");
    target.tv_contant = (TextView) finder.castView(view, R.id.tv_contant, "field 'tv_contant'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, so adding a @Bind field means adding it in both
    // methods.
    target.et_search = null;
    target.tv_search_cancel = null;
    target.layout_search = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.iv_nodata = null;
    target.tv_contant = null;
  }
}
