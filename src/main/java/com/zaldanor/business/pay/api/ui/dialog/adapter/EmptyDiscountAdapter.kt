/*
 * Adapter that always reports zero items, so RecyclerView never calls onCreateViewHolder, which
 * throws, and never binds a row through it.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EmptyDiscountAdapter : RecyclerView.Adapter<EmptyDiscountAdapter.EmptyViewHolder>() {

    inner class EmptyViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)

    interface EmptyListener {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {

    }

    /**
     * This zero count is the only thing that keeps the throwing onCreateViewHolder from being
     * reached.
     */
    override fun getItemCount(): Int {
        return 0
    }

}
