/*
 * Inflates the error-state layout. On bind it looks up the message, icon and retry button views
 * and fills them from the shared config. Those view references are set only in bindView, so the
 * public setters do nothing before the first bind, and bindView overwrites anything they set
 * earlier. A tap on the retry button calls the registered retry listener, if there is one.
 */
package app.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.refresh.IdRes
import app.refresh.LayoutRes
import com.core.uikit.view.statepage.MultiStateContainer
import com.core.uikit.view.stateview.StateTextView
import ui.statepage.MultiStateConfigHolder
import ui.statepage.StatePageAdapter

class ErrorStateProvider : StatePageAdapter() {

    fun interface OnRetryListener {
        fun onRetry()
    }

    private var retryListener: OnRetryListener? = null
    /**
     * This is cached from the bound view and is null until bindView runs.
     */
    private var errorMessageView: TextView? = null
    private var retryButton: StateTextView? = null
    private var icon: ImageView? = null
    private var context: Context? = null

    override fun createView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        this.context = context
        return inflater.inflate(LayoutRes.errorState, container, false)
    }

    override fun bindView(view: View, position: Int?) {
        // findViewById returns null when an id is absent, which turns the matching setter into a
        // no-op.
        errorMessageView = view.findViewById(IdRes.errorMessage)
        icon = view.findViewById(IdRes.errorIcon)
        retryButton = view.findViewById(IdRes.retryButton)
        MultiStateConfigHolder.run {
            setErrorMessage(getConfig().errorMsg)
            setIcon(getConfig().errorIcon)
            setButtonBackgroundColor(getConfig().buttonColor)
        }
        // The handler reads retryListener at click time, so setRetryListener works before or after
        // binding.
        retryButton?.setOnClickListener { onRetryClick(it) }
    }

    private fun onRetryClick(view: View) {
        retryListener?.let {
            retryListener!!.onRetry()
        }
    }

    fun setRetryListener(retry: OnRetryListener) {
        retryListener = retry
    }

    fun setButtonBackgroundColor(color: Int) {
        // color is a color resource id, and both the context from createView and the button from
        // bindView must be present.
        context?.let {
            retryButton?.run {
                setNormalBackgroundColor(ContextCompat.getColor(it, color))
            }
        }
    }

    fun setIcon(iconRes: Int) {
        icon?.setImageResource(iconRes)
    }

    fun setErrorMessage(errorMsg: String) {
        errorMessageView?.text = errorMsg
    }
}
