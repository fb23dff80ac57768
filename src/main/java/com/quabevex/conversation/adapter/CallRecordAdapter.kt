/*
 * Binds a list of call records to RecyclerView rows. Each row shows the peer's display name,
 * wealth-level badge, start time, avatar with an optional animated frame, online-status icon and
 * free-call marker. It also shows a duration line whose text, icon and name colour depend on the
 * adapter-wide view type and the record's sub-status. Callers fill the public records list,
 * onCreateViewHolder inflates bindings, and onBindViewHolder repaints a row from one record. Taps
 * on the call button, video button or avatar go back through clickListener with an action code and
 * the record, while the level badge opens a web page through Router instead.
 */
package com.quabevex.conversation.adapter

import res.BubbleDrawables
import res.StringRes
import app.config3.ConfigManager
import databinding.CallRecordItemBinding
import com.core.common.utils.CommonUtils
import com.core.common.utils.DateUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.common.bean.member.LevelIntimacy
import com.core.common.bean.member.OnlineStatus
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.garsavo.bean.net.CallRecordBean
import svga.SvgaResolver
import router.Router
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor's viewType is fixed for the adapter's lifetime and picks the duration branch in
 * onBindViewHolder for every row; it is separate from the viewType argument RecyclerView passes to
 * onCreateViewHolder, which is not used there.
 */
class CallRecordAdapter(
    var context: Context,
    private val viewType: Int,
    val clickListener: ((Int, CallRecordBean.CallRecord) -> Unit)?
) : RecyclerView.Adapter<CallRecordAdapter.ViewHolder>() {

    /**
     * Row source for the adapter; getItemCount reads its size and nothing in this class changes
     * it, so code that edits the list must also notify the adapter.
     */
    val records = mutableListOf<CallRecordBean.CallRecord>()

    /**
     * Name colour for connected outcomes; highlightColor below marks outcomes shown with the
     * not-connected text.
     */
    private var nameColor = Color.parseColor("#3B374E")
    private var highlightColor = Color.parseColor("#FF0064")

    companion object

    class ViewHolder(val binding: CallRecordItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflates against parent so the row gets its layout params, but with attachToRoot false
         * because RecyclerView attaches the row itself.
         */
        val binding = CallRecordItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ele = records[position] ?: return
        // A non-empty note_name replaces the nickname; a null or empty note name falls back to
        // nickname.
        ele.let { info ->

            if (info.note_name.isNullOrEmpty())
                holder.binding.nameText.text = info.nickname
            else
                holder.binding.nameText.text = info.note_name

            // A missing wealth_level counts as level 0, and any level of 0 or below hides the
            // badge.
            val levelIntimacyMe: LevelIntimacy? = info.wealth_level
            var levelValueMe = 0

            if (levelIntimacyMe != null) {
                levelValueMe = levelIntimacyMe.level
            }
            val giftLevelImageView = holder.binding.levelIcon;

            if (levelValueMe > 0) {
                giftLevelImageView.visibility = View.VISIBLE
            } else
                giftLevelImageView.visibility = View.GONE

            // The badge image is set even while hidden, so the mapper is also called with 0.
            giftLevelImageView?.setImageResource(
                GiftDrawableMapper.getPackageStyleResId(
                    levelValueMe
                )
            )
            giftLevelImageView.setOnClickListener(object :
                com.core.common.listeners.NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // If the configured level URL already holds a "?", the timestamp is joined
                    // with "&", otherwise it opens the query with "?"; e.g. a base ending in
                    // /level becomes /level?__t=<millis>, while /level?a=1 becomes
                    // /level?a=1&__t=<millis>.
                    val separator = if (ConfigManager.requireConfigStore().memberSetConstant.level.contains("?")) "&" else "?"
                    // timestamp parameter keeps the webview from serving a cached page
                    val url =
                        "${ConfigManager.requireConfigStore().memberSetConstant.level}${separator}__t=${System.currentTimeMillis()}"

                    // Opens the page on the webview route with no title bar and passes the source
                    // page name along.
                    Router.open(
                        "/webview",
                        "no_title" to true,
                        "url" to url,
                        "from_page" to "消息页面",
                    )
                }
            })



            // start_at holds seconds and is scaled to milliseconds before formatting as month-day
            // hour:minute; e.g. 90 becomes 90000.
            holder.binding.timeText.text =
                DateUtils.formatUnixTime(info.start_at * 1000L, "MM-dd HH:mm")


            // A null frame or an empty dynamic_url shows the avatar with only the static frame;
            // otherwise the dynamic name is resolved under svga_res/ and passed together with the
            // static URL.
            if (info.avatar_frame?.dynamic_url.isNullOrEmpty()) {
                holder.binding.avatarView.showAvatarStatesWithUrl(
                    info.avatar,
                    info.avatar_frame?.static_url
                )
            } else {
                var path = "svga_res/${info.avatar_frame?.dynamic_url}"
                var svgaPath = SvgaResolver.resolve(
                    CommonUtils.getAppContext(), path
                )
                holder.binding.avatarView.showAvatarWithUrl(
                    info.avatar,
                    info.avatar_frame?.static_url,
                    svgaPath
                )
            }

            // Branches on the adapter-wide viewType rather than on the record, so every row in one
            // adapter takes the same branch; values other than 1, 3 and 4 leave the duration text,
            // its icon and the name colour untouched.
            when (viewType) {
                // Type 1 always shows the not-connected text in the highlight colour; the
                // sub-status only picks the left icon, with 0 giving callStatusIcon, 2 giving
                // callStatusIconAlt, and other values setting no icon.
                1 -> {
                    var durationValue = CommonUtils.getAppContext()
                        .getString(StringRes.callNotConnected)
                    holder.binding.durationText.text = String.format(durationValue)
                    holder.binding.nameText.setTextColor(highlightColor)
                    when (info.call_sub_status) {
                        0 -> {
                            holder.binding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    BubbleDrawables.callStatusIcon
                                ), null, null, null
                            )
                        }

                        2 -> {
                            holder.binding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    BubbleDrawables.callStatusIconAlt
                                ), null, null, null
                            )
                        }
                    }
                }

                3 -> {
                    // Type 3 maps the sub-status to the outcome. Values 1 and 3 show source and
                    // duration in the normal colour, while 0 and 2 show the not-connected text in
                    // the highlight colour. Values 1 and 0 use callStatusIcon, and 3 and 2 use
                    // callStatusIconAlt.
                    when (info.call_sub_status) {
                        1 -> {
                            // Text is source and duration joined by one space; e.g. a source "X"
                            // and duration "05:12" give "X 05:12".
                            holder.binding.durationText.text =
                                String.format(
                                    "%s %s",
                                    info.source,
                                    info.call_duration
                                )
                            // When source equals the localized duration label the left icon is
                            // cleared; any other source, including null, gets callStatusIcon.
                            if (info.source?.equals(
                                    context.getString(StringRes.callDurationLabel)
                                ) == true)
                                holder.binding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            else
                                holder.binding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        context,
                                        BubbleDrawables.callStatusIcon
                                    ), null, null, null
                                )
                            holder.binding.nameText.setTextColor(nameColor)
                        }

                        3 -> {
                            holder.binding.durationText.text =
                                String.format(
                                    "%s %s",
                                    info.source,
                                    info.call_duration
                                )
                            // Same label check as sub-status 1, but a non-matching source gets
                            // callStatusIconAlt instead.
                            if (info.source?.equals(
                                    context.getString(StringRes.callDurationLabel)
                                ) == true)
                                holder.binding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            else
                                holder.binding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        context,
                                        BubbleDrawables.callStatusIconAlt
                                    ), null, null, null
                                )
                            holder.binding.nameText.setTextColor(nameColor)
                        }

                        // Sub-status 0 and 2 differ only in the icon they set.
                        0 -> {
                            var durationValue = CommonUtils.getAppContext()
                                .getString(StringRes.callNotConnected)
                            holder.binding.durationText.text = String.format(durationValue)
                            holder.binding.nameText.setTextColor(highlightColor)
                            holder.binding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    BubbleDrawables.callStatusIcon
                                ), null, null, null
                            )
                        }

                        2 -> {
                            var durationValue = CommonUtils.getAppContext()
                                .getString(StringRes.callNotConnected)
                            holder.binding.durationText.text = String.format(durationValue)
                            holder.binding.nameText.setTextColor(highlightColor)
                            holder.binding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    BubbleDrawables.callStatusIconAlt
                                ), null, null, null
                            )

                        }
                    }
                }

                // Type 4 always shows the localized duration label followed by the duration in the
                // normal colour and does not set a left icon.
                4 -> {
                    holder.binding.durationText.text = String.format(
                        "%s %s", context.getString(
                            StringRes.callDurationLabel
                        ), info.call_duration
                    )
                    holder.binding.nameText.setTextColor(nameColor)
                }

            }


            // Any status that codeToValue does not map to "active", "busy" or "online" shows the
            // offline icon.
            when (OnlineStatus.codeToValue(info.status)) {
                "active" -> {
                    holder.binding.statusIcon.setImageResource(BubbleDrawables.statusActive)
                }

                "busy" -> {
                    holder.binding.statusIcon.setImageResource(BubbleDrawables.statusBusy)
                }

                "online" -> {
                    holder.binding.statusIcon.setImageResource(BubbleDrawables.statusOnline)
                }

                else -> {
                    holder.binding.statusIcon.setImageResource(BubbleDrawables.statusOffline)
                }
            }

            // Only free equal to 1 shows the free marker and the free call-button image; every
            // other value hides the marker and uses the normal button.
            when (info.free) {
                1 -> {
                    holder.binding.freeView.visibility = View.VISIBLE
                    holder.binding.callButton.setImageResource(BubbleDrawables.callButtonFree)
                }

                else -> {
                    holder.binding.freeView.visibility = View.GONE
                    holder.binding.callButton.setImageResource(BubbleDrawables.callButtonNormal)
                }
            }

            // Listeners are replaced on every bind so each one captures the record currently bound
            // to this row.
            holder.binding.callButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The call button reports action code 0 with the record.
                    clickListener?.invoke(0, info)
                }
            })


            holder.binding.videoButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The video button reports action code 2.
                    clickListener?.invoke(2, info)
                }
            })

            holder.binding.avatarView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The avatar also reports action code 2, the same code as the video button, so
                    // a receiver sees no difference between the two taps.
                    clickListener?.invoke(2, info)
                }
            })
        }
    }

    /**
     * Counts the records list directly, so an empty list shows no rows.
     */
    override fun getItemCount() = records.size

}
