/*
 * Wires UserActivity's views and click handling for ButterKnife. bind looks up each required view
 * in source through the Finder, casts it into the matching target field, and gives the seven
 * clickable rows a debounced listener that forwards to target.onClick. unbind clears the ten
 * fields again. The fields are assigned directly from this class, so they must stay visible to the
 * package.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvebex.fashionworld.R;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description such as "field 'head'" that the Finder uses to name the
   * missing field or method when a required id is absent from source, so binding stops at the
   * first absent view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener must be attached before the next lookup
    // reassigns view.
    View view;
    view = (View) finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = (ImageView) finder.castView(view, R.id.head, "field 'head'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) finder.castView(view, com.example.bbxpc.myapplication.R.id.tv_sex, "field 'tv_sex'");
    // layout_age is both a field and a click target, so the same view is cast into the field and
    // then given a listener, and its description names both.
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_age, "field 'layout_age' and method 'onClick'");
    target.layout_age = (RelativeLayout) finder.castView(view, com.example.bbxpc.myapplication.R.id.layout_age, "field 'layout_age'");
    // ButterKnife's debouncing listener ignores a second click delivered before the first one's
    // frame has finished, then calls doClick, which here always forwards to the activity's single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.tv_age, "field 'tv_age'");
    target.tv_age = (TextView) finder.castView(view, com.example.bbxpc.myapplication.R.id.tv_age, "field 'tv_age'");
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_sign, "field 'layout_sign' and method 'onClick'");
    target.layout_sign = (RelativeLayout) finder.castView(view, com.example.bbxpc.myapplication.R.id.layout_sign, "field 'layout_sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign'");
    target.tv_sign = (TextView) finder.castView(view, R.id.tv_sign, "field 'tv_sign'");
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_city, "field 'layout_city' and method 'onClick'");
    target.layout_city = (RelativeLayout) finder.castView(view, com.example.bbxpc.myapplication.R.id.layout_city, "field 'layout_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.tv_location, "field 'tv_location'");
    target.tv_location = (TextView) finder.castView(view, com.example.bbxpc.myapplication.R.id.tv_location, "field 'tv_location'");
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, com.example.bbxpc.myapplication.R.id.tv_address, "field 'tv_address'");
    // These four rows are only click targets with no field, so they get a listener but nothing is
    // assigned or later cleared.
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, com.example.bbxpc.myapplication.R.id.layout_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the ten fields assigned in bind are nulled; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.layout_age = null;
    target.tv_age = null;
    target.layout_sign = null;
    target.tv_sign = null;
    target.layout_city = null;
    target.tv_location = null;
    target.tv_address = null;
  }
}
