/*
 * Shows the list of categories for one category id passed in the launching intent, under a title
 * and a back button. onCreate reads the extras and wires the header. initView creates an empty
 * adapter and requests data for the id. onNotifyData later loads any CategoriesList it receives
 * into that shared adapter.
 */
package com.example.bbxpc.myapplication.Activity.Categories;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Adapter.channel.CategoryListAdapter;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.CategoryList.CategoriesList;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.util.ArrayList;

public class CategoryListActivity extends BaseActivity {


    /**
     * Intent extra keys under which callers pass the category id and the screen title.
     */
    public static final String EXTRA_CATEGORYID = "extra_categoryid";
    public static final String EXTRA_TITLE = "extra_title";
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title11111)
    TextView mTvTitle;
    @Bind(com.garvebex.fashionworld.R.id.recy_list)
    RecyclerView mRecyclerView;
    private String mCategoryId;
    private CategoryListAdapter mCategoryListAdapter;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound fields are used as soon as it
        // returns, so they must be bound by then.
        setContentView(R.layout.activity_category_list);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mCategoryId = intent.getStringExtra(EXTRA_CATEGORYID);
        mTitle = intent.getStringExtra(EXTRA_TITLE);
        mTvTitle.setText(mTitle);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The adapter is created before the request is sent, because onNotifyData dereferences it when
     * the reply arrives.
     */
    @Override
    public void initView(Value.ObservableStatus observer) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mCategoryListAdapter = new CategoryListAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(mCategoryListAdapter);
        mRequestUtils.requestCategoriesList(mCategoryId);
    }

    /**
     * Reacts to any object that is a CategoriesList, whatever the status or Type, by replacing the
     * adapter's items and redrawing the whole list.
     */
    @Override
    public void onNotifyData(ObserverListener.STATUS status, String Type, Object object) {
        super.onNotifyData(status, Type, object);
        if (object instanceof CategoriesList) {
            CategoriesList categoriesList = (CategoriesList) object;
            mCategoryListAdapter.setCategoriesBeans(categoriesList.data);
            mCategoryListAdapter.notifyDataSetChanged();
        }

    }
}
