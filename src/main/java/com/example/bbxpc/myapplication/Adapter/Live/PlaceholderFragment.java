/*
 * Shows one video as a page: its cover, title, duration text and position number, all read from
 * the arguments set by newInstance. One instance acts as a factory: newInstance copies its
 * listener into each page it makes. Each page calls that listener with its position when tapped.
 */
package com.example.bbxpc.myapplication.Adapter.Live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.garvebex.Utils.TimeUtils;

/**
 * One loop video of the deck: its cover, title and length; a tap tells the listener its position.
 * newInstance makes the page for a video and hands it this fragment's listener.
 */
public class PlaceholderFragment extends Fragment {
    public interface OnLiveClickListenner {
        void onLiveClick(int position);
    }

    /**
     * Not kept in the arguments, so a page that Android recreates by itself has no listener and
     * its taps are ignored.
     */
    private OnLiveClickListenner listener;

    public void setOnLiveClickListenner(OnLiveClickListenner listener) {
        this.listener = listener;
    }

    public Fragment newInstance(VideosBean video, int position) {
        PlaceholderFragment page = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putSerializable("video", video);
        args.putInt("position", position);
        page.setArguments(args);
        // Copied at creation, so set the listener on the factory before making pages; later
        // changes do not reach pages already made.
        page.listener = listener;
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_page, container, false);
        // The arguments must come from newInstance; without them getArguments() is null and this
        // line throws.
        VideosBean video = (VideosBean) getArguments().getSerializable("video");
        final int position = getArguments().getInt("position");
        ((TextView) view.findViewById(R.id.tv_title)).setText(video.getTitle());
        ((TextView) view.findViewById(R.id.tv_time)).setText(TimeUtils.millisToString2(video.getDuration()));
        ((TextView) view.findViewById(R.id.tv_sign)).setText(String.valueOf(position));
        Glide.with(this).load(video.getCover()).placeholder(R.mipmap.pic_loadingscreen_small).centerCrop()
                .into((ImageView) view.findViewById(R.id.iv_picture));
        // The position is read from the arguments, so it stays right after the view is recreated.
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onLiveClick(position);
        });
        return view;
    }
}
