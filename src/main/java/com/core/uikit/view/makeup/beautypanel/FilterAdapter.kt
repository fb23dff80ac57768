/*
 * Shows a nullable list of FilterType entries as RecyclerView rows, each with an icon and a title.
 * The row at selectedPosition is drawn with a highlight background and a highlight text colour. A
 * row click records its position as selected and passes it to the registered listener.
 * selectFilter sets the selection from a FilterType. The adapter itself makes no notify call, so
 * the caller must refresh the rows for the highlight to move.
 */
package com.core.uikit.view.makeup.beautypanel

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.common.utils.CommonUtils

import databinding.FilterItemBinding

import resources.ColorResIds
import app.refresh.DrawableResIds
import resources.LayoutResIds

/**
 * 美颜面板滤镜适配器
 *
 */
internal class FilterAdapter(val filters: List<FilterType>?) : RecyclerView.Adapter<FilterViewHolder>() {

    private var listener: OnItemClickListener? = null
    /**
     * This can become -1 when selectFilter gets a filter that is not in the list, and then no row
     * is highlighted.
     */
    var selectedPosition = 0 //选中项的位置，默认为0
        private set
    private var selectedColor = Color.parseColor("#FF0064")

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // When filters is null, getItemCount is 0, so binding never runs with a null list.
        holder.binding.filterIcon.setImageResource(filters?.get(position)?.resId ?: 0)
        holder.binding.filterTitle.setText(filters?.get(position)?.description ?: 0)
        if (selectedPosition == position) {
            holder.binding.filterIcon.setBackgroundResource(DrawableResIds.filterSelectedBackground)
            holder.binding.filterTitle.setTextColor(CommonUtils.appContext.resources.getColor(ColorResIds.filterSelectedText))
        } else {
            holder.binding.filterIcon.setBackgroundResource(0)
            holder.binding.filterTitle.setTextColor(Color.WHITE)
        }
        // The position captured at bind time is both stored and reported to the listener.
        holder.binding.root.setOnClickListener { v ->
            selectedPosition = position
            listener?.onItemClick(v!!, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(LayoutResIds.filterItem, parent, false)
        val binding = FilterItemBinding.bind(view)
        return FilterViewHolder(binding)
    }

    fun selectFilter(filter: FilterType) {
        // indexOf gives -1 for a filter missing from the list, while 0 is used only when the list
        // itself is null.
        selectedPosition = filters?.indexOf(filter) ?: 0
    }

    override fun getItemCount(): Int {
        return filters?.size ?: 0
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
