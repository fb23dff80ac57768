/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (the library is not served): the one shared player
 * state of the app. It remembers which player view plays (its tag and list position), the mute
 * flag and the init listener; releaseAllVideos stops that player, onPause/onResume pause and
 * resume it. No media engine runs on the JVM, so nothing is decoded.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.IPlayerInitSuccessListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;
    private int playPosition = -22;
    private String playTag = "";
    private boolean needMute = false;
    private IPlayerInitSuccessListener playerInitSuccessListener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stops the player that plays now and forgets it. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        INSTANCE.playPosition = -22;
        INSTANCE.playTag = "";
        if (player != null) {
            player.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume(seek);
        }
    }

    /** Called by a player view when it starts: the one before it is stopped. */
    public void play(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
        playPosition = player.getPlayPosition();
        playTag = player.getPlayTag();
        if (playerInitSuccessListener != null) {
            playerInitSuccessListener.onPlayerInitSuccess(player, null);
        }
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) {
        this.playerInitSuccessListener = listener;
    }
}
