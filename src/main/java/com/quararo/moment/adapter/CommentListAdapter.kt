/*
 * Binds top-level comment rows in a RecyclerView and reports user actions through the `listener`
 * lambda. Each row shows the poster's avatar (with an animated SVGA frame or a static one),
 * nickname, online or busy marker, text, a relative or absolute time, and like state and count.
 * Replies appear either as a tappable count or, once `hasExpand` is set, in a nested
 * `CommentSecondListAdapter`. Nested actions come back through `dispatchAction`, which passes the
 * parent comment and the reply to the same listener. Apart from setting `hasExpand`, the adapter
 * never changes the items, so likes and counts change only when the caller updates `items` and
 * rebinds.
 */
package com.quararo.moment.adapter

import momentres.DrawableResources
import app.moment.StringResources
import app.resources.ProfileRouter
import app.util.TimeUtils
import com.core.common.bean.commom.CommentListItem
import com.core.common.bean.commom.CommentListItem.CommentSecondItem
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ListUtils
import text.StringUtils
import svga.SvgaResolver
import databinding.CommentItemBinding
import svga.SvgaPlayer
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date

/**
 * 评论适配器
 * 用于展示评论列表
 */
class CommentListAdapter(
    val context: Context,
    val items: ArrayList<CommentListItem>,
    var highlightId: Int?,
    var listener: ((actionType: Int, item: CommentListItem, commentSecondItem: CommentSecondItem?, position: Int) -> Unit)?
) : RecyclerView.Adapter<CommentListAdapter.CommentViewHolder>() {

    /**
     * Action codes passed as the listener's first argument. The values are not contiguous, and
     * `dispatchAction` also sends a literal 7, so the listener must match these exact numbers.
     */
    companion object {
        // 点赞操作
        private const val LIKE_OPERATE = 1
        // 打开回复操作
        private const val OPEN_REPLY_OPERATE = 2
        // 展开回复操作
        private const val EXPAND_REPLY_OPERATE = 8
        // 点击评论头像
        private const val COMMENT_AVATAR_OPERATE = 6
        // 评论昵称操作
        private const val COMMENT_NICK_NAME_OPERATE = 9
    }

    /**
     * Holds the generated view binding, so `onBindViewHolder` reaches every child view through
     * `holder.binding`.
     */
    inner class CommentViewHolder(val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        /**
         * Passes `false` for attachToParent because RecyclerView adds the row view to the parent
         * itself.
         */
        val binding = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val binding = holder.binding
        // When this lookup yields null, nothing in the row is rebound and no click listeners are
        // set.
        val item = ListUtils.getItem(items, position)
        // 设置头像框效果
        if (item != null) {
            // The avatar, nickname and status views are set only when `member_info` is present.
            item.member_info?.let { member ->
                // 检查是否有动态SVG
                if (member.avatar_frame?.dynamic_url?.isNotEmpty() == true) {
                    // The frame's `dynamic_url` is prefixed with "svga_res/" and resolved against
                    // the application context. The result is passed as the animation source, and
                    // the static frame URL goes alongside it.
                    val svgFileName = SvgaResolver.resolve(CommonUtils.getAppContext(), "svga_res/" + member.avatar_frame?.dynamic_url)
                    binding.avatarView.showAvatarWithUrl(
                        member.avatar,
                        member.avatar_frame?.static_url,
                        svgFileName,
                        true,
                        0.9f,
                    )
                } else {
                    binding.avatarView.showAvatarStatesWithUrl(
                        member.avatar,
                        member.avatar_frame?.static_url,
                        true,
                        0.9f,
                    )
                }
                // Only the values "online" and "busy" show the status indicator, each with its own
                // background. Any other value, or a null `online`, hides it.
                binding.nicknameText.text = member.nickname.toString()
                // 设置在线状态
                val onlineStatus = member.online?.getStatusValue()
                // 只在线上和忙碌状态时显示状态指示器
                if (onlineStatus == "online") {
                    // 设置在线状态
                    binding.statusIndicator.visibility = View.VISIBLE
                    binding.statusBackground.setBackgroundResource(DrawableResources.ONLINE_STATUS)
                } else if (onlineStatus == "busy") {
                    // 设置忙碌状态
                    binding.statusIndicator.visibility = View.VISIBLE
                    binding.statusBackground.setBackgroundResource(DrawableResources.BUSY_STATUS)
                } else {
                    // 离线状态或未知状态，隐藏状态指示器
                    binding.statusIndicator.visibility = View.GONE
                }
            }
            
            
            // 设置评论内容
            if (!StringUtils.isEmpty(item.comment)) {
                // Both branches set visibility because row holders are recycled, so a row without
                // text must hide a view that an earlier comment made visible.
                binding.commentText.visibility = View.VISIBLE
                binding.commentText.text = item.comment
            } else {
                binding.commentText.visibility = View.GONE
            }
            
            // 设置评论创建时间
            val commentCreatedAt = item.comment_created_at ?: 0L
            // `comment_created_at` is in seconds (it is multiplied by 1000 below). Null or 0 hides
            // the time view.
            if (commentCreatedAt > 0) {
                binding.timeText.visibility = View.VISIBLE
                
                // 获取当前时间
                val currentTime = System.currentTimeMillis()
                // 转换为毫秒时间戳
                val commentTimeMillis = commentCreatedAt * 1000
                // 计算时间差
                val timeDiff = currentTime - commentTimeMillis
                
                // 获取日期key并检查是否同一天
                val dateKey = TimeUtils.toDateKey(commentCreatedAt)
                // Only comments on the same day, judged from the date key of the seconds value,
                // get relative text. Other days show the full date with the year.
                val timeText = if (TimeUtils.isSameDay(dateKey)) {
                    // 同一天：1小时内显示X分钟前，1-4小时显示X小时前，4小时以上显示MM-dd HH:mm
                    when {
                        // 1小时内显示X分钟前
                        timeDiff < 60 * 60 * 1000 -> {
                            // 转换为秒（四舍五入）
                            val seconds = (timeDiff / 1000.0 + 0.5).toInt()
                            // Seconds are rounded, then divided into whole minutes. Example: a
                            // difference of 150,400 ms gives 150 s and 2 minutes, so the plural
                            // text shows 2. Anything under 120 s, including a negative difference
                            // from a future timestamp, gives 1 or less and shows the singular text
                            // with 1.
                            val minutes = seconds / 60 % 60
                            if (minutes <= 1) {
                                CommonUtils.getAppContext().getString(StringResources.SECONDS_AGO_ONE, 1)
                            } else {
                                CommonUtils.getAppContext().getString(StringResources.SECONDS_AGO_MANY, minutes)
                            }
                        }
                        // 1-4小时显示X小时前
                        timeDiff < 4 * 60 * 60 * 1000 -> {
                            // 转换为小时（四舍五入）
                            val hours = (timeDiff / 1000.0 + 0.5).toInt() / 3600
                            // Hours are truncated after rounding to seconds. Example: 9,000,000 ms
                            // gives 9000 s, then 9000 / 3600 = 2, so "2 hours". Differences from 1
                            // h up to just under 2 h give 1 and use the singular text.
                            if (hours <= 1) {
                                CommonUtils.getAppContext().getString(StringResources.HOURS_AGO_ONE, 1)
                            } else {
                                CommonUtils.getAppContext().getString(StringResources.HOURS_AGO_MANY, hours)
                            }
                        }
                        // 4小时以上显示MM-dd HH:mm
                        else -> {
                            TimeUtils.format(
                                Date(commentTimeMillis),
                                "MM-dd HH:mm"
                            )
                        }
                    }
                } else {
                    // 不同天：显示完整日期 yyyy-MM-dd HH:mm
                    TimeUtils.format(
                        Date(commentTimeMillis),
                        "yyyy-MM-dd HH:mm"
                    )
                }
                
                binding.timeText.text = timeText
            } else {
                binding.timeText.visibility = View.GONE
            }
            
            // 设置点赞状态
            if (item.is_liked == true) {
                // The icon is set in both branches so a recycled row never keeps the previous
                // comment's like state.
                binding.likeButton.setImageResource(DrawableResources.LIKED_ICON)
            } else {
                binding.likeButton.setImageResource(DrawableResources.UNLIKED_ICON)
            }
            
            // 设置点赞数量
            binding.likeCountText.text = if (item.liked_count == null) {
                "0"
            } else {
                // A null `liked_count` shows "0".
                item.liked_count.toString()
            }
            
            // 设置回复数量
            val replyCount = item.reply_count ?: 0
            // There are three reply states. With no replies, both reply views are hidden. When
            // collapsed, the count text shows. When expanded, the nested list shows, or nothing
            // shows if `second_items` is null or empty.
            if (replyCount > 0) {
                if (item.hasExpand) {
                    binding.expandText.visibility = View.GONE
                    if (item.second_items != null && item.second_items!!.isNotEmpty()) {
                        binding.secondRecycler.visibility = View.VISIBLE
                        // A new nested adapter and layout manager are created on every bind. Its
                        // callback ignores the third argument and routes actions through
                        // `dispatchAction` with this row's comment and holder.
                        val commentSecondAdapter = CommentSecondListAdapter(
                            context,
                            item,
                            item.second_items,
                            highlightId,
                        ) { actionType, commentSecondItem, _ ->
                            // 统一处理所有操作，传递当前评论
                            dispatchAction(actionType, item, commentSecondItem, holder)
                        }
                        
                        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        binding.secondRecycler.layoutManager = linearLayoutManager
                        binding.secondRecycler.adapter = commentSecondAdapter
                    } else {
                        binding.secondRecycler.visibility = View.GONE
                    }
                } else {
                    binding.expandText.visibility = View.VISIBLE
                    // A count of exactly 1 uses the singular string, and larger counts use the
                    // plural.
                    if (replyCount > 1) {
                        binding.expandText.text = CommonUtils.getAppContext().getString(StringResources.REPLY_COUNT_MANY, replyCount)
                    } else {
                        binding.expandText.text = CommonUtils.getAppContext().getString(StringResources.REPLY_COUNT_ONE, replyCount)
                    }
                    binding.secondRecycler.visibility = View.GONE
                }
            } else {
                binding.expandText.visibility = View.GONE
                binding.secondRecycler.visibility = View.GONE
            }
            
            // 点赞按钮点击事件
            binding.likeButton.setOnClickListener(object : NoDoubleClickListener() {
                // `bindingAdapterPosition` is read at click time, so it reflects later moves. It
                // is `RecyclerView.NO_POSITION` once the holder is no longer bound to an item.
                override fun onNoDoubleClick(view: View) {
                    // 调用点赞接口
                    listener?.let { listener ->
                        listener.invoke(LIKE_OPERATE, item, null, holder.bindingAdapterPosition)
                    }
                    
                    // 点赞动画播放
                    val isLiked = item.is_liked == true
                    // `is_liked` is read after the listener has run. If the listener updates the
                    // item synchronously, this check sees the new value.
                    if (!isLiked) {
                        // 显示动画视图
                        binding.likeAnimView.visibility = View.VISIBLE
                        
                        // 使用SvgaLoader播放动画
                        SvgaPlayer.play(
                            CommonUtils.getAppContext(),
                            "moment_like.svga",
                            binding.likeAnimView,
                            1, // 动画执行1次
                            object : SvgaPlayer.Callback {
                                override fun onStart(isPlaying: Boolean) {
                                    // 暂时为空实现
                                }
                                
                                // The animation plays once, and the view is hidden when it ends,
                                // whether or not it was cancelled.
                                override fun onFinish(isCancelled: Boolean) {
                                    // 动画执行完毕，隐藏动画视图
                                    binding.likeAnimView.visibility = View.GONE
                                }
                            }
                        )
                    }
                }
            })

            // 展开消息点击事件
            binding.expandText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // The flag is set before the listener runs, but this adapter does not rebind
                    // the row itself. The nested list appears on the row's next bind.
                    item.hasExpand = true
                    listener?.let { listener ->
                        listener.invoke(EXPAND_REPLY_OPERATE, item, null, holder.bindingAdapterPosition)
                    }
                }
            })

            // 评论项点击 - 打开回复列表/主评论操作
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                // A tap on the row reports `OPEN_REPLY_OPERATE` with a null reply, which tells it
                // apart from the same action coming from a nested reply.
                override fun onNoDoubleClick(view: View) {
                    listener?.let { listener ->
                        listener.invoke(OPEN_REPLY_OPERATE, item, null, holder.bindingAdapterPosition)
                    }
                }
            })

            // 评论头像
            binding.avatarView.setOnClickListener(object : NoDoubleClickListener() {
                // An avatar tap both notifies the listener and opens the poster's profile. The
                // member id passed is null when `member_info` is null.
                override fun onNoDoubleClick(view: View) {
                    // 通知头像点击
                    listener?.let { listener ->
                        listener.invoke(COMMENT_AVATAR_OPERATE, item, null, holder.bindingAdapterPosition)
                    }
                    // 打开用户主页
                    ProfileRouter.openProfile(
                        memberId = item.member_info?.id,  // 目标用户的member_id
                        source = "comment_list"
                    )
                }
            })
        }
    }

    override fun getItemCount(): Int {
        // The count comes straight from `items`. Binding looks each position up through
        // `ListUtils.getItem` and skips the row when the lookup yields null.
        return items.size
    }

    /**
     * 点击项转发
     */
    private fun dispatchAction(actionType: Int, item: CommentListItem, commentSecondItem: CommentSecondItem, holder: CommentViewHolder) {
        // Only the avatar, nickname and open-reply codes from the nested adapter are forwarded,
        // and any other code is dropped. Open-reply becomes 7, so the listener can tell it apart
        // from a top-level open-reply (2). The position passed is the parent row's position, not
        // the reply's.
        when (actionType) {
            COMMENT_AVATAR_OPERATE -> listener?.invoke(COMMENT_AVATAR_OPERATE, item, commentSecondItem, holder.bindingAdapterPosition)
            COMMENT_NICK_NAME_OPERATE -> listener?.invoke(COMMENT_NICK_NAME_OPERATE, item, commentSecondItem, holder.bindingAdapterPosition)
            // 二级评论的打开回复操作转发为7
            OPEN_REPLY_OPERATE -> listener?.invoke(7, item, commentSecondItem, holder.bindingAdapterPosition)
        }
    }
}
