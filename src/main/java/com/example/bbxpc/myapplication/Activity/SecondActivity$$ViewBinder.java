/*
 * Binds SecondActivity's four buttons and its result text to views by id. Each button gets its own
 * debouncing listener that forwards the tapped view to the activity's onClick(View), which tells
 * the buttons apart by id. unbind clears the five fields bound here.
 */
package com.example.bbxpc.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.bbxpc.myapplication.R;

public class SecondActivity$$ViewBinder<T extends com.example.bbxpc.myapplication.Activity.SecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description naming
    // the field and method goes into the message.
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
    view = finder.findRequiredView(source, R.id.btn_finish2, "field 'btnFinish2' and method 'onClick'");
    target.btnFinish2 = (Button) finder.castView(view, R.id.btn_finish2, "field 'btnFinish2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_net, "field 'btnNet' and method 'onClick'");
    target.btnNet = (Button) finder.castView(view, R.id.btn_net, "field 'btnNet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_result is only a text field; no click handling is bound to it.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) finder.castView(view, R.id.tv_result, "field 'tvResult'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields stops the activity from holding references to the layout's views after
    // unbinding.
    target.btnJump = null;
    target.btnFinish = null;
    target.btnFinish2 = null;
    target.btnNet = null;
    target.tvResult = null;
  }
}
