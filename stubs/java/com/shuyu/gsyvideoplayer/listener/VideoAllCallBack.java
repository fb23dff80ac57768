/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (the library is not served): the player's state
 * callbacks that the app's players use.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
