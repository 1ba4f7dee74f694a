/*
 * Overrides BaseActivity's initData and initView with no work and declares no onCreate, so it
 * inflates no layout of its own.
 */
package com.example.bbxpc.myapplication.Activity.account;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;

public class SetPasswordActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView(Value.ObservableStatus observableStatus) {
    }
}
