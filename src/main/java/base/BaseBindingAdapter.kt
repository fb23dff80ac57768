/*
 * Turns an observable list into RecyclerView rows that each keep their layout's data binding. The
 * list callback is added on attach and removed on detach, so list edits notify rows only while a
 * RecyclerView uses the adapter. onCreateViewHolder wraps the inflated binding in a BindingHolder,
 * and both bind paths unwrap it for onBindItem.
 */
package base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over an ObservableArrayList: each row is a data-binding layout (getLayoutId) that
 * onBindItem fills. Changes to the list notify the adapter, so a view model that fills the list
 * updates the rows. rebind is true when the row is bound again with payloads (a partial update).
 */
abstract class BaseBindingAdapter<T, B : ViewDataBinding>(
    val context: Context,
    val items: ObservableArrayList<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list instance as items, not a copy, so edits through either name reach the rows.
     */
    val dataList: ObservableArrayList<T>
        get() = items

    private val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>?) = notifyDataSetChanged()

        override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)

        override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)

        // A move is reported as a full data-set change, so every visible row is bound again
        // instead of receiving one move notice.
        override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) =
            notifyDataSetChanged()

        override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
    }

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun onBindItem(binding: B, item: T, position: Int, rebind: Boolean)

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        items.addOnListChangedCallback(listCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items.removeOnListChangedCallback(listCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden here, so viewType is RecyclerView's default 0 unless a
        // subclass overrides it. The adapter's own context inflates the row.
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(context), getLayoutId(viewType), parent, false)
        return BindingHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingHolder<B>).binding
        onBindItem(binding, items[position], position, false)
        // Applies the binding's changes at once, so the row shows the new item before it is drawn
        // rather than one frame later.
        binding.executePendingBindings()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind, so the call falls back to the two-argument version with
        // rebind false.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Partial update: rebind is true and, unlike the full bind, executePendingBindings is not
        // called here.
        onBindItem((holder as BindingHolder<B>).binding, items[position], position, true)
    }

    class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
