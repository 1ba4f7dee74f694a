/*
 * Hosts the main screen: a tabbed pager of channel fragments with a title indicator, a side menu
 * that the presenter opens and closes, a launch ad that fades out before the version check, and
 * the back-key exit flow. Tab titles are copied from Titles into list_title. The lazily built
 * adapter maps each entry of Titles.list_Channels at the same index to a fragment class, so both
 * lists must be filled and aligned before the pager is first set up. Touch listeners on fl_pager
 * and viewPager check mPresenter's menu state and close the menu through layout_menu's click
 * handler. Login state arrives through onNewIntent, onResume, onActivityResult and REFRESH
 * notifications, which all end in onLoginSuccess, while a VERSION result becomes an optional or
 * forced update dialog.
 */
package com.example.bbxpc.myapplication.Activity.Main

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity
import com.example.bbxpc.myapplication.Activity.Friend.AllFragment2
import com.example.bbxpc.myapplication.Activity.Friend.LiveFragment
import com.example.bbxpc.myapplication.Activity.Main.MainFragment.VideoListFragment
import com.example.bbxpc.myapplication.Activity.Main.MainFragment.WlcListFragment
import com.example.bbxpc.myapplication.Activity.Menu.CollectionsActivity
import com.example.bbxpc.myapplication.Activity.Menu.ContactUsActivity
import com.example.bbxpc.myapplication.Activity.Menu.HistoryActivity
import com.example.bbxpc.myapplication.Activity.Menu.SetActivity
import com.example.bbxpc.myapplication.Activity.Menu.SubscribeActivity
import com.example.bbxpc.myapplication.Activity.Menu.UserActivity
import com.example.bbxpc.myapplication.Activity.SearchActivity
import com.example.bbxpc.myapplication.Activity.WebActivity
import com.example.bbxpc.myapplication.Bean.Titles
import com.example.bbxpc.myapplication.Bean.Value
import com.example.bbxpc.myapplication.MyApplication
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.Utils.UserUtils
import com.example.bbxpc.myapplication.Utils.VersionUtils
import com.example.bbxpc.myapplication.retrofit.model.Refresh.RefreshTask
import com.example.bbxpc.myapplication.retrofit.model.UpdateUser.UpdateUserTask
import com.example.bbxpc.myapplication.retrofit.model.Version.Version
import com.example.bbxpc.myapplication.update.MyUpdateLoad
import com.example.bbxpc.myapplication.widget.MyPhotoDialog
import com.tbruyelle.rxpermissions.RxPermissions
import com.obdalia.Base.MStatePagerAdapter
import com.obdalia.myutils.Utils.DateFormat
import com.obdalia.DensityUtil
import com.obdalia.myutils.Utils.SystemUtil
import com.obdalia.myutils.Utils.ToastUtil
import com.obdalia.retrofit.Msg.ObserverListener
import com.garvebex.weight.ViewPager.NoScrollViewPager
import com.garvebex.weight.titles.ScaleTransitionPagerTitleView

import kotlinx.android.synthetic.main.activity_text.*

import me.drakeet.materialdialog.MaterialDialog

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import rx.functions.Action1
import com.example.bbxpc.myapplication.Activity.Login.LoginSelectActivity
import com.example.bbxpc.myapplication.Bean.Extra.Extra.BaseMsg
import com.example.bbxpc.myapplication.Bean.Channel
import com.example.bbxpc.myapplication.retrofit.Msg.Msg

/**
 * Serves as the page-change listener for its own pager, as the view side of IMainContract for
 * MainPresenter, and as the click handler for every menu and toolbar view wired in onCreate and
 * initView.
 */
class MainActivity2 : BaseActivity(), ViewPager.OnPageChangeListener, IMainContract.ViewMain, View.OnClickListener {

    /**
     * Tab titles, filled once from Titles.list_title; the adapter and the indicator both take
     * their page count from its size.
     */
    val list_title: ArrayList<String> = ArrayList()
    /**
     * Built on first use, so list_title must already hold its titles by then. Each position i
     * picks a fragment class by the id of Titles.list_Channels[i], and any id other than WLC, LIVE
     * or ALL falls back to VideoListFragment. For example, channel ids [ALL, other, LIVE] give
     * AllFragment2, VideoListFragment, LiveFragment.
     */
    private val mMPagerAdapter by lazy { //获取fragment
        val list_fragment: MutableList<Class<*>> = ArrayList()
        for (i in 0..list_title.size - 1) {
            when (Titles.list_Channels[i].get_id()) {
                Channel.WLC -> list_fragment.add(WlcListFragment::class.java)
                Channel.LIVE -> list_fragment.add(LiveFragment::class.java)
                Channel.ALL -> list_fragment.add(AllFragment2::class.java)
                else -> list_fragment.add(VideoListFragment::class.java)
            }
        }
        MStatePagerAdapter(supportFragmentManager, list_fragment, list_title)
    }
    private val dm by lazy { context.resources.displayMetrics }
    /**
     * Created lazily with this activity passed twice; it reports whether the side menu is open and
     * performs the opening and closing.
     */
    val mPresenter: IMainContract.Presenter by lazy { MainPresenter(this, this) }
    /**
     * Kept so the update dialog's own buttons and the permission callback can dismiss it.
     */
    var dialog_version: MaterialDialog? = null
    /**
     * Time of the last back press that only showed the exit toast; zero until the first such
     * press.
     */
    private var mkeyTime = 0L
    /**
     * Any new intent delivered to this activity refreshes the login header.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onLoginSuccess()
    }

    override fun onRestart() {
        super.onRestart()
        // UpdateUserTask.Update is a shared flag consumed once. On return to the activity,
        // onRestart runs before onResume, so the flag is cleared here and the onResume check then
        // sees false; onResume alone handles resumes that skip onRestart.
        if (UpdateUserTask.Update) {
            onLoginSuccess()
            UpdateUserTask.Update = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (UpdateUserTask.Update) {
            onLoginSuccess()
            UpdateUserTask.Update = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_text)
        super.onCreate(savedInstanceState)
        setSlideable(false)
        setStatusFull(true)
        setStatusView(R.color.background)
        iv_search.setOnClickListener(this)
        layout_user.setOnClickListener(this)
        layout_menu.setOnClickListener(this)
        iv_set.setOnClickListener(this)
        layout_contact.setOnClickListener(this)
        layout_collections.setOnClickListener(this)
        layout_subscribe.setOnClickListener(this)
        layout_history.setOnClickListener(this)
        // Loads the ad image cropped to the activity's width and height with full disk caching, so
        // it covers the screen until adTask fades it.
        Glide.with(context)
                .load(R.mipmap.ad)
                .asBitmap()
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_ad)
        // Runs 4000 ms after creation: it scales the ad to twice its size while fading alpha from
        // 1 to 0 over 1000 ms, so the ad is gone about 5 s after start.
        adTask = Runnable {
            val animatorSet = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(iv_ad, "scaleX", 1f, 2f)
            val scaleY = ObjectAnimator.ofFloat(iv_ad, "scaleY", 1f, 2f)
            val alpha = ObjectAnimator.ofFloat(iv_ad, "alpha", 1f, 0f)
            animatorSet.duration = 1000
            animatorSet.play(scaleX).with(scaleY).with(alpha)
            animatorSet.start()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {
                }

                // Removes itself so the end steps run once. It then reveals the menu button and
                // takes the ad out of layout. Only at this point does it request the version, so
                // any update dialog appears after the ad. Logged-out users also get a one-image
                // promotion dialog.
                override fun onAnimationEnd(p0: Animator?) {
                    animatorSet.removeListener(this)
                    layout_menu.visibility = View.VISIBLE
                    iv_ad.visibility = View.GONE
                    mRequestUtils.requestVersion()
                    if (!UserUtils.isLogin()) {
                        val list_ad: MutableList<Any> = ArrayList()
                        list_ad.add(R.mipmap.pic_huodong)
                        mMyPhotoDialog = MyPhotoDialog(context)
                        mMyPhotoDialog?.setContent(list_ad)
                        mMyPhotoDialog?.show()
                    }
                }

                override fun onAnimationCancel(p0: Animator?) {
                }

                override fun onAnimationStart(p0: Animator?) {
                }

            })
        }
        // Posted on iv_ad so onDestroy can remove it with removeCallbacks before it touches the
        // views of a destroyed screen.
        iv_ad.postDelayed(adTask, 4000)
    }

    override fun initData() {
        // The isEmpty guard keeps a repeated initData call from appending the titles twice.
        if (list_title.isEmpty()) {
            for (i in 0..Titles.list_title.size - 1) list_title.add(Titles.list_title[i])
        }
    }

    override fun initView(status: Value.ObservableStatus?) {
        search.setOnClickListener(this)
        initViewPage()
        onLoginSuccess()
        // On release while the menu is open, a tap in the bottom half near an edge also changes
        // page. On a 1080×1920 screen, x below 270 with y above 960 goes back one page and x above
        // 810 with y above 960 goes forward; any other tap just closes the menu through
        // layout_menu's click.
        fl_pager.setOnTouchListener { _, motionEvent ->
            val x = motionEvent.rawX.toInt()
            val y = motionEvent.rawY.toInt()
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_UP -> {
                    if (mPresenter.isViewPageStatus() == IMainContract.Presenter.ViewPageStatus.OPEN) {
                        var position = viewPager.currentItem
                        if (x < width / 4 && y > height / 2) {
                            position--
                            if (position >= 0) {
                                layout_menu.performClick()
                                viewPager.currentItem = position
                            }
                        } else if (x > width - width / 4 && y > height / 2) {
                            position++
                            if (position <= mMPagerAdapter.count) {
                                layout_menu.performClick()
                                viewPager.currentItem = position
                            }
                        } else {
                            // performClick runs onClick, which is gated by isClick(), so a
                            // rejected click leaves the menu as it was.
                            layout_menu.performClick()
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so fl_pager's own touch handling still
            // runs.
            false
        }

        // The down position is kept across calls by being captured in the listener object below.
        var event_down = 0F
        var event_down_y = 0F
        viewPager.setOnMyTouchListener(object : NoScrollViewPager.OnMyTouchListener {
            override fun onTouch(event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        event_down = event.x
                        event_down_y = event.y
                    }
                    MotionEvent.ACTION_UP -> {
                        // With the menu open, lifting a finger on the pager closes the menu and
                        // returns true instead of letting the page respond.
                        if (mPresenter.isViewPageStatus() == IMainContract.Presenter.ViewPageStatus.OPEN) {
                            layout_menu.performClick()
                            return true
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // With the menu open, once a horizontal drag is more than 20 px from the
                        // down point, the listener returns true. For example, down at x 300 and a
                        // move to x 325 gives 25.
                        if (mPresenter.isViewPageStatus() == IMainContract.Presenter.ViewPageStatus.OPEN) {
                            val move = Math.abs(event_down - event.x)
                            if (move > 20) {
                                return true
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onLoginSuccess() {
        // Does nothing unless RefreshTask.refresh is set. Otherwise it swaps the login prompt for
        // the logged-in user's name and avatar, or restores the prompt and default avatar when
        // logged out.
        if (RefreshTask.refresh) {
            if (UserUtils.isLogin()) {
                tv_login.visibility = View.GONE
                layout_info.visibility = View.VISIBLE
                tv_name.text = UserUtils.getUser()!!.name
                Glide.with(context)
                        .load(UserUtils.getUser()!!.avatar)
                        .centerCrop()
                        .crossFade()
                        .into(head)
            } else {
                tv_login.visibility = View.VISIBLE
                layout_info.visibility = View.GONE
                head.setImageDrawable(resources.getDrawable(R.mipmap.user_avatars_default))
            }
        }
    }

    /**
     * True only while the user is dragging the pager; any other scroll state resets it.
     */
    var isViewPageSlide = false
    override fun onPageScrollStateChanged(state: Int) {
        isViewPageSlide = state == ViewPager.SCROLL_STATE_DRAGGING
        // Pages are set up lazily: once a scroll settles, the current fragment runs initView only
        // if it has not finished its first load, so revisiting a page does not reload it. The cast
        // requires every adapter page to be a MyFragment.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            val mFragment = mMPagerAdapter.getItem(viewPager.currentItem) as com.example.app.myapplication.Activity.Base.MyFragment
            if (!mFragment.isFirstLoadFinish()) {
                mFragment.initView()
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        onPageSelectedFinish(position)
    }

    /**
     * The indicator is bound first, then the adapter is set, which is the first read of
     * mMPagerAdapter. The page listener is added only after currentItem is set to 0, so
     * onPageSelectedFinish(0) is called by hand for the first page.
     */
    fun initViewPage() {
        initMagicIndicator()
        viewPager?.adapter = mMPagerAdapter
        viewPager?.setNoScroll(false)
        // Keeps up to 10 pages on each side of the current one alive, so switching tabs rarely
        // recreates fragments.
        viewPager.offscreenPageLimit = 10
        viewPager?.currentItem = 0
        viewPager?.addOnPageChangeListener(this)
        onPageSelectedFinish(0)
    }

    fun initMagicIndicator() {
        var commonNavigator = CommonNavigator(context)
        // Sets where across the strip the selected title is scrolled to, as a fraction of the
        // strip's width.
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list_title.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = list_title[index]
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.setPadding(DensityUtil.dip2px(context, 15f), 0, DensityUtil.dip2px(context, 15f), 0)
                simplePagerTitleView.setBackgroundDrawable(context.resources.getDrawable(R.drawable.selector_ripple))
                simplePagerTitleView.normalColor = context.resources.getColor(R.color.white)
                simplePagerTitleView.selectedColor = context.resources.getColor(R.color.actionsheet_yellow)
                // Tapping a title jumps straight to its page, and the binding made through
                // ViewPagerHelper moves the indicator along.
                simplePagerTitleView.setOnClickListener {
                    viewPager?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                var indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 15 dp instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                indicator.setColors(context.resources.getColor(R.color.actionsheet_yellow))
                return indicator
            }
        }
        magic_indicator?.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, viewPager)
    }

    /**
     * Runs for every selected page: it hides the search bar and, for the ALL channel, hands the
     * main pager to that AllFragment2 instance. Indexing Titles.list_Channels by position requires
     * it to line up with the adapter pages.
     */
    fun onPageSelectedFinish(position: Int) {
        layout_search.visibility = View.GONE
        when (Titles.list_Channels[position].get_id()) {
            Channel.ALL -> {
                var mAllFragment2 = mMPagerAdapter.getItem(position) as AllFragment2
                mAllFragment2.viewPager = viewPager
            }
        }
    }


    /**
     * Dispatches results of requests made through mRequestUtils; types other than VERSION and
     * REFRESH go to the base class.
     */
    override fun onNotifyData(status: ObserverListener.STATUS?, type: String?, mobject: Any?) {
        when (type) {
            Msg.VERSION -> {
                if (!mRequestUtils.isDataFail(status) && mobject != null) {
                    val mVersion = mobject as Version
                    // A version reply without a link offers nothing to download or open, so no
                    // dialog is shown.
                    if (mVersion.link == null || "" == mVersion.link) {
                        return
                    }
                    // update is 2 when compareVersion returns -1 for the installed version name
                    // against minVersion. It is 1 when that happens only against latestVersion,
                    // and 0 otherwise, which ends here. Level 2 is forced: its negative button
                    // finishes the activity, and so does closing its download dialog. Level 1 only
                    // dismisses.
                    var update = 0
                    if (VersionUtils.compareVersion(SystemUtil.getAppVersionName(context), mVersion.minVersion) == -1)
                        update = 2
                    else if (VersionUtils.compareVersion(SystemUtil.getAppVersionName(context), mVersion.latestVersion) == -1)
                        update = 1
                    if (update == 0) return
                    // The dialog cannot be closed by touching outside it, so one of its two
                    // buttons decides.
                    dialog_version = MaterialDialog(this)
                            .setTitle(resources.getString(R.string.mydailog_remind_version))
                            .setMessage(mVersion.description)
                            .setCanceledOnTouchOutside(false)
                            .setPositiveButton(if (update == 1) R.string.mydailog_update else R.string.mydailog_update2, View.OnClickListener {
                                // A link ending in .apk is downloaded in-app once storage write
                                // permission is granted; a denied request leaves the dialog open
                                // and shows a toast. Any other link opens in WebActivity under the
                                // web_url extra.
                                if (mVersion.link.endsWith(".apk")) {
                                    RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(Action1 {
                                                if (it) {
                                                    dialog_version?.dismiss()
                                                    val mMyUpdateLoad = MyUpdateLoad()
                                                    if (update == 2) {
                                                        mMyUpdateLoad.downloadApk(context, true, MyUpdateLoad.UpdateType.TYPE_QIDONG, mVersion.link, mVersion.latestVersion)
                                                        // For a forced update, dismissing the download
                                                        // dialog finishes this activity.
                                                        mMyUpdateLoad.dialog.dialog.setOnDismissListener {
                                                            finish()
                                                        }
                                                    } else {
                                                        mMyUpdateLoad.downloadApk(context, false, MyUpdateLoad.UpdateType.TYPE_QIDONG, mVersion.link, mVersion.latestVersion)
                                                    }
                                                } else {
                                                    ToastUtil.showToast(context, "无法更新应用，请打开存储空间权限")
                                                }
                                            })
                                } else {
                                    dialog_version?.dismiss()
                                    onStartActivity(Intent(context, WebActivity::class.java).putExtra("web_url", mVersion.link))
                                }
                            })
                            .setNegativeButton(if (update == 1) R.string.mydailog_cancel else R.string.mydailog_cancel2, View.OnClickListener {
                                if (update != 1) finish() else dialog_version?.dismiss()
                            })
                    dialog_version?.show()
                }
            }
            Msg.REFRESH -> {
                // A successful REFRESH result with data only redraws the login header.
                if (!mRequestUtils.isDataFail(status) && mobject != null) {
                    onLoginSuccess()
                }
            }
            else -> super.onNotifyData(status, type, mobject)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // LoginSelectActivity.FINISH serves as both the request code for SetActivity and the
        // result code. When both match, the login jump check, the header refresh and the current
        // fragment's initLogin run. Every other result is forwarded to the fragment on the current
        // page, which covers the collection and history screens started with BaseMsg.requestCode.
        if (requestCode == LoginSelectActivity.FINISH && resultCode == LoginSelectActivity.FINISH) {
            UserUtils.isLoginJump(context)
            onLoginSuccess()
            (mMPagerAdapter.getItem(viewPager.currentItem) as com.example.app.myapplication.Activity.Base.MyFragment).initLogin()
        } else {
            (mMPagerAdapter.getItem(viewPager.currentItem) as com.example.app.myapplication.Activity.Base.MyFragment).onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(view: View?) {
        // Every click returns early when isClick() is false, including performClick calls from the
        // touch listeners.
        if (!isClick())
            return
        when (view?.id) {
            com.garvebex.fashionworld.R.id.iv_search -> {//搜索
                onStartActivity(Intent(this, SearchActivity::class.java))
                return
            }
            com.garvebex.fashionworld.R.id.layout_user -> {//个人信息
                // Screens that need an account open only when UserUtils.isLoginJump returns true;
                // history, contact and search open without that check.
                if (UserUtils.isLoginJump(this)) {
                    onStartActivity(Intent(this, UserActivity::class.java))
                }
                return
            }
            com.garvebex.fashionworld.R.id.layout_menu -> {
                // Reassigns the current page to itself, then has the presenter toggle the menu
                // using the content, pager container, pager, tabs and menu icon views.
                viewPager.currentItem = viewPager.currentItem
                mPresenter.onSwitchMenu(layout_menu_content, fl_pager, viewPager, layout_tabs, iv_menu)
                return
            }
            com.garvebex.fashionworld.R.id.iv_set -> {//设置
                if (UserUtils.isLoginJump(context)) {
                    onStartActivityForResult(Intent(this, SetActivity::class.java), LoginSelectActivity.FINISH)
                }
                return
            }
            com.garvebex.fashionworld.R.id.layout_contact -> {//联系我们
                onStartActivity(Intent(this, ContactUsActivity::class.java))
                return
            }
            com.garvebex.fashionworld.R.id.layout_collections -> {//我的收藏
                if (UserUtils.isLoginJump(this)) {
                    onStartActivityForResult(Intent(this, CollectionsActivity::class.java), BaseMsg.requestCode)
                }
                return
            }
            com.garvebex.fashionworld.R.id.layout_history -> {//历史记录
                onStartActivityForResult(Intent(this, HistoryActivity::class.java), BaseMsg.requestCode)
                return
            }
            com.garvebex.fashionworld.R.id.layout_subscribe -> {//专题订阅
                if (UserUtils.isLoginJump(this)) {
                    onStartActivity(Intent(this, SubscribeActivity::class.java))
                }
                return
            }
            com.garvebex.fashionworld.R.id.search -> {//搜索
                // This second search entry passes an empty search_channelId extra, while the
                // toolbar icon passes no extra.
                onStartActivity(Intent(this, SearchActivity::class.java).putExtra("search_channelId", ""))
                return
            }
            else -> {
                super.onClick(view)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled in steps: an open menu is restored first, then a pager away from page 0
        // returns to page 0, and only then does a double press exit. If DateFormat.getTime() gives
        // 10000 on the first press, that time is stored and a toast is shown. A second press at
        // 11500 is 1500 later, within 2000, so the shared title and channel lists are cleared, the
        // adapter is detached and the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPresenter.isViewPageStatus() == IMainContract.Presenter.ViewPageStatus.OPEN) {
                mPresenter.onRestoreMenu(layout_menu_content, fl_pager, viewPager, layout_tabs, iv_menu)
                return true
            }

            if (viewPager.currentItem != 0) {
                viewPager.setCurrentItem(0)
                return true
            }
            if (DateFormat.getTime() - mkeyTime > 2000) {
                mkeyTime = DateFormat.getTime()
                ToastUtil.showToast(context, R.string.agin_exit)
            } else {
                Titles.list_Channels.clear()
                Titles.list_title.clear()
                viewPager.setAdapter(null)
                finish()
            }
            return true
        }
        // Keys other than back are left unconsumed.
        return false
    }

    override fun onDestroy() {
        // Stops a pending ad animation and closes the promotion dialog before the views go away.
        iv_ad.removeCallbacks(adTask)
        mMyPhotoDialog?.dismiss()
        super.onDestroy()
    }

    override fun finish() {
        // Every exit through finish, including the forced-update paths, sets the application's
        // isNeedShowWifiTip flag first.
        MyApplication.getInstance().isNeedShowWifiTip = true
        super.finish()
    }

    /**
     * Promotion dialog shown to logged-out users after the ad; held so onDestroy can dismiss it.
     */
    var mMyPhotoDialog: MyPhotoDialog? = null
    /** The ad's animation, 4 s after start; taken off the queue when the screen goes. */
    var adTask: Runnable? = null
}
