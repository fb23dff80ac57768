/*
 * Base class for the views of a MultiStateContainer. createView builds the view and bindView fills
 * it using an optional Int.
 */
package ui.statepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.core.uikit.view.statepage.MultiStateContainer

abstract class StatePageAdapter {

    /**
     * Must return a non-null view.
     */
    abstract fun createView(context: Context, inflater: LayoutInflater, parent: MultiStateContainer): View

    abstract fun bindView(view: View, `object`: Int?)
}
