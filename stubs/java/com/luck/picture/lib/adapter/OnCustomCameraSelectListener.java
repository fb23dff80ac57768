/*
 * Stand-in for the embedded-picker additions of the app's PictureSelector build (not served; the served
 * PictureSelector v2 has no embedded picker): asked when the camera cell is tapped; true = the host handles it.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;

public interface OnCustomCameraSelectListener {
    boolean onCameraSelect(Context context);
}
