package com.core.update.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.core.update.R

/**
 * Asks whether to install a downloaded flexible update now; the answer goes to the callback.
 */
class UpdateInstallDialog : DialogFragment() {

    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has no callback, so it closes rather than drop the answer.
        if (savedInstanceState != null && callback == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.services_update_title)
            .setMessage(R.string.services_update_install_message)
            .setPositiveButton(R.string.services_update_restart) { _, _ -> callback?.invoke(true) }
            .setNegativeButton(R.string.services_update_later) { _, _ -> callback?.invoke(false) }
            .create()
    }

    companion object {
        fun newInstance(callback: (Boolean) -> Unit): UpdateInstallDialog =
            UpdateInstallDialog().apply { this.callback = callback }
    }
}
