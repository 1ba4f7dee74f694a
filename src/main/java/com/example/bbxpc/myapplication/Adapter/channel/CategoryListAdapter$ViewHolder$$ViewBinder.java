/*
 * Finds iv_img in a CategoryListAdapter row and stores it in the holder's ivImg field. unbind sets
 * that field back to null so the holder lets go of the view.
 */
package com.example.bbxpc.myapplication.Adapter.channel;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;

public class CategoryListAdapter$ViewHolder$$ViewBinder<T extends CategoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override
  public void unbind(T target) {
    target.ivImg = null;
  }
}
