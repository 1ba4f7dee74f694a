/*
 * Shows the login layout on creation; its initData and initView overrides add no work to what
 * BaseActivity does.
 */
package com.example.bbxpc.myapplication.Activity.account;

import android.os.Bundle;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that any base-class setup during that call already finds
        // these views.
        setContentView(R.layout.activity_account_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {}

    @Override
    public void initView(Value.ObservableStatus observableStatus) {}
}
