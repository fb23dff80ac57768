package com.core.common.listeners;

import android.view.View;

/**
 * The click NoDoubleClickListener lets through. Declared in Java so that implementations may take
 * the view as nullable or not.
 */
public interface NoDoubleClickHandler {
    void onNoDoubleClick(View view);
}
