/*
 * Shows a list of users in a RecyclerView, one row per UserListItemBean, and reports taps and row
 * attachment to a single ItemClickListener. The caller fills items and sets the listener.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills its avatar, status, level
 * icons, paid-list state, nickname, nation and language, and wires the click handlers.
 * getItemCount and onViewAttachedToWindow read the same items list, so its size bounds both the
 * rows shown and the attach events sent.
 */
package com.quararo.iwee.live.ui.tabmine

import text.StringUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.OnlineStatus
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.GiftDrawableMapper
import com.quararo.iwee.live.data.UserListItemBean
import app.config3.ConfigManager
import databinding.LiveUserListItemLayoutBinding
import image.ImageLoader
import res.R
import router.Router

class TabUserListAdapter(private val mContext: Context) : RecyclerView.Adapter<TabUserListAdapter.ViewHolder>() {

    interface ItemClickListener {
        // eventType: 1=item tap, 2=paid icon tap, 3=item attached to window
        fun onItemEvent(eventType: Int, position: Int)
    }

    /**
     * Nullable; a null list counts as zero rows. Assigning a new list does not itself refresh the
     * RecyclerView.
     */
    var items: MutableList<UserListItemBean>? = null
    private var listener: ItemClickListener? = null

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new binding wrapper is made from the holder's view on every bind, since ViewHolder
        // keeps only the raw view.
        val binding = LiveUserListItemLayoutBinding.bind(holder.view)
        items?.let { list ->
            list[position]?.let { itemData ->
                ImageLoader.loadImage(binding.avatar, itemData.avatar, isCircle = true)

                // A null status is looked up as code 0. Any value other than the three strings
                // gets the transparent shape, so a recycled row never keeps the previous user's
                // icon.
                val statusValue = OnlineStatus.codeToValue(itemData.status ?: 0)
                when (statusValue) {
                    "active" -> binding.statusIcon.setImageResource(R.drawable.icon_online_active)
                    "online" -> binding.statusIcon.setImageResource(R.drawable.icon_online_normal)
                    "busy" -> binding.statusIcon.setImageResource(R.drawable.icon_online_busy)
                    else -> binding.statusIcon.setImageResource(R.drawable.shape_transparent)
                }

                // Wealth level icon: opens the configured web page
                val wealthLevel = itemData.wealth_level?.level ?: 0
                // A missing level counts as 0, which hides the icon, but the drawable is still set
                // for that level.
                binding.levelIcon.isVisible = wealthLevel > 0
                binding.levelIcon.setImageResource(GiftDrawableMapper.getPackageStyleResId(wealthLevel))
                binding.levelIcon.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        // The separator depends on whether the configured URL already has a query.
                        // "/p" becomes "/p?__t=<millis>", while "/p?a=1" becomes
                        // "/p?a=1&__t=<millis>". The timestamp makes the URL differ on every tap.
                        val separator = if (ConfigManager.requireConfigStore().memberSetConstant.wealthLevel.contains("?")) "&" else "?"
                        val finalUrl = "${ConfigManager.requireConfigStore().memberSetConstant.wealthLevel}${separator}__t=${System.currentTimeMillis()}"
                        Router.navigate(
                            "/webview",
                            "no_title" to true,
                            "url" to finalUrl,
                            "from_page" to "\u76f4\u64ad\u9875\u9762"
                        )
                    }
                })

                // Intimacy level icon
                val intimacyLevel = itemData.member_intimacy?.level ?: 0
                binding.intimacyIcon.isVisible = intimacyLevel > 0
                binding.intimacyIcon.setImageResource(GiftDrawableMapper.getPrimaryResId(intimacyLevel))

                // Paid list status decides the icon and whether the chat button is enabled
                val paidListStatus = itemData.chat_info?.paid_list_status
                when {
                    // Status 4 is the only value that enables the chat button. Statuses 2 and 3
                    // show the unlock icon. Anything else, including null, shows the lock icon.
                    paidListStatus == 4 -> {
                        binding.paidIcon.setImageResource(R.drawable.icon_paid_list_active)
                        binding.chatButton.isEnabled = true
                    }
                    paidListStatus == 3 || paidListStatus == 2 -> {
                        binding.paidIcon.setImageResource(R.drawable.icon_paid_list_unlock)
                        binding.chatButton.isEnabled = false
                    }
                    else -> {
                        binding.paidIcon.setImageResource(R.drawable.icon_paid_list_lock)
                        binding.chatButton.isEnabled = false
                    }
                }

                binding.nicknameText.text = itemData.nickname

                // Nation info
                if (!StringUtils.isEmpty(itemData.nation_flag) && !StringUtils.isEmpty(itemData.nation)) {
                    binding.nationIcon.visibility = View.VISIBLE
                    binding.nationText.visibility = View.VISIBLE
                    binding.nationText.text = "${itemData.nation_flag} ${itemData.nation}"
                } else {
                    binding.nationIcon.visibility = View.GONE
                    binding.nationText.visibility = View.GONE
                }

                if (!StringUtils.isEmpty(itemData.language)) {
                    binding.languageText.visibility = View.VISIBLE
                    binding.languageText.text = itemData.language
                } else {
                    binding.languageText.visibility = View.GONE
                }

                // These listeners are replaced on every bind, so a recycled view never fires for
                // the row it showed before.
                binding.root.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        // The position is read when the tap happens, not taken from the bind
                        // argument, so it follows any moves since the bind. It can be -1 for a row
                        // that has been removed, and it is passed on without a check.
                        listener?.onItemEvent(1, holder.bindingAdapterPosition)
                    }
                })

                binding.paidIcon.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        listener?.onItemEvent(2, holder.bindingAdapterPosition)
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.live_user_list_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Skips holders with no adapter position (-1) and positions past the current list. For
        // example, a holder at position 7 stays attached after items shrinks to 5 entries.
        if (holder.bindingAdapterPosition != -1 && holder.bindingAdapterPosition < (items?.size ?: 0)) {
            listener?.onItemEvent(3, holder.bindingAdapterPosition)
        }
    }

    companion object
}
