/*
 * Shows evaluation tags as text rows, pink when checked and grey otherwise. A tap flips the tag
 * object's checked flag in place, rebinds that row and then passes the tag to the callback, so
 * anyone holding the same tag objects sees the change.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextItemBinding
import com.core.common.bean.live.EvaluationTag

/**
 * The tags of one evaluation side as chips; a tap picks or unpicks the tag ([EvaluationTag.checked])
 * and then tells [onClick].
 */
class TagAdapter(
    private val tags: List<EvaluationTag>,
    private val onClick: (EvaluationTag) -> Unit
) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.binding.textView.text = tag.name
        holder.binding.textView.setTextColor(Color.parseColor(if (tag.checked) "#FF0064" else "#8C878B"))
        holder.binding.root.setOnClickListener {
            tag.checked = !tag.checked
            // bindingAdapterPosition is read at tap time because the holder may have been rebound
            // to another position since the listener was set.
            notifyItemChanged(holder.bindingAdapterPosition)
            onClick(tag)
        }
    }

    override fun getItemCount(): Int = tags.size

    class TagViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
