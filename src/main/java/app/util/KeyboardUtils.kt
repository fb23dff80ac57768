/*
 * Wraps InputMethodManager calls. Each method returns quietly when the views it needs are missing,
 * and the alias methods only forward to hideKeyboard or hideKeyboardAndClear.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for an input view.
 */
object KeyboardUtils {
    private fun imm(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun showKeyboard(activity: Activity?, view: View?) {
        if (activity == null || view == null) return
        // The view takes focus first, since the input method works with the focused view.
        view.requestFocus()
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View?) {
        if (view == null) return
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(activity: Activity?, view: View?) {
        // With no view given, the activity's focused view is used; if neither exists, nothing
        // happens.
        val target = view ?: activity?.currentFocus ?: return
        imm(target.context).hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun closeKeyboard(activity: Activity?, view: View?) = hideKeyboard(activity, view)

    /** Hides the keyboard and takes the focus off the view. */
    fun hideKeyboardAndClear(activity: Activity?, view: View?) {
        hideKeyboard(activity, view)
        // Focus is cleared only on the passed view, not on the currentFocus fallback used for
        // hiding.
        view?.clearFocus()
    }

    fun hideKeyboardAndClearFocus(activity: Activity?, view: View?) = hideKeyboardAndClear(activity, view)
}
