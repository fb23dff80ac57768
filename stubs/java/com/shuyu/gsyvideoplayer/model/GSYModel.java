/*
 * Stand-in for GSYVideoPlayer's GSYModel (the library is not served): the url a player plays.
 */
package com.shuyu.gsyvideoplayer.model;

public class GSYModel {
    private final String url;

    public GSYModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
