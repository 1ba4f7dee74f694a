/*
 * Payment-success screen whose back icon and confirm text both close it: onCreate inflates the
 * layout, and initView attaches one shared listener to both.
 */
package com.example.bbxpc.myapplication.Activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;

public class PaySucceedActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that base-class setup during that call can already find
        // iv_back and tv_sure.
        setContentView(R.layout.activity_pay_succeed);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Value.ObservableStatus observableStatus) {
        mIvBack.setOnClickListener(mOnClickListener);
        mTvSure.setOnClickListener(mOnClickListener);
    }

    /**
     * Built when the activity is constructed, before initView attaches it; the clicked view is not
     * checked because either control just calls finish().
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

}
