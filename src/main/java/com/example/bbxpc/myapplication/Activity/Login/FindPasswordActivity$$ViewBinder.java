/*
 * Binds FindPasswordActivity's account field and next button to their views in the given source.
 * It routes the button's clicks through a debouncing listener to the activity's onClick. unbind
 * clears both fields.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.bbxpc.myapplication.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required: if the layout lacks this id, the bind fails with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
    target.et_account = finder.castView(view, R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClick'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_account = null;
    target.bt_next = null;
  }
}
