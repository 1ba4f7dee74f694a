/*
 * Splash screen that prepares the static channel title lists and then opens MainActivity2.
 * initData seeds the lists, creates the presenter and fires a refresh request and a channels
 * request. As each result arrives, onNotifyData sets the matching presenter flag and asks the
 * presenter to jump. Channel results are cached in ChannelsDB, and the cache is read back when the
 * request fails.
 */
package com.example.bbxpc.myapplication.Activity.Login.Welcome;

import android.content.Intent;
import android.os.Bundle;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Activity.Main.MainActivity2;
import com.example.bbxpc.myapplication.Bean.Titles;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.DB.ChannelsDB;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.AppPackageUtils;
import com.example.bbxpc.myapplication.retrofit.model.ChannelBean;
import com.example.bbxpc.myapplication.retrofit.model.Channels.Channels;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.example.bbxpc.myapplication.Bean.Channel;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class WelcomeActivity extends BaseActivity implements IWelcomeContract.View{

	IWelcomeContract.Presenter mPresenter;
	ChannelsDB mChannelsDB;
	MaterialDialog dialog_version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isChangeText = true;
		setContentView(R.layout.activity_welcome);
		super.onCreate(savedInstanceState);
		/**本页面不需要左右滑动**/
		setStatusFull(true);
		setSlideable(false);
	}

	@Override
	public void initData() {
		mChannelsDB = new ChannelsDB("channels");
		// Titles lists are static and outlive a closed app, so the splash starts them empty. Two
		// fixed entries come first: "全部" with id "-1" and "精选" with id "0". list_title and
		// list_Channels are appended in step, so index i matches in both.
		Titles.list_title.clear();
		Titles.list_Channels.clear();
		Titles.list_title.add(Titles.titles_all);
		ChannelBean channelsBean = new ChannelBean();
		channelsBean.setName(Titles.titles_all);
		channelsBean.set_id(Channel.ALL);
		Titles.list_Channels.add(channelsBean);

		Titles.list_title.add(Titles.titles_0);
		ChannelBean channelsBean2 = new ChannelBean();
		channelsBean2.setName(Titles.titles_0);
		channelsBean2.set_id(Channel.LIVE);
		Titles.list_Channels.add(channelsBean2);

		mPresenter = new WelcomePresenter(this,this);
		mRequestUtils.requestRefresh();
		mRequestUtils.requestChannels(0, 20);
	}

	@Override
	public void initView(Value.ObservableStatus flag) {
		mPresenter.initData();
		setStatusFull(true);
	}


	@Override
	public void onJump(boolean isFirstIn) {
		// Both branches open MainActivity2, finish this screen and turn off the transition
		// animation, so isFirstIn does not change the result.
		if (isFirstIn) {
			onStartActivityFinish(new Intent(context, MainActivity2.class));
			overridePendingTransition(0, 0);
		} else {
			onStartActivityFinish(new Intent(context, MainActivity2.class));
			overridePendingTransition(0, 0);
		}
	}

	@Override
	public void onfinish() {
		finish();
	}

	@Override
	public void onNotifyData(ObserverListener.STATUS status, String code, Object data) {
		switch (code){
			// REFRESH uses no data, so any arrival, failed or not, marks the refresh as done.
			case Msg.REFRESH:
				mPresenter.setIsRefresh(true);
				 mPresenter.onJump();
				break;
			case Msg.CHANNELS:
				// Channels are appended to the titles only when isFashionWorld is true; otherwise
				// the flag is set and the jump asked for at once.
				if (AppPackageUtils.isFashionWorld(context)) {
					// With null data neither branch runs, so this path sets no channel flag and
					// asks for no jump.
					if (data != null) {
						if (mRequestUtils.isDataFail(status)) {
							// On failure the cached channels are read on an io thread and then
							// appended on the main thread.
							Observable.just(mChannelsDB.onReadAll()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> setChannelsList(o));
						} else {
							List<ChannelBean> list = new ArrayList<>();
							Channels channels = (Channels) data;
							if (channels.getChannels() != null) {
								list.addAll(channels.getChannels());

								mChannelsDB.onWrite(list, true);

								setChannelsList(list);
							}
						}
					}
					break;
				} else {
					mPresenter.setIsChannel(true);
					mPresenter.onJump();
				}
		}
		// The switch has no other cases, so every code also goes to super.onNotifyData, whether it
		// was handled here or not.
		super.onNotifyData(status, code, data);
	}

	public void setChannelsList(List<ChannelBean> channelsList){
		// Appends each channel except the one whose id equals Channel.FashionTV, keeping both
		// lists in step after the two fixed entries. It then marks channels as loaded and asks the
		// presenter to jump.
		for(int i = 0; i< channelsList.size(); i++){
			if(!channelsList.get(i).get_id().equals(Channel.FashionTV))
			{
				Titles.list_title.add(channelsList.get(i).getName());
				Titles.list_Channels.add(channelsList.get(i));
			}
		}
		mPresenter.setIsChannel(true);
		mPresenter.onJump();
	}
}
