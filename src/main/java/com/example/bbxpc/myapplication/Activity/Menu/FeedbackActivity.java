/*
 * A feedback screen where the user types text and adds photos picked one at a time from a
 * GalleryFinal gallery, shown in a one-column grid. initView initialises GalleryFinal with a theme
 * and a Glide image loader. The add-picture click builds a FunctionConfig before opening the
 * gallery. Picked photos are appended to mPhotoList and the adapter is refreshed. Confirm sends
 * the text, with each photo as a File, through mRequestUtils and closes the screen.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Adapter.ChoosePhotoListAdapter;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.GlideImageLoader;
import com.obdalia.myutils.Utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseActivity {
	/**
	 * This id comes from com.garvebex.fashionworld.R, the same class the binder uses for it, so
	 * both must stay in step.
	 */
	@Bind(com.garvebex.fashionworld.R.id.recyclerview)
	RecyclerView recyclerview;
	@Bind(R.id.et_feedback)
	EditText et_feedback;
	private ChoosePhotoListAdapter mAdapter;
	private List<PhotoInfo> mPhotoList;

	/**
	 * Passed to GalleryFinal; the callback receives it back but does not check it.
	 */
	private final int REQUEST_CODE_GALLERY=1001;
	
	/**
	 * This is still null when init runs, so CoreConfig gets no function config; each add-picture
	 * click builds one and passes it straight to the gallery call.
	 */
	FunctionConfig functionConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_feedback);
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_feedback);
	}

	// ///////////////////////////////////////// InitData &
	// InitView///////////////////////////////////////////
	@Override
	public void initData() {
		// The list must exist before initListView hands it to the adapter.
		mPhotoList=new ArrayList<>();
	}

	@Override
	public void initView(Value.ObservableStatus mObservableStatus) {
		initListView();
		init();
	}
	
	public void initListView() {
		// A span count of 1 makes the grid act as a single vertical column.
		GridLayoutManager layoutManager = new GridLayoutManager(this,1);//每行显示一列
	    recyclerview.setLayoutManager(layoutManager);
	    mAdapter = new ChoosePhotoListAdapter(this,mPhotoList);
	    recyclerview.setAdapter(mAdapter);
	}
	
	/**
	 * 初始化gallery
	 */
	public void init(){

		ThemeConfig theme = new ThemeConfig.Builder()
				// 设置全局主题颜色
				.setTitleBarBgColor(getResources().getColor(R.color.actionsheet_yellow))
				// 设置没有选中复选框统一颜色
				.setCheckNornalColor(getResources().getColor(R.color.Gray600))
				// 设置选中复选框统一颜色
				.setCheckSelectedColor(getResources().getColor(R.color.actionsheet_yellow))
				//设置 FAB 默认颜色
				.setFabNornalColor(getResources().getColor(R.color.actionsheet_yellow))
				//设置 FAB 按下颜色
				.setFabPressedColor(getResources().getColor(R.color.actionsheet_yellow))
				.build();

		GlideImageLoader imageloader = new GlideImageLoader();

		CoreConfig coreConfig = new CoreConfig.Builder(context, imageloader, theme)
				.setFunctionConfig(functionConfig)
				.setNoAnimcation(true)
				.build();
		// GalleryFinal must be initialised here before onClick calls openGallerySingle.
		GalleryFinal.init(coreConfig);
	}

	// ///////////////////////////////////// ONCLICK
	// ///////////////////////////////////////////
	@Override
	@OnClick({ R.id.iv_addpicture,R.id.btn_confirm})
	public void onClick(View button) {
		switch (button.getId()) {
			case R.id.iv_addpicture:
				// Camera, editing and cropping are off, while rotation and preview are on. A new
				// config is built on every tap.
				functionConfig = new FunctionConfig.Builder()
						.setEnableCamera(false)
						.setEnableEdit(false)
						.setEnableCrop(false)
						.setEnableRotate(true)
						.setCropSquare(false)
						.setEnablePreview(true)
						.build();
			// Each call picks one photo, so adding several photos takes several taps.
			GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY,functionConfig,mOnHanlderResultCallback);
			break;
			case R.id.btn_confirm:
				String feedback=et_feedback.getText().toString();
				//判断输入框是否为空
				if (!feedback.isEmpty()){
					List<File> files = new ArrayList<>();
					for (PhotoInfo photo : mPhotoList)
						files.add(new File(photo.getPhotoPath()));
					mRequestUtils.requestFeedback(feedback, files);
					// The toast and finish follow the request call at once, without waiting for
					// any reply.
					ToastUtil.showToast(context,"提交成功");
					finish();

				}else {
					ToastUtil.showToast(context,"意见内容不能为空");
				}
				break;
			default:
				// Ids not handled here go to the base class's onClick.
				super.onClick(button);
				break;
		}
	}

	
	public GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback=new GalleryFinal.OnHanlderResultCallback() {
		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
			// Results are appended, so repeated picks build up the list; a null result list leaves
			// it as it was.
			if (resultList!=null){
				mPhotoList.addAll(resultList);
				mAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			// A failure only shows the gallery's message; the photo list is left unchanged.
			ToastUtil.showToast(context,errorMsg);
		}
	};

}
