/*
 * Shows a screen of channel logo images and reacts to taps on them. initView places the large logo
 * from the screen size, fills a table that links each logo's view id to a channel id, and makes
 * this fragment the click listener for all eleven logos. onClick finds the tapped logo's channel
 * id in that table and looks for it among the pager channels in Titles.list_Channels. When it is
 * found, the externally set viewPager moves to that page; the "all" id opens the drag layout
 * instead, and any other id shows a toast.
 */
package com.example.bbxpc.myapplication.Activity.Friend

import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.app.myapplication.Activity.Base.MyFragment
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity
import com.example.bbxpc.myapplication.Adapter.AllAdapter
import com.example.bbxpc.myapplication.Bean.Titles
import com.example.bbxpc.myapplication.R
import com.example.bbxpc.myapplication.widget.DragLayout.VideoDragLayout
import com.obdalia.myutils.Utils.ToastUtil
import com.garvebex.Utils.NavigationBarUtils
import com.example.bbxpc.myapplication.Bean.Channel

class AllFragment2 : MyFragment(), View.OnClickListener {

    /**
     * Table of eleven entries, one per logo, in position order 0 to 10; onClick searches it by
     * view id to find the tapped logo's channel id.
     */
    private val list = ArrayList<AllAdapter.ALLData>()
    /**
     * Public, so the owner must assign it; while it is null a matching click does nothing and
     * still returns.
     */
    var viewPager: ViewPager? = null

    /**
     * Inflates the layout only on the first call and returns the cached view after that, so
     * repeated calls share one view tree.
     */
    override fun getMainView(): View? {
        if (getMainview() == null) {
            setMainview(getInflater().inflate(R.layout.main_all2, null))
            setHide(false)
        }
        return getMainview()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initView() {
        super.initView()
        // isDestroyed exists only from API 17, so the version check comes before the call; the
        // method returns early when there is no live activity to measure.
        if (getActivity() == null || getActivity().isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed()) {
            return
        }

        var para_ic_logo_icon = getFlayout()?.findViewById<ImageView>(R.id.ic_logo_icon)?.layoutParams as RelativeLayout.LayoutParams
        // The top margin is 12.6% of the screen height less a 60dp dimension and the navigation
        // bar; e.g. (1920 - 180 - 120) * 0.126 = 204.12, which becomes 204 px.
        var top: Double = ((getActivity()as BaseActivity).height-getContext().resources.getDimension(R.dimen.DIMEN_60DP) -  NavigationBarUtils.getVirtualBarHeigh(getContext())) * 0.126
        // For a width of 1080, 1080 * 0.224 = 241.92, truncated to 241 px; the same value is used
        // for both the left and the right margin.
        var left: Double = (getActivity()as BaseActivity).width * 0.224
        para_ic_logo_icon.topMargin = top.toInt()
        para_ic_logo_icon.leftMargin = left.toInt()
        para_ic_logo_icon.rightMargin = left.toInt()
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_icon)?.layoutParams=para_ic_logo_icon

        // Clearing first keeps the table at eleven entries if initView runs more than once.
        list.clear()

        // The range is inclusive, so the loop runs eleven times and each entry's list index equals
        // its position.
        for (i in 0..10) {
            var data: AllAdapter.ALLData = AllAdapter.ALLData()
            data.setPosition(i)
            when (i) {
                0 -> {
                    data.setChannelId(Channel.LIVE)
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_0)
                }
                1 -> {
                    data.setChannelId(Channel.Deep)
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_1)
                }
                2 -> {
                    data.setChannelId(Channel.WLC)
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_2)

                }
                3, -> {
                    data.setChannelId(Channel.FashionOne)
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_3)
                }
                4, -> {
                    data.setChannelId("5a60425cb08dff783b693a22")
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_4)
                }
                5, -> {
                    data.setChannelId(Channel.CLUBBINGTV)
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_5)
                }
                6, -> {
                    data.setChannelId(Channel.FUELTV)
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_6)
                }
                7, -> {
                    data.setChannelId("")
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_7)
                }
                8, -> {
                    data.setChannelId("")
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_8)
                }
                9, -> {
                    data.setChannelId("")
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_9)
                }
                10, -> {
                    // "all" is the value onClick checks to open the drag layout rather than switch
                    // pages.
                    data.setChannelId("all")
                    data.setViewid(com.garvebex.fashionworld.R.id.ic_logo_icon)
                }
            }
            list.add(data)
        }

        // Every logo sends its clicks to this fragment's onClick, which tells them apart by view
        // id.
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_icon)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_0)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_1)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_2)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_3)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_4)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_5)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_6)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_7)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_8)?.setOnClickListener(this)
        getFlayout()?.findViewById<ImageView>(R.id.ic_logo_9)?.setOnClickListener(this)

    }


    override fun init() {
        super.init()
    }


    override fun onClick(v: View?) {
        when (v?.getId()) {
            com.garvebex.fashionworld.R.id.ic_logo_icon, com.garvebex.fashionworld.R.id.ic_logo_0, com.garvebex.fashionworld.R.id.ic_logo_1, com.garvebex.fashionworld.R.id.ic_logo_2, com.garvebex.fashionworld.R.id.ic_logo_3, com.garvebex.fashionworld.R.id.ic_logo_4, com.garvebex.fashionworld.R.id.ic_logo_5, com.garvebex.fashionworld.R.id.ic_logo_6, com.garvebex.fashionworld.R.id.ic_logo_7, com.garvebex.fashionworld.R.id.ic_logo_8, com.garvebex.fashionworld.R.id.ic_logo_9 -> {
                var Otheropen: Boolean = false

                // Falls back to entry 0 if no table entry has the clicked view's id.
                val listIndex = list.indices.firstOrNull { list.get(it).getViewid() == v!!.getId() } ?: 0
                // Switch to the pager page of the matching channel
                for (i in 0..Titles.list_Channels.size - 1) {
                    // The channel ids are compared case-sensitively, and the search stops at the
                    // first pager channel that matches.
                    if (list.get(listIndex).getChannelId().equals(Titles.list_Channels.get(i)._id, false)) {
                        if (viewPager != null) {
                            viewPager?.setCurrentItem(i)
                        }
                        return
                    }
                }
                // This branch is reached only when no pager channel matched the tapped logo's id.
                if (Otheropen || list.get(listIndex).getChannelId().equals("all", false)) {
                    (getView().findViewById<VideoDragLayout>(R.id.draglayout_video)).open()
                } else {
                    ToastUtil.showToast(getContext(), R.string.not_open_yet)
                }
            }
        }
    }

}
