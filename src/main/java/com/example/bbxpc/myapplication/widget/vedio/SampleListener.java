/*
 * Every callback here has an empty body, so a listener can extend this class and override only the
 * events it handles, such as onPrepared or onQuitFullscreen. The class is not abstract, so an
 * instance can also be passed as is to ignore all of these events.
 */
package com.example.bbxpc.myapplication.widget.vedio;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Empty player callbacks; override the ones needed.
 */
public class SampleListener implements StandardVideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
