/*
 * RecyclerView view holder base with a nullable adapter reference, null until someone assigns it.
 */
package com.quararo.swipe.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class AdapterViewHolder(view: View): RecyclerView.ViewHolder(view) {
  var adapter: RecyclerView.Adapter<*>? = null
}
