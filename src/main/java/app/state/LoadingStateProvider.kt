/*
 * Inflates the loading layout. On bind, it sets the loading view's top margin when a value is
 * given, then calls show on it.
 */
package app.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LoadingStateBinding
import com.core.uikit.view.statepage.MultiStateContainer
import ui.statepage.StatePageAdapter

class LoadingStateProvider : StatePageAdapter() {

    private var binding: LoadingStateBinding? = null

    override fun createView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        // It is inflated with no parent, so the root gets no layout params from the container.
        binding = LoadingStateBinding.inflate(inflater)
        return binding?.root as View
    }

    override fun bindView(view: View, position: Int?) {
        // The optional value is applied as the loading view's top margin.
        position?.let {
            (binding?.loadingView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = it
        }
        // show runs on every bind, whether or not a margin was given.
        binding?.loadingView?.show()
    }
}
