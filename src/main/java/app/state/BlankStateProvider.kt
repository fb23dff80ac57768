/*
 * A state page adapter that shows a plain empty View, giving a blank page with nothing to bind.
 */
package app.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.core.uikit.view.statepage.MultiStateContainer
import ui.statepage.StatePageAdapter

class BlankStateProvider : StatePageAdapter() {
    override fun createView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View {
        return View(context)
    }

    /**
     * Nothing is bound because the view has no content.
     */
    override fun bindView(view: View, position: Int?) {
    }
}
