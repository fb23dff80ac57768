/*
 * Launches the uCrop screen from a fragment to crop the image at uri into destUri, with bottom
 * controls hidden and zoom allowed up to 100x; the result comes back to the fragment.
 */
package app.fragment2

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.refresh.ColorRes
import com.core.common.utils.CommonUtils
import com.yalantis.ucrop.UCrop

object ImageCropper {
    fun startSquareCrop(context: Context, fragment: Fragment, uri: Uri, destUri: Uri) {
        val uCrop = UCrop.of(uri, destUri)
        val options = UCrop.Options().apply {
            setHideBottomControls(true)
            setMaxScaleMultiplier(100f)
        }
        uCrop.withOptions(options)
        // Fixes the crop frame at 3:4 width to height.
        uCrop.withAspectRatio(3f, 4f)
        uCrop.start(context, fragment)
    }

    fun startCircleCrop(context: Context, fragment: Fragment, uri: Uri, destUri: Uri) {
        val uCrop = UCrop.of(uri, destUri)
        val options = UCrop.Options().apply {
            setHideBottomControls(true)
            setMaxScaleMultiplier(100f)
            // Circular dimmed overlay on a 1:1 frame; grid and frame both use ColorRes.cropColor
            // resolved through the application context.
            setCircleDimmedLayer(true)
            setCropGridColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.cropColor))
            setCropFrameColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.cropColor))
        }
        uCrop.withOptions(options)
        uCrop.withAspectRatio(1f, 1f)
        uCrop.start(context, fragment)
    }
}
