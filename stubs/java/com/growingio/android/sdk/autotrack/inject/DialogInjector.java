/*
 * Stand-in for GrowingIO's autotrack DialogInjector (the GrowingIO SDK is not served): the dialog
 * hooks the app calls; nothing is recorded, so each hook does nothing.
 */
package com.growingio.android.sdk.autotrack.inject;

public final class DialogInjector {
    private DialogInjector() {
    }

    public static void alertDialogShow(android.app.AlertDialog dialog) {
    }

    public static void dialogOnClick(android.content.DialogInterface.OnClickListener listener, android.content.DialogInterface dialog, int which) {
    }
}
