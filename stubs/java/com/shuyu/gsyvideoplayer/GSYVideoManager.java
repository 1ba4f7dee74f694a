// Stand-in for GSYVideoPlayer 1.x's GSYVideoManager: which player holds the (pretend) media player.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    GSYVideoPlayer current;
    int timeOut;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setTimeOut(int timeOut, boolean needTimeOutOther) {
        // needTimeOutOther is ignored here; the library keeps it.
        this.timeOut = timeOut;
    }

    /** The player whose video is prepared, or null. */
    public Object getMediaPlayer() {
        return current;
    }

    public void releaseMediaPlayer() {
        current = null;
    }
}
