/*
 * Shows and edits the current user's profile: avatar, name, gender, age, signature and region.
 * initData reads the province and city lists from a bundled JSON asset into options1Items and
 * options2Items, and initView builds the dialogs and pickers, configures the photo gallery, fills
 * the views from UserUtils and asks for fresh user info. Choices from dialogs, pickers and an
 * incoming region intent all go through onUpdateUser, which maps the shown gender label to a
 * request value and hands the fields to mRequestUtils. Replies arrive in onNotifyData, which
 * redraws the views or opens the city chooser. An avatar change runs through a storage permission
 * request, the GalleryFinal camera or gallery, a saved PNG, and an upload-token request for that
 * file.
 */
package com.example.bbxpc.myapplication.Activity.Menu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.util.Util;
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity;
import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.Bean.Value;
import com.example.bbxpc.myapplication.MyApplication;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.AssetsUtils;
import com.example.bbxpc.myapplication.Utils.BitmapUtils;
import com.example.bbxpc.myapplication.Utils.GlideImageLoader;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.example.bbxpc.myapplication.retrofit.model.City.CityTask;
import com.example.bbxpc.myapplication.retrofit.model.Location;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdalia.mydialog.widget.MyActionSheetDialog;
import com.obdalia.myutils.Utils.ToastUtil;
import com.obdalia.pickerview.CustomPicker;
import com.obdalia.pickerview.OptionsPickerView;
import com.obdalia.retrofit.GsonUtils;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import rx.functions.Action1;
import com.example.bbxpc.myapplication.retrofit.Msg.Msg;

public class UserActivity extends BaseActivity implements MyActionSheetDialog.OnSheetItemClickListener {

    @Bind(com.garvebex.fashionworld.R.id.head)
    ImageView head;

    @Bind(com.garvebex.fashionworld.R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_sex)
    TextView tv_sex;

    @Bind(R.id.layout_age)
    RelativeLayout layout_age;

    @Bind(R.id.tv_age)
    TextView tv_age;

    @Bind(R.id.layout_sign)
    RelativeLayout layout_sign;

    @Bind(com.garvebex.fashionworld.R.id.tv_sign)
    TextView tv_sign;

    @Bind(R.id.layout_city)
    RelativeLayout layout_city;

    @Bind(R.id.tv_location)
    TextView tv_location;

    @Bind(R.id.tv_address)
    TextView tv_address;

    /**
     * Stripped from picked age labels, so "90后" becomes "90".
     */
    public final String age_suffix = "后";

    /**
     * The pickers are created in initDialog, and onClick shows them without a null check, so
     * initDialog must run before any row can be tapped.
     */
    CustomPicker picker_sex;
    CustomPicker picker_age;
    OptionsPickerView picker_location;

    MaterialDialog dialog_head;
    MaterialDialog dialog_name;
    MaterialDialog dialog_sign;

    /**
     * Built in init and passed to every GalleryFinal open: camera, edit and crop off, rotation and
     * preview on.
     */
    FunctionConfig functionConfig;

    /**
     * Parsed from province_data.json in initData and used only to fill the two option lists.
     */
    Location mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before delegating to BaseActivity.onCreate, so anything running
        // there already sees this layout.
        setContentView(R.layout.activity_user);
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_user);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The region chosen in CityActivity ("province city district") shows and is saved like the
        // picker's choice.
        String cityName = intent.getStringExtra(CITY_NAME);
        if (cityName != null) {
            // The name is split on single spaces: the first word is sent as the province and the
            // second, if any, as the city. For "A B C" the screen shows all three words, but only
            // A and B are sent.
            String[] names = cityName.split(" ");
            tv_address.setText(cityName);
            // The nickname and gender stay null, so onUpdateUser sends no sex value with this
            // update.
            onUpdateUser(null, null, names[0], names.length > 1 ? names[1] : null);
        }
    }

    @Override
    public void onDestroy() {
        // These static selections outlive the activity, so they are cleared here rather than left
        // for the next visit.
        CityTask.city_province = null;
        CityTask.city_city = null;
        CityTask.city_district = null;
        super.onDestroy();
    }

    MyApplication mApplication;

    @Override
    public void initData() {
        mApplication = MyApplication.getInstance();
        // Folder for saved avatar PNGs: Config.PATH, then the app name, then "head".
        SAVE_REAL_PATH = Config.PATH + File.separator + getResources().getString(R.string.app_name) + File.separator + "head";
        String json = AssetsUtils.getString("province_data.json", context);
        mLocation = GsonUtils.fromJson(json, Location.class);
        // Builds two lists indexed alike by province: options1Items[i] is the province name and
        // options2Items[i] holds the entries of its second picker column.
        for (int i = 0; i < mLocation.getProvince().size(); i++) {
            Location.ProvinceBean mProvinceBean = mLocation.getProvince().get(i);
            options1Items.add(mProvinceBean.getName());
            ArrayList<String> options2ItemsChild = new ArrayList<>();
            // A province with exactly one city lists that city's districts instead of the single
            // city. For a one-city province with 16 districts the second column shows 16 district
            // names, and picking one sends that district name as the city.
            if(mProvinceBean.getCity().size() == 1){
                for (int j = 0; j < mProvinceBean.getCity().get(0).getDistrict().size(); j++) {
                    options2ItemsChild.add(mProvinceBean.getCity().get(0).getDistrict().get(j).getName());
                }
            }else {
                for (int j = 0; j < mProvinceBean.getCity().size(); j++) {
                    options2ItemsChild.add(mProvinceBean.getCity().get(j).getName());
                }
            }
            options2Items.add(options2ItemsChild);
        }
    }

    @Override
    public void initView(Value.ObservableStatus status) {
        // initDialog reads options1Items and options2Items, so initData must have filled them
        // already. GalleryFinal is configured in init before any photo can be picked, and initUser
        // draws the cached user before requestUserInfo's reply redraws through onNotifyData.
        initDialog();
        init();
        initUser();
        mRequestUtils.requestUserInfo();
    }

    public void init() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(getResources().getColor(R.color.actionsheet_yellow))
                .setCheckNornalColor(getResources().getColor(R.color.Gray600))
                .setCheckSelectedColor(getResources().getColor(R.color.actionsheet_yellow))
                .setFabNornalColor(getResources().getColor(R.color.actionsheet_yellow))
                .setFabPressedColor(getResources().getColor(R.color.actionsheet_yellow))
                .build();
        functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableEdit(false)
                .setEnableCrop(false)
                .setEnableRotate(true)
                .setCropSquare(false)
                .setEnablePreview(true)
                .build();
        GlideImageLoader imageloader = new GlideImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(context, imageloader, theme)
                .setFunctionConfig(functionConfig).setNoAnimcation(true).build();
        // GalleryFinal is initialised globally here, and doTakePhoto and pickPhoto rely on it
        // through functionConfig.
        GalleryFinal.init(coreConfig);
    }

    public void initUser() {
        // Glide is only started on the main thread. Off it the avatar is left as it is, while the
        // three text fields below are still refreshed.
        if(Util.isOnMainThread()){
            Glide.with(context).load(UserUtils.getUser().getAvatar()).asBitmap().centerCrop().into(new BitmapImageViewTarget(head) {

                @Override
                protected void setResource(Bitmap resource) {
                    // The loaded bitmap is drawn as a circle instead of being set directly by the
                    // Glide target.
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    head.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
        tv_name.setText(UserUtils.getUser().getName());
        tv_sex.setText(UserUtils.getGender());
        tv_location.setText(UserUtils.getUser().getArea());
    }

    public void initDialog() {
        // The list position picks the action: 0 is the camera and 1 is the gallery.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        arrayAdapter.add("拍照");
        arrayAdapter.add("相册");
        ListView listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setDividerHeight(0);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Storage permission is requested on every tap. dialog_head is dismissed only when
                // permission is granted, and a refusal just shows a toast and leaves the dialog
                // open.
                RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            switch (position) {
                                case 0:
                                    doTakePhoto();
                                    if(dialog_head != null){
                                        dialog_head.dismiss();
                                    }
                                    break;
                                case 1:
                                    pickPhoto();
                                    if(dialog_head != null){
                                        dialog_head.dismiss();
                                    }
                                    break;
                            }
                        } else {
                            ToastUtil.showToast(context, "请打开存储空间权限");
                        }
                    }
                });
            }
        });
        dialog_head = new MaterialDialog(this).setTitle("修改头像").setContentView(listView).setCanceledOnTouchOutside(true);
        final EditText et = new EditText(this);
        et.setHint("请输入用户名");
        et.setTextSize(14);
        et.setSingleLine();
        dialog_name = new MaterialDialog(this).setTitle("修改用户名").setContentView(et).setCanceledOnTouchOutside(true).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_name.dismiss();
                // The name is sent together with the current gender label, so gender is sent again
                // alongside the name, while province and city stay null.
                onUpdateUser(et.getText().toString(),UserUtils.getGender(),null,null);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_name.dismiss();
            }
        });
        final EditText et_sign = new EditText(this);
        et_sign.setHint("请输入签名");
        et_sign.setMaxLines(5);
        dialog_sign = new MaterialDialog(this).setTitle("修改签名").setContentView(et_sign).setCanceledOnTouchOutside(true).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_sign.dismiss();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_sign.dismiss();
            }
        });

        picker_sex = new CustomPicker<String>(this);
        picker_sex.setCancelable(true);
        picker_sex.setTitle("性别");
        String[] item1 = new String[]{"男", "女", "保密"};
        picker_sex.setData(Arrays.asList(item1));
        picker_sex.setTextSize(16);
        picker_sex.setTitleSize(16);
        picker_sex.setButtonSize(16);
        picker_sex.setCyclic(false);
        picker_sex.setCustomSelectListener(new CustomPicker.OnCustomSelectListener() {
            @Override
            public void onCustomSelect(int[] index) {
                // getData()[0] is the first column's list and index[0] its selected row. Picking
                // "保密" sends the label, which onUpdateUser turns into "secret".
                onUpdateUser(null,picker_sex.getData()[0].get(index[0]) + "",null,null);
                picker_sex.dismiss();
            }
        });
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
                // Returns without acting while getScrollIng reports the wheel as still moving.
                if (picker_location.getScrollIng()) return;
                // The province and the second-column entry are joined with a space for display and
                // passed as separate arguments to the update. For province index 2 with entry 5,
                // this uses options1Items.get(2) and options2Items.get(2).get(5).
                String tx =
                        options1Items.get(options1)
                                + " "
                                + options2Items.get(options1).get(option2);
                tv_location.setText(tx);
                onUpdateUser(null,null,options1Items.get(options1),options2Items.get(options1).get(option2));
                picker_location.dismiss();
            }
        });

        picker_age = new CustomPicker<String>(this);
        picker_age.setCancelable(true);
        picker_age.setTitle("年龄");
        // The labels carry the age_suffix character that the select listener strips.
        String[] item2 = new String[]{"60后", "70后","80后", "90后", "00后"};
        picker_age.setData(Arrays.asList(item2));
        picker_age.setTextSize(16);
        picker_age.setTitleSize(16);
        picker_age.setButtonSize(16);
        picker_age.setCyclic(false);
        picker_age.setCustomSelectListener(new CustomPicker.OnCustomSelectListener() {
            @Override
            public void onCustomSelect(int[] index) {
                String ageText = (picker_age.getData()[0].get(index[0]) +"").replaceAll(age_suffix,"");
                picker_age.dismiss();
            }
        });
    }

    /**
     * The name, head and sign dialogs are null-checked before showing, but the pickers are not.
     * layout_city only sends a province request, and its reply (Msg.CITY in onNotifyData) opens
     * CityActivity. After the switch, BaseActivity.onClick also receives the view.
     */
    @Override
    @OnClick({R.id.layout_head,R.id.layout_name,R.id.layout_sex,R.id.layout_age,R.id.layout_sign,R.id.layout_city,R.id.layout_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
                if(dialog_head != null){
                    dialog_head.show();
                }
                break;
            case R.id.layout_name:
                if(dialog_name != null){
                    dialog_name.show();
                }
                break;
            case R.id.layout_sex:
                picker_sex.show();
                break;
            case R.id.layout_location:
                picker_location.show();
                break;
            case R.id.layout_age:
                picker_age.show();
                break;
            case R.id.layout_sign:
                if(dialog_sign != null){
                    dialog_sign.show();
                }
                break;
            case R.id.layout_city:
                mRequestUtils.requestCity(CityTask.TYPE.province);
                break;
            default:
                super.onClick(view);
                break;
        }
        super.onClick(view);
    }


    /**
     * Null arguments are passed through unchanged. The gender label is mapped to a request value,
     * for example "女" becomes "female", and a null or unlisted label leaves sex null.
     */
    public void onUpdateUser(String nickname,String gender,String province,String city){
        String sex = null;
        if(gender != null){
            switch (gender){
                case "男":
                    sex = "male";
                    break;
                case "女":
                    sex = "female";
                    break;
                case "未知":
                    sex = "unknown";
                    break;
                case "保密":
                    sex = "secret";
                    break;
            }
        }
        mRequestUtils.requestUpdateUser(nickname, sex, province, city);
    }

    /**
     * Intent extra keys; CITY_NAME is the one onNewIntent reads.
     */
    public static final String PROVINCE_ID = "province_id";
    public static final String CITY_ID = "city_id";
    public static final String DISTRICT_ID = "district_id";
    public static final String CITY_NAME = "city_name";

    /**
     * Action-sheet entry point, numbered from 1 unlike the head dialog's 0-based list: 1 opens the
     * camera, 2 the gallery, and any other value does nothing once permission is granted.
     */
    @Override
    public void onClick(int which) {
        RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    switch (which) {
                        case 1:
                            doTakePhoto();
                            break;
                        case 2:
                            pickPhoto();
                            break;
                    }
                } else {
                    ToastUtil.showToast(context, "请打开读写权限");
                }
            }
        });
    }

    /**
     * Each open passes its own request code, but the result callback handles both the same way.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    private final int REQUEST_CODE_CAMERA = 1002;
    private String SAVE_REAL_PATH;

    private void doTakePhoto() {
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
    }

    private void pickPhoto() {
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    public GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used. Any exception while decoding or saving, including an
            // empty result list, ends the handling without a message.
            if (resultList != null) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(resultList.get(0).getPhotoPath());
                    saveBitmap(bitmap, SAVE_REAL_PATH);
                } catch (Exception e) {

                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.showToast(context, errorMsg);
        }
    };


    public void saveBitmap(Bitmap bm, String path) {
        // The file name is the current time in milliseconds followed by "head.png", for example
        // 123456789head.png. The saved file is then passed to the upload-token request.
        String picName = System.currentTimeMillis() + "head.png";
        File f = BitmapUtils.saveMyBitmap(path, picName, bm, head);
        mRequestUtils.requestQiniuToken(f);
    }

    /**
     * Works recursively: a directory's children are deleted first, then the directory itself. A
     * path that does not exist is left alone.
     */
    public void deleteFile(File file) {
        if(file.exists()){
            if(file.isFile()){
                file.delete();
            }else if(file.isDirectory()){
                File[] files = file.listFiles();
                for(int i =0;i < files.length;i++){
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }


    /**
     * Returns null when bytes is null, and decodes with the given options only when opts is not
     * null.
     */
    public Bitmap getPicFromBytes(byte[] bytes,
                                  BitmapFactory.Options opts) {
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                        opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }


    /**
     * Copies in 1024-byte chunks until read returns -1. On a normal return it closes inStream as
     * well as its own buffer, so the caller must not reuse the stream.
     */
    public byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }


    private byte[] mByte;
    /**
     * Filled in initData and given to picker_location in initDialog; both lists hold one entry per
     * province.
     */
    ArrayList<String> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    public void onNotifyData(ObserverListener.STATUS status, String type, Object object) {
        // Failed replies stop here and reach neither the switch nor BaseActivity.
        if (mRequestUtils.isDataFail(status)) return;
        switch (type) {
            case Msg.HEAD:
                initUser();
                break;
            // Opens CityActivity at the province level. A later intent carrying CITY_NAME is
            // handled by onNewIntent.
            case Msg.CITY:
                onStartActivity(new Intent(UserActivity.this,CityActivity.class).putExtra(CityActivity.CITY_TYPE,CityActivity.TYPE_PROVINCE));
                break;
            case Msg.USERINFO:
                initUser();
                break;
            // The update reply redraws the views and returns without passing to BaseActivity,
            // unlike the other cases, which fall through to super.
            case Msg.UPDATEUSER:
                initUser();
                return;
        }
        super.onNotifyData(status, type, object);
    }
}
