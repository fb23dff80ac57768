/*
 * Holds one row's view binding so FilterAdapter can reach that row's icon and title views.
 */
package com.core.uikit.view.makeup.beautypanel

import androidx.recyclerview.widget.RecyclerView

import databinding.FilterItemBinding

internal class FilterViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root)
