/*
 * Base RecyclerView view holder that carries an optional reference to an adapter.
 */
package app.video.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class AdapterHolder(view: View) : RecyclerView.ViewHolder(view) {
    var adapter: RecyclerView.Adapter<*>? = null
}
