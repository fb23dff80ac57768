/*
 * Stand-in for GSYVideoPlayer's IPlayerInitSuccessListener (the library is not served): told when
 * a player starts, with the player and its model.
 */
package com.shuyu.gsyvideoplayer.listener;

import com.shuyu.gsyvideoplayer.model.GSYModel;

public interface IPlayerInitSuccessListener {
    void onPlayerInitSuccess(Object player, GSYModel model);
}
