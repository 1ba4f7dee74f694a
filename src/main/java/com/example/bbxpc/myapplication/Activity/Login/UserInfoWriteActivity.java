/*
 * Collects a new user's profile and sends it to the server. initData parses province data from an
 * asset into two index-aligned lists, and initView gives them to a two-column picker whose
 * listener stores the chosen province and city. On confirm, onClick validates the form and issues
 * the write request. The reply arrives in onNotifyData, which either opens the main screen or
 * returns to login after a delay.
 */
package com.example.bbxpc.myapplication.Activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Activity.Main.MainActivity2;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.AssetsUtils;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.model.Location;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.pickerview.OptionsPickerView;
import com.obdalia.retrofit.GsonUtils;
import com.obdalia.retrofit.Msg.ObserverListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class UserInfoWriteActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Key under which the caller passes the id of the user whose profile is written.
     */
    public static final String EXTRA_USERID = "Extra_userId";
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_age)
    EditText mEtAge;
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.rbt_male)
    RadioButton mRbtMale;
    @Bind(R.id.rbt_female)
    RadioButton mRbtFemale;
    @Bind(R.id.bt_ok)
    Button mBtOk;
    OptionsPickerView picker_location;
    Location mLocation;
    /**
     * options1Items holds province names, and options2Items at the same index holds that
     * province's second-column names.
     */
    ArrayList<String> options1Items = new ArrayList<String>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    /**
     * These stay null until a picker selection is made, which is why onClick checks province
     * before sending.
     */
    public String province;
    public String city;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_write_userinfo);
        super.onCreate(savedInstanceState);
        mUserId = getIntent().getStringExtra(EXTRA_USERID);
        setTitle("完善信息");
    }

    @Override
    public void initData() {
        // Parses the asset once, then fills both picker lists in province order so they stay
        // index-aligned.
        String mString = AssetsUtils.getString("province_data.json", context);
        mLocation = GsonUtils.fromJson(mString, Location.class);
        for (int i = 0; i < mLocation.getProvince().size(); i++) {
            Location.ProvinceBean mProvinceBean = mLocation.getProvince().get(i);
            options1Items.add(mProvinceBean.getName());
            ArrayList<String> options2ItemsChild = new ArrayList<String>();
            // A province with a single city lists that city's districts instead
            if (mProvinceBean.getCity().size() == 1) {
                // Example: a province whose only city has districts A and B gets second column [A,
                // B], so the city field later holds a district name.
                for (int j = 0; j < mProvinceBean.getCity().get(0).getDistrict().size(); j++) {
                    options2ItemsChild.add(mProvinceBean.getCity().get(0).getDistrict().get(j).getName());
                }
            } else {
                for (int j = 0; j < mProvinceBean.getCity().size(); j++) {
                    options2ItemsChild.add(mProvinceBean.getCity().get(j).getName());
                }
            }
            options2Items.add(options2ItemsChild);
        }
    }

    @Override
    public void initView(Value.ObservableStatus observer) {
        picker_location = new OptionsPickerView(this);
        picker_location.setCancelable(true);
        picker_location.setTitle("");
        picker_location.setData(options1Items, options2Items, true);
        picker_location.setTextSize(16);
        picker_location.setTitleSize(16);
        picker_location.setButtonSize(16);
        picker_location.setCyclic(false, false, false);
        picker_location.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Selections made while the wheel is still scrolling are ignored. Example:
                // options1 = 0 points at province P, whose second column is [A, B]. With option2 =
                // 1, the label becomes "P B", province = P and city = B.
                if (!picker_location.getScrollIng()) {
                    String tx = options1Items.get(options1)
                            + " "
                            + options2Items.get(options1).get(option2);
                    mTvCity.setText(tx);
                    picker_location.dismiss();
                    province = options1Items.get(options1);
                    city = options2Items.get(options1).get(option2);
                }
            }
        });
        mTvCity.setOnClickListener(this);
        mBtOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mTvCity) {
            picker_location.show();
        } else if (view == mBtOk) {
            String name = mEtUsername.getText().toString();
            String age = mEtAge.getText().toString();
            String email = mEtEmail.getText().toString();
            // Checks stop at the first empty value in the order name, age, province, so only one
            // message shows. province is null until picked, and null counts as empty.
            if (!verifyEmpty(name, "请输入昵称") || !verifyEmpty(age, "请输入年龄") || !verifyEmpty(province, "请输入城市")) {
                return;
            }
            // Email is optional: an empty value passes, and anything else must contain '@'.
            if (!TextUtils.isEmpty(email) && !email.contains("@")) {
                ToastUtil.showToast(getApplicationContext(), "请输入正确的邮箱");
                return;
            }
            // Gender is "male" only when the male button is checked; any other state, including
            // neither checked, sends "female".
            mRequestUtils.requestUserWrite(mUserId, province, city, mRbtMale.isChecked() ? "male" : "female", age, name, email);
        }
    }

    /**
     * Returns false and shows the given message when the value is null or empty, and returns true
     * otherwise.
     */
    public boolean verifyEmpty(String mSting, String tost) {
        if (TextUtils.isEmpty(mSting)) {
            ToastUtil.showToast(getApplicationContext(), tost);
            return false;
        }
        return true;
    }

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String Type, Object object) {
        super.onNotifyData(status, Type, object);
        // Only replies tagged "userInfo_write" and not reported as failed go further; for a failed
        // write this method does nothing more.
        if (TextUtils.equals(Type, "userInfo_write")) {
            if (mRequestUtils.isDataFail(status) == false) {
                // The welcome path needs the flag set and a stored user with a non-empty id. It
                // clears the flag, then opens the main screen with no transition animation.
                if (LoginSelectActivity.isWelcome && UserUtils.getUser() != null && !TextUtils.isEmpty(UserUtils.getUser().get_id())) {
                    LoginSelectActivity.isWelcome = false;
                    onStartActivityFinish(new Intent(context, MainActivity2.class));
                    overridePendingTransition(0, 0);
                } else {
                    Toasty.normal(getApplicationContext(), "注册成功，请重新登录！", Toast.LENGTH_LONG).show();
                    // After a 2000 ms delay, LoginSelectActivity is started with
                    // FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an existing instance
                    // in the task, and this screen finishes.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(UserInfoWriteActivity.this, LoginSelectActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            },
                            2000);
                }
            }
        }
    }
}
