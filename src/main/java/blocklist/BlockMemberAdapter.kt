/*
 * Shows each blocked member as a row with nickname and avatar, and hands taps on the row's action
 * button back to the caller through onItemClick. The adapter reads the list it was given on every
 * bind and count, so changes to that list appear once the adapter is notified.
 */
package blocklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BlockMemberItemBinding
import app.permission.safeGetListItem
import image.ImageLoader
import app.log.DrawableRes
import com.core.common.bean.member.BlockMember
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class BlockMemberAdapter(
    private val members: ArrayList<BlockMember>,
    private var onItemClick: (Int, BlockMember) -> Unit
) : RecyclerView.Adapter<BlockMemberViewHolder>() {

    private var context: Context? = null

    private fun ensureContext(parent: ViewGroup) {
        if (context == null) {
            context = parent.context
        }
    }

    override fun onBindViewHolder(holder: BlockMemberViewHolder, position: Int) {
        // When safeGetListItem gives null, the row keeps whatever an earlier bind put in it.
        val item = members.safeGetListItem(position) ?: return
        holder.binding.tvNickname.text = item.nickname.orEmpty()
        ImageLoader.loadImage(holder.binding.ivAvatar, item.avatar_url, DrawableRes.avatarPlaceholder, true)
        holder.binding.btnAction.setOnClickListener(View.OnClickListener { view ->
            ViewClickInjector.viewOnClick(null, view)
            // Passes the position captured at bind time, not the holder's current position.
            onItemClick(position, item)
        } )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockMemberViewHolder {
        ensureContext(parent)
        val binding = BlockMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockMemberViewHolder(binding)
    }

    override fun getItemCount(): Int = members.size
}
