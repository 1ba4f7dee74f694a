/*
 * Finds iv_item in a ProgramItemAdapter row and stores it in the holder's ivItem field. unbind
 * sets the field back to null so the view is released.
 */
package com.example.bbxpc.myapplication.Adapter.channel;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;

public class ProgramItemAdapter$ViewHolder$$ViewBinder<T extends ProgramItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivItem = null;
  }
}
