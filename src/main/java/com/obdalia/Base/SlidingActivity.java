/*
 * Wraps each screen's layout in a swipe-back container. setContentView installs a shared frame and
 * nests the subclass layout inside it. It also wires the sliding panel: dragging the panel shifts
 * a preview of the earlier screen, and sliding it fully finishes the activity. The preview bitmap
 * is fetched from IntentUtils by the "bitmap_id" extra, scaled after layout, and recycled in
 * onDestroy. Activities are pushed to ActivityQueueManager on create and popped on finish and
 * destroy. setAppBarLayout must precede setContentView, setTitle binds the title buttons to
 * onClick, and a touch outside a focused EditText hides the keyboard.
 */
package com.obdalia.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdalia.myutils.R;
import com.obdalia.myutils.Utils.ActivityQueueManager;
import com.obdalia.swipebacklibrary.IntentUtils;
import com.obdalia.swipebacklibrary.SlidingLayout;

public class SlidingActivity extends AppCompatActivity implements SlidingLayout.SlidingListener, View.OnClickListener {

    public String JUMPEXTRA = "isReveal";
    /**
     * When true, setTitle keeps the content background color instead of switching to the title
     * color.
     */
    public boolean isReveal = false;
    // 内容
    public SlidingLayout slideLayout;
    public RelativeLayout layoutContent;
    public RelativeLayout layoutTitle;
    private int AppBarLayoutID;
    CoordinatorLayout contentView;
    // Parallax
    ImageView mPreview;
    /**
     * The preview's starting shift is a third of the screen width to the left; a width of 1080
     * gives -360 px.
     */
    private float mInitOffset;
    private String mBitmapId;

    private int titleResId = -1;
    /**
     * Filled from the display metrics each time setLayout runs.
     */
    public int width = 0;
    public int height = 0;

    public boolean isChangeText = false;
    public boolean isBackground = true;
    public LayoutInflater inflater;
    private boolean mTitleScroll;
    private String titleRight;

    /**
     * Builds the sliding frame detached from the window and returns it. All view lookups then go
     * through the returned tree, not the activity.
     */
    public View getContentView(int layoutResID) {
        inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.slide_layout, null);
        setLayout(layoutResID, v);
        return v;
    }

    Bitmap mPreviewBitmap = null;

    @Override
    public void setContentView(int layoutResID) {
        // The shared frame becomes the window content, and setLayout nests the caller's layout
        // inside it.
        super.setContentView(R.layout.slide_layout);
        setLayout(layoutResID, null);
    }

    RelativeLayout layoutcontentView;

    private void setLayout(int layoutResID, View v) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        inflater = LayoutInflater.from(this);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        mInitOffset = -0.33333334f * width;
        // When v is given, views are looked up in that detached tree; otherwise they are looked up
        // in the window. Every lookup below follows the same rule.
        slideLayout = (SlidingLayout) (v != null ? v.findViewById(R.id.slide_layout) : findViewById(R.id.slide_layout));
        mPreview = (ImageView) (v != null ? v.findViewById(R.id.iv_preview) : findViewById(R.id.iv_preview));
        layoutContent = (RelativeLayout) (v != null ? v.findViewById(R.id.layout_content) : findViewById(R.id.layout_content));

        // Runs only after setAppBarLayout. The content area's children are replaced by a
        // CoordinatorLayout holding the chosen app bar, so calling setAppBarLayout later has no
        // effect on an existing layout.
        if (isAppBarLayout && AppBarLayoutID != 0) {
            layoutContent.removeAllViews();
            inflater.inflate(R.layout.coordinatorlayout, layoutContent, true);
            contentView = (CoordinatorLayout) (v != null ? v.findViewById(R.id.content_view) : findViewById(R.id.content_view));
            inflater.inflate(AppBarLayoutID, contentView, true);
        }

        // A zero id skips this step and leaves only the frame, and layoutcontentView then stays
        // unset.
        if (layoutResID != 0) {
            layoutcontentView = (RelativeLayout) (v != null ? v.findViewById(R.id.layout_content_view) : findViewById(R.id.layout_content_view));
            if (isBackground)
                layoutcontentView.setBackgroundColor(getResources().getColor(R.color.background));
            inflater.inflate(layoutResID, layoutcontentView, true);

        }
        // The content area keeps fitting system windows and starts with the background color;
        // setTitle may later switch it to the title color.
        setStatusFull(false);
        setStatusView(R.color.background);
        slideLayout.setShadowResource(R.drawable.sliding_back_shadow);
        slideLayout.setSlidingListener(this);
        // A swipe can start anywhere in the left half; a width of 1080 gives a 540 px edge.
        slideLayout.setEdgeSize(width / 2);
        slideLayout.setSlideable(true);
        // Without intent extras, getExtras() returns null and the call throws. The empty catch
        // handles it, so there is no preview.
        try {
            mBitmapId = getIntent().getExtras().getString("bitmap_id");
            mPreviewBitmap = IntentUtils.getInstance().getBitmap(mBitmapId);
            // The view has no size until it is laid out, so scaling waits for the first global
            // layout. The listener then removes itself so it runs only once, using the older
            // removal method below API 16.
            mPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= 16)
                        mPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    else
                        mPreview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // extractThumbnail gives null for a null source, so the bitmap is shown and
                    // marked displayed only when a cached one was found.
                    mPreviewBitmap = ThumbnailUtils.extractThumbnail(mPreviewBitmap, mPreview.getWidth(), mPreview.getHeight());
                    if (mPreviewBitmap != null) {
                        mPreview.setImageBitmap(mPreviewBitmap);
                        IntentUtils.getInstance().setIsDisplayed(mBitmapId, true);
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * true clears the image and recycles the bitmap. false fetches the source again by id and
     * rescales it to the view's current size.
     */
    public void setPreviewBitmap(boolean isNull) {

        if (isNull) {
            mPreview.setImageBitmap(null);
            if (mPreviewBitmap != null && !mPreviewBitmap.isRecycled()) {
                // 回收并且置为null
                mPreviewBitmap.recycle();
                mPreviewBitmap = null;
            }
        } else {
            mPreviewBitmap = IntentUtils.getInstance().getBitmap(mBitmapId);
            mPreviewBitmap = ThumbnailUtils.extractThumbnail(mPreviewBitmap, mPreview.getWidth(), mPreview.getHeight());
            mPreview.setImageBitmap(mPreviewBitmap);
        }

    }

    boolean isAppBarLayout = false;

    /**
     * The flag and id are read only inside setLayout.
     */
    public void setAppBarLayout(int layoutResID) {
        isAppBarLayout = true;
        AppBarLayoutID = layoutResID;
    }

    /**
     * Selects the title_appbar layout as the app bar; mTitleScroll is only stored here.
     */
    public void setTitleScroll() {
        setAppBarLayout(R.layout.title_appbar);
        mTitleScroll = true;

    }

    /**
     * Only makes the right-hand text visible. Its clicks reach onClick once setTitle has
     * registered the listener.
     */
    public void setTitleRight(CharSequence title) {
        TextView tv_right = findViewById(R.id.tv_right);

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(title);

    }

    public void setTitleRight(int titleId) {
        setTitleRight(getResources().getString(titleId));
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getResources().getString(titleId));
    }

    /**
     * Besides setting the text, this reveals the title bar, so getShowTitle becomes true. It also
     * makes this activity the click listener for the left icon, the right text and the right sub
     * icon.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        layoutTitle = findViewById(R.id.layout_title);
        layoutTitle.setVisibility(View.VISIBLE);
        if (!isReveal) {
            setStatusView(R.color.title);
        }
        findViewById(R.id.iv_left).setOnClickListener(this);

        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.iv_right_sub).setOnClickListener(this);
    }

    public boolean getShowTitle() {
        return layoutTitle != null;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // As the panel opens, the preview moves from mInitOffset back to zero. With width 1080 and
        // offset 0.5 the shift is -360 × 0.5 = -180 px. At offset 1 the activity finishes with no
        // exit animation.
        if (slideOffset <= 0) {
            mPreview.setTranslationX(0);
        } else if (slideOffset < 1) {
            mPreview.setTranslationX(mInitOffset * (1 - slideOffset));
        } else {
            mPreview.setTranslationX(0);
            onSlideFinish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * titleResId is stored before the layout is built.
     */
    protected void setContentView(int layoutResID, int titleResId) {
        this.titleResId = titleResId;
        setContentView(layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the pops in finish and onDestroy.
        ActivityQueueManager.getInstance().pushActivity(this);
    }

    @CallSuper
    @Override
    public void onClick(View view) {
        // A subclass can override isClick to block all handling. Here only the left icon is
        // handled, and it finishes the activity; overrides must call super because of @CallSuper.
        if (isClick()) {
            int id = view.getId();
            if (id == R.id.iv_left) {
                finish();
            }
        }
    }

    public boolean isClick() {
        return true;
    }

    /**
     * true lets content draw under the system bars and then clears the background to no drawable.
     * false restores clipping and window fitting but leaves the color unchanged.
     */
    public void setStatusFull(boolean isyes) {
        layoutContent.setClipToPadding(!isyes);
        layoutContent.setFitsSystemWindows(!isyes);
        if (isyes) {
            setStatusView(R.color.transparent);
            setStatusView(null);
        }
    }

    /**
     * Colors the outer layoutContent. setBackgroundColor below colors the inner view instead,
     * which exists only if a non-zero layout was inflated.
     */
    public void setStatusView(int color) {
        layoutContent.setBackgroundColor(getResources().getColor(color));
    }

    public void setBackgroundColor(int color) {
        layoutcontentView.setBackgroundColor(getResources().getColor(color));
    }

    public void setStatusView(Drawable drawable) {
        layoutContent.setBackgroundDrawable(drawable);
    }

    public void onSlideFinish() {
        finish();
    }

    @Override
    public void finish() {
        // Also popped in onDestroy, so an activity destroyed without passing through finish still
        // leaves the queue.
        ActivityQueueManager.getInstance().popActivity(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        ActivityQueueManager.getInstance().popActivity(this);
        mPreview.setImageBitmap(null);
        // Clears the displayed mark that was set when the preview appeared, and then releases the
        // bitmap.
        IntentUtils.getInstance().setIsDisplayed(mBitmapId, false);
        if (mPreviewBitmap != null && !mPreviewBitmap.isRecycled()) {
            // 回收并且置为null
            mPreviewBitmap.recycle();
            mPreviewBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        // 隐藏软键盘
        try {
            // Posted to run after the current event. Focus and window token are read at that
            // moment, and nothing happens if either is missing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View v = getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && v != null && v.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }, 0);
        } catch (Exception e) {
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText the keyboard is hidden and normal dispatch
        // continues. Other actions go straight to the window, falling back to onTouchEvent when
        // the window does not consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInput();
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断是否应该隐藏键盘 必须是EditText才可以
     *
     * @param v
     * @param event
     * @return true代表应该隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean isHide = false;
        // The bounds are strict, so a tap exactly on an edge counts as outside. For an EditText at
        // (100,200) sized 300×80, a tap at x 150, y 240 keeps the keyboard, and a tap at y 280
        // hides it.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            // 获取此EditText的位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的位置在此EditText内，则不隐藏
                isHide = false;
            } else {
                // 不在内，则隐藏
                isHide = true;
            }
        }
        return isHide;
    }

}
