/*
 * Stand-in for PhotoView (com.bm.library, not served): an ImageView whose zoom gestures can be
 * switched on; the stand-in keeps the switch and shows the image as a plain ImageView.
 */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean enabled = false;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enable() {
        enabled = true;
    }

    public void disenable() {
        enabled = false;
    }

    public boolean isEnable() {
        return enabled;
    }
}
