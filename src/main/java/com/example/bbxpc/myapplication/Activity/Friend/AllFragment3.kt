/*
 * Shows a screen of logo images and turns logo taps into navigation. The main logo opens a drag
 * layout that holds video. Each numbered logo is mapped to a channel id, and that id is searched
 * for in the shared Titles.list_Channels list. A match switches viewPager to the page at the found
 * index; no match shows a not-open toast. Clicks only arrive after initView has registered this
 * fragment as the listener on each logo.
 */
package com.example.bbxpc.myapplication.Activity.Friend

import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView

import com.example.app.myapplication.Activity.Base.MyFragment
import com.example.bbxpc.myapplication.Bean.Titles
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.widget.DragLayout.VideoDragLayout
import com.obdalia.myutils.Utils.ToastUtil
import com.garvebex.fashionworld.R as AppR
import com.example.bbxpc.myapplication.Bean.Channel

class AllFragment3 : MyFragment(), View.OnClickListener {

    /**
     * Pager whose page indexes are assumed to follow the order of Titles.list_Channels; while it
     * is null, a matched click moves nothing because of the safe call.
     */
    var viewPager: ViewPager? = null

    override
    /**
     * Inflates the layout only on the first call and caches it in mainview, so later calls return
     * the same view tree.
     */
    fun getMainView(): View? {
            if (mainview == null) {
                mainview = inflater.inflate(R.layout.main_all3, null)
            }
            return mainview
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Skips wiring when the host activity is absent or going away; isDestroyed exists only
        // from API 17, so the version check guards that call.
        if (activity == null || activity!!.isFinishing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity!!.isDestroyed) {
            return
        }
        // Each lookup uses a safe call, so a logo id missing from the layout is skipped rather
        // than failing.
        view!!.findViewById<ImageView>(R.id.ic_logo_icon)?.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ic_logo_1)?.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ic_logo_2)?.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ic_logo_3)?.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ic_logo_4)?.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ic_logo_5)?.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ic_logo_6)?.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ic_logo_7)?.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ic_logo_8)?.setOnClickListener(this)
    }

    override fun init() {
        super.init()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            AppR.id.ic_logo_icon -> view!!.findViewById<VideoDragLayout>(R.id.draglayout_video).open()
            AppR.id.ic_logo_1,
            AppR.id.ic_logo_2,
            AppR.id.ic_logo_3,
            AppR.id.ic_logo_4,
            AppR.id.ic_logo_5,
            AppR.id.ic_logo_6,
            AppR.id.ic_logo_7,
            AppR.id.ic_logo_8 -> {
                // Starts empty and is replaced only for the logos with their own branch; logo 1
                // has no branch and keeps the initial value.
                var id = ""
                if (v?.id == AppR.id.ic_logo_2) {
                    id = Channel.Deep
                } else if (v?.id == AppR.id.ic_logo_3) {
                    id = Channel.FUELTV
                } else if (v?.id == AppR.id.ic_logo_4) {
                    id = Channel.FashionOne
                } else if (v?.id == AppR.id.ic_logo_5) {
                    id = "5a60425cb08dff783b693a22"
                } else if (v?.id == AppR.id.ic_logo_6) {
                    id = Channel.CLUBBINGTV
                } else if (v?.id == AppR.id.ic_logo_7) {
                    id = ""
                } else if (v?.id == AppR.id.ic_logo_8) {
                    id = ""
                }
                // Linear search where item stays -1 until an entry's _id equals id: with six
                // channels and the match at index 3, the loop checks 0 to 3, stops, and the pager
                // goes to page 3.
                var item = -1
                val length = (Titles.list_Channels.size - 1)
                for (i in 0..length) {
                    if (id == Titles.list_Channels[i]._id) {
                        item = i
                        break
                    }
                }
                if (item != -1) {
                    viewPager?.setCurrentItem(item)
                } else {
                    ToastUtil.showToast(context, R.string.not_open_yet)
                }
            }
        }
    }
}
