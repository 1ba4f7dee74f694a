/*
 * Loading dialog that waits showTime milliseconds before it appears, so a dismiss arriving within
 * that delay keeps it from appearing at all. show() and a main-looper runnable re-enter each other
 * through isShow, while dismiss() cancels a pending appearance through isShowTime. The context
 * must be an Activity, since isActivityFinish casts it.
 */
package com.obdalia.loadview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * loading Dialog
 */
public class LoadingDialog extends Dialog {
	private boolean cancelable=true;
	protected int showTime;
	protected boolean isShowTime=true;
	private Context context;
	private boolean isShow=false,state=false;
	public LoadingDialog(Context context,int mShowTime) {
		super(context,R.style.Dialog_loadview);
		this.context=context;
		this.showTime=mShowTime;
		init(true);
	}

	public LoadingDialog(Context context,boolean isLoadCancel,int mShowTime) {
		super(context, R.style.Dialog_loadview);
		this.context=context;
		this.showTime=mShowTime;
		init(isLoadCancel);
	}

	private void init(boolean isLoadCancel) {
		View contentView = View.inflate(context,R.layout.loadview,null);
		setContentView(contentView);
		setCancelable(isLoadCancel);
	}

	@Override
	public void show() {
		state=true;
		// Second pass, entered from the delayed runnable: clears the flag so the next outside call
		// to show() waits again.
		if(isShow){
			isShow=false;
			super.show();
			return;
		}
		// Show only after the delay, unless dismissed in the meantime
		new Handler(context.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isActivityFinish(context)&& isShowTime){
					isShow=true;
					show();
				}
				// Re-armed whether or not the dialog appeared; e.g. showTime 500 with a dismiss at
				// 200 shows nothing at 500, and the next show() waits afresh.
				isShowTime=true;
			}
		}, showTime);
	}

	@Override
	public void dismiss() {
		if (!isActivityFinish(context)){
		// A requested show that is not yet visible means the runnable is still pending, so it is
		// told to skip.
		if(state&&!isShowing()){
			isShowTime=false;
		}
		state=false;
		super.dismiss();
		}
	}

	public void onDismiss() {
		dismiss();
	}

	@Override
	public void setCancelable(boolean flag) {
		cancelable = flag;
		super.setCancelable(flag);
	}

	public boolean isActivityFinish(Context context) {
		Activity act = ((Activity) context);
		if(act.isFinishing()){
			return true;
		}else{
			return false;
		}
	}
}
