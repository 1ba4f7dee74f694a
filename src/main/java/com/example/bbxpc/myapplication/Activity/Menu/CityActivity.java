/*
 * Shows one level of a province, city and district picker, using lists that CityTask holds in
 * static fields; the CITY_TYPE extra picks the level. Clicking a province or city row records its
 * name and ids in static fields and asks mRequestUtils for the next level. onNotifyData then opens
 * a new CityActivity for that level, or calls onJump when the next level is empty. Clicking a
 * district row jumps at once. The static fields carry the selection across the stacked instances,
 * and onJump hands it to UserActivity.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Adapter.CityAdapter;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.City.City;
import com.example.bbxpc.myapplication.retrofit.model.City.CityTask;
import com.obdalia.MyRecyclerview.MyBaseAdapter;
import com.obdalia.PinnedHeader.DividerItemDecoration;
import com.obdalia.PinnedHeader.HeaderRecyclerAndFooterWrapperAdapter;
import com.obdalia.PinnedHeader.IndexBar.widget.IndexBar;
import com.obdalia.PinnedHeader.ViewHolder;
import com.obdalia.PinnedHeader.suspension.SuspensionDecoration;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.util.ArrayList;
import java.util.List;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class CityActivity extends BaseActivity implements MyBaseAdapter.OnItemClickListener {
    /**
     * These are static so that each nested CityActivity reads what the level before it stored, and
     * the values outlive the activity that set them.
     */
    public static String cityName;
    public static String provinceName;
    public static String provinceId;
    public static String cityId;
    public static String districtId;
    /**
     * Intent extra key; its value is one of the TYPE_ constants below.
     */
    public static final String CITY_TYPE = "city_type";
    public static final int TYPE_PROVINCE = 0;        //省份，跳转下级城市
    public static final int TYPE_CITY = 1;        //市，跳转下级区
    public static final int TYPE_DISTRICT = 2;        //区，直接获取

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//indexbar触摸显示的字母
    @Bind(R.id.indexBar)
    IndexBar mIndexBar;

    LinearLayoutManager mManager;
    CityAdapter mAdapter;
    HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    SuspensionDecoration mDecoration;


    private City mDatas;
    List<City.DataBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city);

        super.onCreate(savedInstanceState);
        setTitle(R.string.title_city);
    }

    @Override
    protected void onRestart() {
        // Sets the click listener again when the user comes back to this level from a deeper
        // picker.
        mAdapter.setOnItemClickListener(this);
        super.onRestart();
    }

    @Override
    public void initData() {
        list = new ArrayList<>();

        // If extras exist but lack CITY_TYPE, Bundle.getInt returns 0, which is TYPE_PROVINCE. The
        // value stays -1 and reaches the default case only when getExtras() is null and the call
        // throws.
        int type = -1;
        try {
            type = getIntent().getExtras().getInt(CITY_TYPE);
        } catch (Exception e) {
        }
        switch (type) {
            case TYPE_PROVINCE:
                mDatas = CityTask.city_province;
                break;
            case TYPE_CITY:
                mDatas = CityTask.city_city;
                break;
            case TYPE_DISTRICT:
                mDatas = CityTask.city_district;
                break;
            default:
                ToastUtil.showToast(context, "数据为空");
                finish();
                break;
        }
        // On an empty level, list keeps the empty ArrayList made at the top of this method.
        if (mDatas == null || mDatas.getData() == null || mDatas.getData().isEmpty()) {
            ToastUtil.showToast(context, "数据为空");
            finish();
        } else {
            list = mDatas.getData();
        }
    }

    @Override
    public void initView(Value.ObservableStatus mObservableStatus) {
        // This same manager is passed to the IndexBar below, so the bar works against the list's
        // own layout.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));

        mAdapter = new CityAdapter(this, list);

        // Wraps CityAdapter so that header rows can be added; a header's payload object is written
        // as text into tvCity.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText(R.id.tvCity, (String) o);
            }
        };
        mRv.setAdapter(mHeaderAdapter);

        // The decoration is given the wrapper's header count so that its positions line up with
        // the wrapped rows.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(context, list).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));

        mRv.addItemDecoration(new DividerItemDecoration(this, 1));

        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar

        // initDatas, which runs next, sets setNeedRealIndex to false, so that later value is the
        // one that stays.
        mIndexBar.setPressedShowTextView(mTvSideBarHint).setNeedRealIndex(true)//设置需要真实的索引
                .setLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // initDatas uses mDecoration and mHeaderAdapter, so it must run after both are created.
        initDatas();
        mAdapter.setOnItemClickListener(this);
    }

    private void initDatas() {

        // The index bar gets the same list as the decoration and the adapter, plus the header
        // count, so its letter positions match the rows.
        mIndexBar.setSuspensionDecoration(mDecoration)  //设置悬停装饰
                .setNeedRealIndex(false)        //不需要真实的索引
                .setSourceDatas(list)           //设置数据
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())    //设置HeaderView数量
                .invalidate();                 //刷新数据


        // mRv observes mHeaderAdapter, not mAdapter, so the refresh goes through the wrapper.
        if (mDatas != null && mDatas.getData() != null)
            mAdapter.setDatas(mDatas.getData());
        mHeaderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(MyBaseAdapter.BaseViewHolder holder, View v, int pos) {
        // pos indexes list, which is the same data the adapter was given.
        if (list == null || list.isEmpty()) return;

        // The row's level is told by which id is set: a province id first, then a city id,
        // otherwise it is a district row.
        String provinceId = list.get(pos).getProvince_id();//省id
        String cityId = list.get(pos).getCity_id();//市id
        String districtId;//区id
        String name = list.get(pos).getName();

        if (provinceId != null) {
            // Reset at province level and appended with a space below it. For example, "A" and
            // then "B" and "C" give "A B C"; a new province drops the city and district chosen before.
            this.cityName = this.provinceName = name;
            this.provinceId = provinceId;
            this.cityId = this.districtId = null;
            // A Msg.CITY reply in onNotifyData then opens the city level, or jumps if that
            // province has no cities.
            mRequestUtils.requestCity(CityTask.TYPE.city, provinceId);//请求获取市
        } else if (cityId != null) {
            // Taken from the province again, so another city replaces one chosen before.
            this.cityName = this.provinceName + " " + name;
            this.cityId = cityId;
            this.districtId = null;
            mRequestUtils.requestCity(CityTask.TYPE.district, cityId);//请求获取区
        } else {
            // The district is appended to the province and city text already held. districtId
            // stays null if this row has none, because choosing the city cleared it.
            this.cityName = this.cityName + " " + name;

            //获取区id   直接跳转
            districtId = list.get(pos).getDistrict_id();

            if (districtId != null) {
                this.districtId = districtId;
            }
            onJump();
        }
    }

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String type, Object object) {

        switch (type) {
            case Msg.CITY:
                // return, unlike break, also skips the super.onNotifyData call at the end.
                if (mRequestUtils.isDataFail(status)) return;
                City city = (City) object;
                if (city == null || city.getData() == null) return;
                List<City.DataBean> list = city.getData();
                // An empty next level means the chosen row has no children, so the selection is
                // complete.
                if (list.isEmpty()) {
                    //如果list为空跳转页面
                    onJump();
                    break;
                }
                // The reply's own type, not this screen's type, picks the next level. The new
                // screen loads its rows from CityTask's static field for that level, not from this
                // object.
                City.TYPE city_type = city.getType();
                switch (city_type) {
                    case CITY:
                        onStartActivity(new Intent(this, CityActivity.class).putExtra(
                                CITY_TYPE, TYPE_CITY));
                        break;
                    case DISTRICT:
                        onStartActivity(new Intent(this, CityActivity.class).putExtra(
                                CITY_TYPE, TYPE_DISTRICT));
                        break;
                }
                break;
        }
        // Reached by messages other than CITY and by handled CITY replies; failed or null replies
        // returned earlier.
        super.onNotifyData(status, type, object);
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, a UserActivity already in the task receives this intent
     * through onNewIntent, and the pickers above it are closed.
     */
    public void onJump() {
        Intent intent = new Intent(this, UserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Ids for levels that were not reached are null. For example, a province with no cities
        // sends only the province name and PROVINCE_ID.
        intent.putExtra(UserActivity.CITY_NAME, cityName);
        intent.putExtra(UserActivity.PROVINCE_ID, provinceId);
        intent.putExtra(UserActivity.CITY_ID, cityId);
        intent.putExtra(UserActivity.DISTRICT_ID, districtId);
        startActivity(intent);
    }
}
