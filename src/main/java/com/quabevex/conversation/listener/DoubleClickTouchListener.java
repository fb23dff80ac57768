/*
 * Turns double taps on a view into an EventDoubleClick posted through EventBusHelper: every touch
 * is fed to a GestureDetector, built on first touch from that view's context and then reused, and
 * onTouch returns false so the event still reaches the view's own handling.
 */
package com.quabevex.conversation.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.garsavo.event.EventDoubleClick;

import eventbus.EventBusHelper;

public class DoubleClickTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private GestureDetector helper;
    private String tabTag;

    public DoubleClickTouchListener(String tag) {
        this.tabTag = tag;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        EventBusHelper.post(new EventDoubleClick());
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.helper == null) {
            this.helper = new GestureDetector(view.getContext(), this);
        }
        this.helper.onTouchEvent(event);
        return false;
    }
}
