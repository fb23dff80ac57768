/*
 * Builds a single-button alert dialog whose button sends the user to the store listing of the
 * running app's package. It tries the store's market scheme first and falls back to the web page
 * when no activity can handle that scheme.
 */
package com.core.update.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.core.update.R

/**
 * The app's own forced-update dialog: its one button opens the app's page in Google Play.
 */
class UpdateImmediateDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.services_update_title)
            .setMessage(R.string.services_update_immediate_message)
            .setPositiveButton(R.string.services_update_now) { _, _ -> openStore() }
            .create()
    }

    private fun openStore() {
        // Returns quietly once the fragment is no longer attached, since there is then no context
        // to read the package from.
        val context = context ?: return
        // Read from the context, so the listing opened belongs to whichever package is running.
        val packageName = context.packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    companion object {
        fun newInstance(): UpdateImmediateDialog = UpdateImmediateDialog()
    }
}
