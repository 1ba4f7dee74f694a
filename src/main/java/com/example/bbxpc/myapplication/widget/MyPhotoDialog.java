/*
 * Shows a list of images as swipeable pages inside a dialog, with a row of dot indicators that
 * tracks the current page. The constructor sizes the pager from the screen metrics and then calls
 * builder, which inflates the layout, creates the Dialog and binds the adapter to list_view.
 * setContent refills that shared list, rebuilds the dots and notifies the adapter. onPageSelected
 * keeps the selected dot in step with the pager. Tapping an image or the delete icon always
 * dismisses the dialog, while tapping the background dismisses it only while cancel is true.
 */
package com.example.bbxpc.myapplication.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.UserUtils;
import com.obdalia.mydialog.MyPagerAdapter;
import com.obdalia.myutils.Utils.ImageLoad.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoDialog implements ViewPager.OnPageChangeListener {

    private Context context;
    private Dialog dialog;
    private Display display;
    private LinearLayout dots_top;
    private MyPagerAdapter mMyPagerAdapter;
    /**
     * The adapter receives this list in builder; setContent clears and refills this same list and
     * then calls notifyDataSetChanged.
     */
    private ArrayList<View> list_view = new ArrayList<>();
    public ImageLoader imageLoader;
    private int width,height;
    private ImageView iv_del;
    private RelativeLayout lLayout_bg;
    /**
     * Index of the dot currently marked selected.
     */
    private int currentIndex;
    /**
     * Holds the same value passed to Dialog.setCancelable, and also decides whether a tap on the
     * background dismisses the dialog.
     */
    private boolean cancel;

    public MyPhotoDialog(Activity context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The pager is 80% of the screen width and 1.3 times that in height; for example, a 1080
        // px screen gives 864 x 1123.
        width = (int)(dm.widthPixels*0.8);
        height =(int) (width * 1.3);
        imageLoader = new ImageLoader(context.getApplicationContext());
        // builder must run after width and height are computed, because it applies them to the
        // pager.
        builder();
    }

    /**
     * Calling this again builds a fresh Dialog and adapter over the same list_view and replaces
     * the old ones in the fields.
     */
    public MyPhotoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_photo, null);
        lLayout_bg =(RelativeLayout) view.findViewById(R.id.lLayout_bg);
        dots_top = (LinearLayout) view.findViewById(R.id.dots_top);
        iv_del = (ImageView) view.findViewById(R.id.iv_del);
        ViewPager mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mViewPager.setOnPageChangeListener(this);
        // The cast requires the pager's parent in view_photo to be a RelativeLayout; any other
        // parent throws ClassCastException here.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mViewPager
                .getLayoutParams();
        linearParams.width = width;
        linearParams.height = height;
        mViewPager.setLayoutParams(linearParams);
        mMyPagerAdapter = new MyPagerAdapter(list_view);
        mViewPager.setAdapter(mMyPagerAdapter);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The background is 85% of the display width (918 px on a 1080 px display), so the 80%
        // pager fits inside it.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        lLayout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (cancel) {
                        dialog.dismiss();
                    }
               }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This runs after the dialog is created, since setCancelable calls into it; the dialog
        // starts out cancelable.
        setCancelable(true);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Keeps the local flag, used by the background click, and the Dialog's own cancelable setting
     * in sync.
     */
    public MyPhotoDialog setCancelable(boolean cancel) {
        this.cancel=cancel;
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * With a null or empty list, the pager ends up with no pages and no dots, and currentIndex
     * keeps its old value. Each item is handed to Glide as a plain Object model.
     */
    public void setContent(List<Object> list) {
        list_view.clear();
        dots_top.removeAllViews();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                View v = View.inflate(context, R.layout.imageview, null);
                ImageView imageview = (ImageView) v
                        .findViewById(R.id.pic_hb);
                // Tapping an image closes the dialog first and then calls isLoginJump with the
                // dialog's context; its return value is ignored.
                imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UserUtils.isLoginJump(context);
                    }
                });
                Glide.with(context)
                        .load(list.get(i))
                        .placeholder(R.drawable.loadimage)
                        .crossFade()
                        .into(imageview);
                list_view.add(v);
            }
//	点点
            int dot_margin_lr = (int) context.getResources().getDimension(
                    R.dimen.chat_dot_margin_lr);
            int dot_wh_big = (int) context.getResources().getDimension(
                    R.dimen.chat_dot_wh_big);

            // Creates one square dot of dot_wh_big per page, each with left and right margins of
            // dot_margin_lr.
            for (int i = 0; i < list_view.size(); i++) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        dot_wh_big, dot_wh_big);
                lp.leftMargin = dot_margin_lr;
                lp.rightMargin = dot_margin_lr;
                dots_top.addView(dotsItem(i), lp);
            }
            // The list is non-empty on this path, so dot 0 exists; it is selected to match the
            // pager's first page.
            currentIndex = 0;
            dots_top.getChildAt(currentIndex).setSelected(true);
        }
        // The adapter is notified even for an empty list, so pages from a previous call disappear.
        mMyPagerAdapter.notifyDataSetChanged();
    }
    /**
     * Each call inflates a new dot_image layout and returns its face_dot view, with its id set to
     * the page index.
     */
    private View dotsItem(int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dot_image, null);
        ImageView iv = (ImageView) layout.findViewById(R.id.face_dot);

        iv.setId(position);
        return iv;
    }
    /**
     * Clears every dot and then selects one; position must be below the dot count, which holds
     * because dots are created one per page.
     */
    private void setCurrentDot(int position) {
        for (int i = 0; i < dots_top.getChildCount(); i++) {
            dots_top.getChildAt(i).setSelected(false);
        }
        dots_top.getChildAt(position).setSelected(true);
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * The ViewPager calls this on a page change; for example, swiping to page 2 selects the third
     * dot.
     */
    @Override
    public void onPageSelected(int position) {
        setCurrentDot(position);
    }
}
