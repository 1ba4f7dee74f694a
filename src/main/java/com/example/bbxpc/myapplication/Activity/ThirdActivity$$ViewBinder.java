/*
 * Binds ThirdActivity's three buttons and sends their clicks, and clicks on iv_left, to the
 * activity. iv_left is found only so a listener can be attached to it and has no field, so unbind
 * clears just the three button fields.
 */
package com.example.bbxpc.myapplication.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.bbxpc.myapplication.R;

public class ThirdActivity$$ViewBinder<T extends com.example.bbxpc.myapplication.Activity.ThirdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_jump, "field 'btnJump' and method 'onClick'");
    target.btnJump = (Button) finder.castView(view, R.id.btn_jump, "field 'btnJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = (Button) finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description lists onClick twice because two activity methods are bound to this view.
    view = finder.findRequiredView(source, R.id.btn_jumpmain, "field 'btnJumpmain', method 'onClick', and method 'onClick'");
    target.btnJumpmain = (Button) finder.castView(view, R.id.btn_jumpmain, "field 'btnJumpmain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        // The no-argument onClick runs after onClick(View) on every btn_jumpmain tap.
        target.onClick();
      }
    });
    // iv_left must exist in the layout or bind fails, even though no field keeps the view.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnJump = null;
    target.btnFinish = null;
    target.btnJumpmain = null;
  }
}
