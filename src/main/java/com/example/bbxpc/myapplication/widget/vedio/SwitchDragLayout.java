/*
 * Drag-open panel that lists a video's definition entries in a vertical RecyclerView and switches
 * the player to the chosen one. initView finds the list, setVideoUtils supplies the player holder,
 * and setData builds the adapter and its click handling. A different entry chosen while playing or
 * paused saves the position, releases the shared media player and, 500 ms later, sets up the new
 * URL and seeks to the saved position. Choosing the current entry only shows a toast. Opening the
 * panel moves the highlight to the position VideoUtils reports.
 */
package com.example.bbxpc.myapplication.widget.vedio;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.example.bbxpc.myapplication.Adapter.DefinitionAdapter;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.Utils.VideoUtils;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.obdalia.MyRecyclerview.MyBaseAdapter;
import com.obdalia.mydrawer.BaseDragLayout;

import java.util.ArrayList;
import java.util.List;

public class SwitchDragLayout extends BaseDragLayout {
    RecyclerView mRecyclerView;
    private DefinitionAdapter mDefinitionAdapter;
    protected VideoUtils mVideoUtils;
    protected List<VideosBean.DefinitionsBean> mUrlList;
    protected List<String> list_name;
    private Context mContext;

    public SwitchDragLayout(Context context) {
        super(context);
        mContext = context;
    }

    public SwitchDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
    }

    public SwitchDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public void onViewStatus(boolean isOpen) {
        // Until both setData and setVideoUtils have been called, opening the panel leaves the
        // highlight alone.
        if (isOpen && mDefinitionAdapter != null && mVideoUtils != null) {

            mDefinitionAdapter.setSelector(mVideoUtils.getDefinition_position());
        }
    }

    @Override
    public void onViewOffset(float mOffset) {

    }

    @Override
    public void initView() {
        setContentView(findViewById(R.id.drag_switch));
        // mRecyclerView must be found inside drag_switch here before setData can attach the
        // adapter.
        mRecyclerView = (RecyclerView) getContentView().findViewById(R.id.switch_list);
    }

    public void setVideoUtils(VideoUtils mVideoUtils) {
        this.mVideoUtils = mVideoUtils;
    }

    /**
     * list_name is built in step with mUrlList, so one click position indexes both. Each call
     * builds a new adapter, and mSourcePosition sets the first highlighted row.
     */
    public void setData(final List<VideosBean.DefinitionsBean> mUrlList, int mSourcePosition) {
        this.mUrlList = mUrlList;
        list_name = new ArrayList<>();
        for (int i = 0; i < mUrlList.size(); i++)
            list_name.add(mUrlList.get(i).getDefinition());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mDefinitionAdapter = new DefinitionAdapter(mContext, mUrlList);
        mDefinitionAdapter.setSelector(mSourcePosition);
        mRecyclerView.setAdapter(mDefinitionAdapter);
        mDefinitionAdapter.setOnItemClickListener(new MyBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseAdapter.BaseViewHolder holder, View view, final int position) {
                final String name = list_name.get(position);
                // Compared with the player's current source position, not the adapter highlight,
                // so clicking the row already playing only shows the toast.
                if (mVideoUtils.getPlayer().getSourcePosition() != position) {
                    // In any other state, or with no media player, a click on a different row does
                    // nothing and the panel stays open.
                    if ((mVideoUtils.getPlayer().getCurrentState() == MyStandardGSYVideoPlayer.CURRENT_STATE_PLAYING ||
                            mVideoUtils.getPlayer().getCurrentState() == MyStandardGSYVideoPlayer.CURRENT_STATE_PAUSE) &&
                            GSYVideoManager.instance().getMediaPlayer() != null) {

                        //点击保存当前进度
                        final String url = mUrlList.get(position).getUrl();

                        // Pausing first means the position read next is where playback stopped.
                        // For example, 42000 read here is passed to setSeekOnStart once the new
                        // URL is set up.
                        mVideoUtils.getPlayer().onVideoPause();
                        final long currentPosition = mVideoUtils.getPlayer().getCurrentPositionWhenPlaying();
                        GSYVideoManager.instance().releaseMediaPlayer();
                        mVideoUtils.getPlayer().cancelProgressTimer();
                        mVideoUtils.getPlayer().hideAllWidget();
                        //延迟500毫秒缓冲下
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mVideoUtils.getPlayer().setUp(url, true, null, mVideoUtils.getTitle());
                                mVideoUtils.getPlayer().setSeekOnStart(currentPosition);
                                mVideoUtils.getPlayer().startPlayLogic();
                                // The timer and widgets are hidden again after startPlayLogic, as
                                // they were before the delay.
                                mVideoUtils.getPlayer().cancelProgressTimer();
                                mVideoUtils.getPlayer().hideAllWidget();
                            }
                        }, 500);
                        // The chosen name and position are recorded right away, so VideoUtils
                        // reports the new definition before the new source has started.
                        mVideoUtils.setDefinition(name, position);
                        close();
                    }
                } else {
                    Toast.makeText(getContext(), "已经是 " + name, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
