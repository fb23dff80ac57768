/*
 * Holds one inflated block member row binding for the adapter.
 */
package blocklist

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BlockMemberItemBinding

class BlockMemberViewHolder(val binding: BlockMemberItemBinding) : RecyclerView.ViewHolder(binding.root)
