/*
 * Connects the seven form fields of UserInfoWriteActivity to views in the given source, and
 * releases them again. Those fields are three text inputs, the city label, two gender radio
 * buttons and the confirm button. bind looks up each id with findRequiredView, which fails with an
 * error naming the field if the id is missing. castView then casts each view to its field's type.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bbxpc.myapplication.R;

public class UserInfoWriteActivity$$ViewBinder<T extends com.example.bbxpc.myapplication.Activity.Login.UserInfoWriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_age, "field 'mEtAge'");
    target.mEtAge = finder.castView(view, R.id.et_age, "field 'mEtAge'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.rbt_male, "field 'mRbtMale'");
    target.mRbtMale = finder.castView(view, R.id.rbt_male, "field 'mRbtMale'");
    view = finder.findRequiredView(source, R.id.rbt_female, "field 'mRbtFemale'");
    target.mRbtFemale = finder.castView(view, R.id.rbt_female, "field 'mRbtFemale'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'mBtOk'");
    target.mBtOk = finder.castView(view, R.id.bt_ok, "field 'mBtOk'");
  }

  /**
   * Nulls exactly the seven fields bind assigned, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mEtUsername = null;
    target.mEtAge = null;
    target.mEtEmail = null;
    target.mTvCity = null;
    target.mRbtMale = null;
    target.mRbtFemale = null;
    target.mBtOk = null;
  }
}
