/*
 * A transparent, full-screen activity that runs a runtime-permission request for a caller and
 * reports the outcome through a PermissionCallback. start puts the callback in a companion field
 * and the permission names in the intent. onCreate passes both to a PermissionPresenter, which is
 * built with this activity as its PermissionView. System results under PERMISSION_REQUEST_CODE go
 * back to the presenter. The callback is static state shared by all instances, and a destroy that
 * finishes the activity clears it only if it is still the one this instance took.
 */
package com.core.permission.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import image.ImageLoader
import app.permission.callback.PermissionCallback
import app.permission.databinding.PermissionActivityBinding
import app.permission.databinding.PermissionItemBinding
import app.permission.util.LayoutIds
import app.permission.util.LogProvider
import app.permission.util.PermissionHelper
import app.permission2.PermissionConfig
import permission.PermissionPresenter
import permission.PermissionView

internal class PermissionActivity : AppCompatActivity(), PermissionView {


    companion object {

        /**
         * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult
         * forwards only results that carry this code.
         */
        private const val PERMISSION_REQUEST_CODE = 0x11

        private const val PERMISSIONS = "permissions"

        /**
         * Static because an intent cannot carry a callback object; a second start before the first
         * activity's onCreate replaces it, so both instances then report to the newer callback.
         */
        private var listener: PermissionCallback? = null

        fun start(
            context: Context,
            permissions: Array<out String>?,
            listener: PermissionCallback?
        ) {
            this.listener = listener
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(PERMISSIONS, permissions)
            // A non-activity context, such as an Application, needs FLAG_ACTIVITY_NEW_TASK to
            // start an activity.
            if (context !is Activity) {
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    private val TAG = PermissionActivity::class.java.simpleName

    /**
     * Built at construction with this activity as the view and the group info from
     * PermissionHelper.
     */
    private val presenter =
        PermissionPresenter(this, PermissionHelper.getPermissionGroupInfo())

    private var binding: PermissionActivityBinding? = null

    /**
     * Records which static callback this instance took, so onDestroy can tell whether a later
     * start has replaced it.
     */
    private var requestListener: PermissionCallback? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the splash screen library
        // requires.
        this.installSplashScreen()
        super.onCreate(savedInstanceState)
        // A zero enter animation together with the transparent window below makes the activity
        // look like an overlay on the caller's screen.
        overridePendingTransition(0, 0);
        with(window) {
            // The layout flags let the content draw behind the status bar, which is made
            // transparent.
            decorView.systemUiVisibility = (decorView.systemUiVisibility
                    or SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            setFormat(PixelFormat.RGBA_8888)
            decorView.fitsSystemWindows = false
            statusBarColor = Color.TRANSPARENT
        }

        binding =
            DataBindingUtil.setContentView<PermissionActivityBinding?>(this, LayoutIds.permissionActivity)
        // This is null if start was given null or the extra is missing, and it is passed to the
        // presenter unchanged.
        val permissions = intent.getStringArrayExtra(PERMISSIONS)

        requestListener = listener
        presenter.requestPermissions(permissions, listener)
    }

    override fun onDestroy() {
        // isFinishing skips recreation after a configuration change, and the identity check keeps
        // a newer start's callback from being cleared.
        if (isFinishing && listener === requestListener) {
            listener = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is swallowed while the permission flow is running
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("ResourceAsColor")
    override fun showDesc(configs: List<PermissionConfig?>?) {
        // The configs are not read: the window is made transparent and the description panel stays
        // hidden.
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        binding?.descLayout?.visibility = View.GONE
    }

    /**
     * Inflates one permission row and fills in its icon, title and description; a null config
     * gives null.
     */
    private fun createDescView(config: PermissionConfig?): View? {
        if (config != null) {
            val view = LayoutInflater.from(this).inflate(LayoutIds.permissionItem, null, false)
            val permissionItemBinding = PermissionItemBinding.bind(view)
            ImageLoader.load(permissionItemBinding.icon, config.icon)
            permissionItemBinding.title.text = config.title
            permissionItemBinding.desc.text = config.desc
            return view
        }
        return null
    }

    override fun close() {
        LogProvider.getLogger().info(TAG, "close::")
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The spread copies the Array<out String> into the Array<String> that the presenter
            // takes.
            presenter.onRequestPermissionsResult(arrayOf(*permissions), grantResults)
        }
    }

    /**
     * Requests every given permission in a single system prompt under PERMISSION_REQUEST_CODE, and
     * the answer comes back in onRequestPermissionsResult.
     */
    override fun requestPermissionsCompat(permissions: Array<String>) {
        permissions?.let {
            ActivityCompat.requestPermissions(
                this,
                it,
                PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun shouldShowRequestPermissionRationaleCompat(permission: String?): Boolean {
        // The permission must not be null, because `!!` throws a NullPointerException otherwise.
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission!!)
    }

    /**
     * Gives PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app.
     */
    fun checkSelfPermissionCompat(permission: String): Int {
        return ContextCompat.checkSelfPermission(this, permission)
    }
}
