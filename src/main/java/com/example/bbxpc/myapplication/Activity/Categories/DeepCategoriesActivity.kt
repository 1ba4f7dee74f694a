/*
 * Hosts a second-level category screen showing one VideoListFragment, filtered by the channel and
 * category ids from the launching intent's extras, with the name extra as the title. initView
 * calls initFragment, which adds the fragment to the frameLayout container; onDestroy removes it.
 */
package com.example.bbxpc.myapplication.Activity.Categories

import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import com.example.bbxpc.myapplication.Activity.Base.BaseActivity
import com.example.bbxpc.myapplication.Activity.Main.MainFragment.VideoListFragment
import com.example.bbxpc.myapplication.Bean.Value
import com.example.bbxpc.myapplication.R

/**
 * 二级分类
 */

class DeepCategoriesActivity : BaseActivity() {

    var videoListFragment: VideoListFragment? = null

    /**
     * Each extra is read on first use, and a missing key falls back to an empty string.
     */
    private val channelId: String by lazy { intent.extras.getString("channelId") ?: "" }
    private val categoriesId: String by lazy { intent.extras.getString("categoriesId") ?: "" }
    private val name: String by lazy { intent.extras.getString("name") ?: "" }

    /**
     * A new transaction on each read, since a committed one can't be committed again.
     */
    private val transaction: FragmentTransaction get() = supportFragmentManager.beginTransaction()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_deep2)
        super.onCreate(savedInstanceState)
        title = name
        setStatusView(R.color.black)
    }

    override fun initData() {
    }

    override fun initView(status: Value.ObservableStatus?) {
        initFragment()
    }


    fun initFragment() {
        // The getter is read once so that add, show and commit all act on one transaction; another
        // read would start a separate one.
        val transaction = transaction
        // The fragment is built and added only on the first call; later calls just show the
        // existing instance.
        if (videoListFragment == null) {
            videoListFragment = VideoListFragment::class.java.newInstance()
            videoListFragment?.execute_setUserVisibleHint = true
            videoListFragment?.channelId = channelId
            videoListFragment?.categoriesid = categoriesId
            transaction.add(R.id.frameLayout, videoListFragment)
        }
        transaction.show(videoListFragment)
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        // This is a fresh transaction, because the one from initFragment has already been
        // committed.
        transaction.remove(videoListFragment).commitAllowingStateLoss()
        super.onDestroy()
    }
}
