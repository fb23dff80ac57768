/*
 * Inflates the empty-state layout and, on bind, fills it from the shared MultiStateConfigHolder
 * config: icon, message, button text and button color. createView must run before the setters,
 * because each one writes through the binding and does nothing while it is null. The color setter
 * also needs the stored context. A button click calls the registered listener, if there is one.
 */
package app.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.EmptyStateBinding
import com.core.uikit.view.statepage.MultiStateContainer
import ui.statepage.MultiStateConfigHolder
import ui.statepage.StatePageAdapter

class EmptyStateProvider : StatePageAdapter() {

    fun interface OnEmptyButtonClickListener {
        fun onClick()
    }

    private var binding: EmptyStateBinding? = null
    private var listener: OnEmptyButtonClickListener? = null
    private var context: Context? = null

    override fun createView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        this.context = context
        // Passing false returns the root unattached to the container.
        binding = EmptyStateBinding.inflate(inflater, container, false)
        return binding?.root as View
    }

    override fun bindView(view: View, position: Int?) {
        // These values overwrite anything set earlier through the public setters.
        MultiStateConfigHolder.run {
            setIcon(getConfig().emptyIcon)
            setEmptyMessage(getConfig().emptyMsg)
            setButtonText(getConfig().emptyButtonMsg)
            setButtonBackgroundColor(getConfig().buttonColor)
        }
        // The handler reads listener at click time, so a listener set after binding is still used.
        binding?.button?.setOnClickListener { onButtonClick(it) }
    }

    private fun onButtonClick(view: View) {
        listener?.let {
            listener!!.onClick()
        }
    }

    fun setButtonBackgroundColor(color: Int) {
        // color is a color resource id, resolved through the context saved in createView.
        context?.let {
            binding?.button?.run {
                setNormalBackgroundColor(ContextCompat.getColor(it, color))
            }
        }
    }

    fun setButtonListener(listener: OnEmptyButtonClickListener) {
        this.listener = listener
        // The button is shown only if the binding exists, so calling this before createView leaves
        // its visibility unchanged.
        binding?.button?.run {
            visibility = View.VISIBLE
        }
    }

    fun setButtonText(emptyButtonMsg: String) {
        binding?.button?.text = emptyButtonMsg
    }

    fun setIcon(icon: Int) {
        binding?.icon?.setImageResource(icon)
    }

    fun setEmptyMessage(emptyMsg: String) {
        binding?.emptyMessage?.run {
            visibility = View.VISIBLE
            text = emptyMsg
        }
    }

    fun setSubMessage(subMsg: String) {
        binding?.subMessage?.run {
            visibility = View.VISIBLE
            text = subMsg
        }
    }
}
