/*
 * Fills PayFailActivity's two view fields from the hierarchy reached through source, and clears
 * them again on unbind.
 */
package com.example.bbxpc.myapplication.Activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;

public class PayFailActivity$$ViewBinder<T extends PayFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming mIvBack in the message, if no view with R.id.iv_back exists; castView then
    // casts it to the field's type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
  }

  @Override public void unbind(T target) {
    // Dropping both references lets the views be released after unbinding.
    target.mIvBack = null;
    target.mTvSure = null;
  }
}
