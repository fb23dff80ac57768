/*
 * Stand-in for GrowingIO's autotrack ViewClickInjector (the GrowingIO SDK is not served): the
 * click hook the app calls; clicks are not recorded, so it does nothing.
 */
package com.growingio.android.sdk.autotrack.inject;

public final class ViewClickInjector {
    private ViewClickInjector() {
    }

    public static void viewOnClick(android.view.View.OnClickListener listener, android.view.View view) {
    }
}
