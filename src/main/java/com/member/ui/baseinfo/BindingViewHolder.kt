/*
 * Holds a data binding as a RecyclerView row holder, rooted at its view.
 */
package com.member.ui.baseinfo

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
