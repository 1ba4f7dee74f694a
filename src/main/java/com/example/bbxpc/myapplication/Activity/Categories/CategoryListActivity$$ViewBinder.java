/*
 * Connects the three view fields of CategoryListActivity to views in the given source, and
 * releases them again. bind looks up each id with findRequiredView, which fails with an error
 * naming the field if the id is absent. castView then casts the found view to the field's type.
 */
package com.example.bbxpc.myapplication.Activity.Categories;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;

public class CategoryListActivity$$ViewBinder<T extends com.example.bbxpc.myapplication.Activity.Categories.CategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The recycler id comes from com.garvebex.fashionworld.R, not from this package's R.
    view = finder.findRequiredView(source, com.garvebex.fashionworld.R.id.recy_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, com.garvebex.fashionworld.R.id.recy_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title11111, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title11111, "field 'mTvTitle'");
  }

  /**
   * Nulls exactly the fields bind set, so the target keeps no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
  }
}
