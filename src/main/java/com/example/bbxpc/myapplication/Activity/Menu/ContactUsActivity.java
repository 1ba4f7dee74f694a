/*
 * Shows a list of contact entries fetched once when the screen opens. initData() builds the list
 * and its adapter over a list the activity keeps, and initView() sends the request. onNotifyData
 * refills that list when the CONTACT reply succeeds.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Adapter.MyContactUsAdapter;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.ContactUs.ContactUs;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.util.ArrayList;
import java.util.List;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

/**
 * Contact us: the ways to reach the company, from the server.
 */
public class ContactUsActivity extends BaseActivity {
    List<ContactUs.AboutBean> list = new ArrayList<>();
    MyContactUsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the base class's view binding finds this layout.
        setContentView(R.layout.activity_contact_us);
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_contact);
    }

    @Override
    public void initData() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this list object; replies change its contents, never the reference.
        recyclerView.setAdapter(mAdapter = new MyContactUsAdapter(this, list));
    }

    @Override
    public void initView(Value.ObservableStatus status) {
        // Runs after initData, so the adapter exists before any reply can arrive.
        mRequestUtils.requestContactUs();
    }

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String tag, Object data) {
        // A failed status, another tag or a reply with no entries leaves the current rows as they
        // are.
        if (Msg.CONTACT.equals(tag) && !mRequestUtils.isDataFail(status) && ((ContactUs) data).getAbout() != null) {
            list.clear();
            list.addAll(((ContactUs) data).getAbout());
            mAdapter.notifyDataSetChanged();
        } else {
            super.onNotifyData(status, tag, data);
        }
    }
}
