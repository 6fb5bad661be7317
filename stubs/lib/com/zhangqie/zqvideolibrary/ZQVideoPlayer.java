// Stand-in for the ZQVideo player library: the app only asks it to stop every playing video when
// the user leaves a screen. No video player is built here, so nothing can be playing.
package com.zhangqie.zqvideolibrary;

public class ZQVideoPlayer {

    private ZQVideoPlayer() {
    }

    /** Stops and releases every playing video; with no player here there is none, so it does nothing. */
    public static void releaseAllVideos() {
    }
}
