/*
 * Binds PasswordActivity's two password fields and its explanation text. It wires the next button
 * through a debouncing listener to onClick without keeping the button in a field. unbind clears
 * the three fields.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.bbxpc.myapplication.R;

public class PasswordActivity$$ViewBinder<T extends PasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'et_confirm_password'");
    target.et_confirm_password = finder.castView(view, R.id.et_confirm_password, "field 'et_confirm_password'");
    // This view must exist in the layout even on the register path, since it is required here and
    // initData sets its visibility.
    view = finder.findRequiredView(source, R.id.tv_password_explain, "field 'tv_password_explain'");
    target.tv_password_explain = finder.castView(view, R.id.tv_password_explain, "field 'tv_password_explain'");
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The button's listener stays in place; only field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.et_password = null;
    target.et_confirm_password = null;
    target.tv_password_explain = null;
  }
}
