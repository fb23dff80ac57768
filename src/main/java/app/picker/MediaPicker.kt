/*
 * Shows a chooser dialog for a file request that carries a ValueCallback of URIs and an accept
 * type, and answers it through that callback. start() stores the callback, type and fallback
 * action. The dialog then routes the user either to the fallback action or to a camera permission
 * check, a camera launch and Luban compression of the captured JPEG. The captured path waits in
 * cameraImagePath between openCamera and onActivityResult, so the host fragment must forward its
 * onActivityResult here. Cancel, denial, launch failure, a non-OK result and a compression error
 * each answer with an empty array.
 */
package app.picker

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.permissiondialog.PermissionHelperByDialog
import app.permissiondialog.PermissionHelperByDialog.Request
import app.resources.ColorResources
import app.resources.StringRes
import text.StringUtils
import app.webview.logger
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.growingio.android.sdk.autotrack.inject.DialogInjector
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class MediaPicker(private val fragment: Fragment) {
    private val TAG = MediaPicker::class.java.simpleName
    /**
     * Compared with the incoming code in onActivityResult to recognise the camera result.
     */
    private val requestCode = 0x1
    private var callback: ValueCallback<Array<Uri>>? = null
    /**
     * Set by createImageFile before the camera starts; onActivityResult needs it because the
     * camera writes to that file rather than returning the image in the result Intent.
     */
    private var cameraImagePath: String? = null
    private var acceptType: String? = null
    /**
     * Run for each chooser entry other than the camera, so the album, file and video choices are
     * left to it.
     */
    private var fallbackAction: (() -> Unit)? = null

    enum class MediaType2(var value: String) {
        Image("image/*"),
        Video("video/*"),
        ALL("*/*");
    }

    fun start(
        callback: ValueCallback<Array<Uri>>?,
        acceptType: String?,
        fallbackAction: (() -> Unit)?
    ) {
        this.callback = callback
        this.acceptType = acceptType
        this.fallbackAction = fallbackAction
        showChooser()
    }

    private fun showChooser() {
        val activity = fragment.activity
        if (activity?.isDestroyed == true) return
        val items = when (acceptType) {
            MediaType2.ALL.value -> arrayOf(CommonUtils.getAppContext().getString(StringRes.choose_file))
            MediaType2.Image.value -> arrayOf(
                CommonUtils.getAppContext().getString(StringRes.take_photo),
                CommonUtils.getAppContext().getString(StringRes.choose_from_album)
            )

            MediaType2.Video.value -> arrayOf(CommonUtils.getAppContext().getString(StringRes.choose_video))
            else -> arrayOf(
                CommonUtils.getAppContext().getString(StringRes.take_photo),
                CommonUtils.getAppContext().getString(StringRes.choose_from_album)
            )
        }
        val builder = AlertDialog.Builder(fragment.activity)
        builder.setItems(items) { dialog, which -> onItemClick(dialog, which) }
        builder.setNegativeButton(fragment.getString(StringRes.cancel)) { dialog, which ->
            onNegativeClick(dialog, which)
        }
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        DialogInjector.alertDialogShow(dialog)
        // getButton is read after show(), once the dialog's buttons exist.
        val button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        button.isAllCaps = false
        button.setTextColor(ContextCompat.getColor(fragment.requireContext(), ColorResources.dialog_cancel_text))
    }

    private fun onItemClick(dialog: DialogInterface, which: Int) {
        DialogInjector.dialogOnClick(null, dialog, which)
        when (which) {
            // Index 0 reaches the camera for image/* and unrecognised patterns; for */* and
            // video/* it goes to fallbackAction.
            0 -> {
                if (acceptType == MediaType2.ALL.value || acceptType == MediaType2.Video.value) {
                    fallbackAction?.invoke()
                } else {
                    checkCameraPermission()
                }
            }

            1 -> fallbackAction?.invoke()
        }
    }

    /**
     * Answers with an empty array so the waiting callback still gets a result when the user backs
     * out.
     */
    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        DialogInjector.dialogOnClick(null, dialog, which)
        dialog.dismiss()
        deliverResult(emptyArray())
    }

    private fun checkCameraPermission() {
        fragment.context?.let {
            // The lambda runs with the Request as receiver, so this is the request.
            PermissionHelperByDialog.getInstance().request(it, arrayOf(Manifest.permission.CAMERA)) {
                setupPermissionRequest(this)
            }
        }
    }

    /**
     * Granted opens the camera; denied answers with an empty array and shows a camera-unavailable
     * toast.
     */
    private fun setupPermissionRequest(request: Request) {
        request.onGranted { onCameraPermissionGranted(emptyList()) }
        request.onDenied { permissions -> onCameraPermissionDenied(permissions) }
    }

    private fun onCameraPermissionGranted(permissions: List<String>) {
        openCamera()
    }

    private fun onCameraPermissionDenied(permissions: List<String>) {
        deliverResult(emptyArray())
        ToastUtils.showToast(fragment.activity?.getString(StringRes.camera_unavailable))
    }

    /**
     * The image goes to a FileProvider content URI whose authority is the package name plus
     * .provider, so com.example.app becomes com.example.app.provider and must match a declared
     * provider. Any exception from file naming, URI lookup or launch answers with an empty array
     * and a toast.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val photoFile = createImageFile()
            val photoURI = FileProvider.getUriForFile(
                fragment.requireContext(),
                fragment.requireContext().packageName + ".provider",
                photoFile
            )
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            fragment.startActivityForResult(takePictureIntent, requestCode)
        } catch (e: Exception) {
            deliverResult(emptyArray())
            ToastUtils.showToast(fragment.getString(StringRes.camera_unavailable))
        }
    }

    /**
     * Names the file by the current time in milliseconds, such as 1234.jpg, under the app's
     * external Pictures directory. It records the absolute path; no file is created here.
     */
    private fun createImageFile(): File {
        val storageDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File(storageDir?.path, "${System.currentTimeMillis()}.jpg")
        cameraImagePath = image.absolutePath
        return image
    }

    /**
     * A non-OK result answers with an empty array whatever its code. An OK result is handled only
     * for this picker's code, and the returned Intent is ignored since the image is already at
     * cameraImagePath.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            deliverResult(emptyArray())
            return
        }
        // Copied to a local because the requestCode parameter shadows the property inside this
        // method.
        val target = this.requestCode
        when (requestCode) {
            target -> {
                compressImage(cameraImagePath)
            }
        }
    }

    /**
     * Passes the URIs to the callback stored by the latest start(); with no callback it does
     * nothing.
     */
    fun deliverResult(results: Array<Uri>) {
        callback?.onReceiveValue(results)
    }

    private fun compressImage(path: String?) {
        logger.info(TAG, "compress :: path = $path")
        if (StringUtils.isEmpty(path)) {
            deliverResult(emptyArray())
            return
        }
        fragment.context?.let {
            Luban.with(it)
                .load(path)
                .ignoreBy(200)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onSuccess(source: String?, newFile: File?) {
                        newFile?.takeIf { it.exists() }?.let {
                            callback?.onReceiveValue(arrayOf(Uri.fromFile(it)))
                        }
                    }

                    override fun onStart() {}

                    override fun onError(source: String?, e: Throwable?) {
                        deliverResult(emptyArray())
                    }
                }).launch()
        }
    }
}
