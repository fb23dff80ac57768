/*
 * Binds one swipe card per Member. Each bind builds a short list of VideoPic entries: an optional
 * leading video, then album pictures, or else the avatar. That one list is shared by the
 * ViewPager2 page adapter, the VideoPicBarAdapter indicator strip and the prev/next click
 * handlers. The entries' isChecked flag records the current page: the buttons read it, move the
 * pager, rewrite it and refresh the bar. Pager setup is posted through MainThread.runDelayedOnMain
 * after the bind and is tagged so a stale post on a recycled holder is skipped, while clicks and
 * the first row's page view go to the tracking helpers.
 */
package com.quararo.swipe.adapter

import analytics.EventTracker
import analytics2.Event
import app.live.DeviceModelChecker
import app.task.MainThread
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CustomEventTracker
import com.quararo.swipe.bean.VideoPic
import com.quararo.swipe.viewholder.VideoViewHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import databinding.FemaleItemBinding
import app.permission.safeGetListItem
import app.resources.ProfileRouter
import router.Router

class FemaleAdapter(
    private val title: String?,
    private val titleCn: String?,
    private val items: List<Member>,
) : RecyclerView.Adapter<FemaleAdapter.FemaleItemViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The member's hashCode is the id, so equal members give equal ids; a position outside the
        // list gives 0.
        return items.safeGetListItem(position)?.hashCode()?.toLong() ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FemaleItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binding = holder.binding
        val member = items.safeGetListItem(position)

        binding.vp2Player.visibility = View.VISIBLE

        val videoPics = ArrayList<VideoPic>()

        // Example: one video and five pictures on a non-legacy device yield video, picture 1,
        // picture 2, picture 3; on a legacy device the video is skipped and pictures 1 to 4 are
        // used, with picture 1 checked.
        var size = member?.upload_video?.size ?: 0
        if (size > 0 && !DeviceModelChecker.isLegacyDevice) {
            val videoPic0 = VideoPic()
            videoPic0.video = member?.upload_video.safeGetListItem(0)
            videoPic0.isChecked = true
            videoPic0.type = 1
            videoPics.add(videoPic0)
        }

        member?.album?.pictures?.forEachIndexed { _, item ->
            val v = VideoPic()
            v.picture = item
            // Only the first entry added is checked, and only when no video was added before it.
            v.isChecked = videoPics.size == 0
            v.type = 2

            // The cap of four covers the whole list, video included; later pictures are still
            // visited but dropped.
            if (videoPics.size < 4) {
                videoPics.add(v)
            }
        }

        // The avatar fallback guarantees the pager at least one page.
        if (videoPics.size == 0) {
            val pic = VideoPic()
            pic.avatar = member?.avatar
            pic.isChecked = videoPics.size == 0
            pic.type = 2
            videoPics.add(pic)
        }

        var barAdapter: VideoPicBarAdapter? = null

        val videoBinding = binding.rvBar
        // The indicator strip is built only for the first row and only with two or more entries,
        // using one grid column per entry; otherwise barAdapter stays null and the notify calls
        // below do nothing.
        if (videoPics.size > 1 && position == 0) {
            barAdapter = VideoPicBarAdapter(videoPics)
            val manager = GridLayoutManager(videoBinding.context, videoPics.size)
            videoBinding.layoutManager = manager
            videoBinding.adapter = barAdapter
            binding.rvBar.visibility = View.VISIBLE
        } else {
            binding.rvBar.visibility = View.GONE
        }

        // Prev button
        binding.prevView.setOnClickListener(object : NoDoubleClickListener(200) {
            override fun onNoDoubleClick(view: View?) {
                var currentIndex = 0
                // The last checked entry is taken as current; if none is checked it stays 0.
                for (i in videoPics.indices) {
                    if (videoPics[i].isChecked) {
                        currentIndex = i
                    }
                }
                if (currentIndex - 1 >= 0) { // Ensure position is valid
                    binding.vp2Player.setCurrentItem(currentIndex - 1, false)
                    var selectIndex = 0
                    for (i in videoPics.indices) {
                        videoPics[i].isChecked = (i == currentIndex - 1)
                        if (videoPics[i].isChecked) {
                            selectIndex = i
                        }
                    }
                    // The bar reads the same VideoPic objects, so a full refresh is enough to move
                    // its highlight.
                    barAdapter?.notifyDataSetChanged()
                    //滑动到第一位

                    if (videoPics.size > 0) {
                        // Returning to a leading video on the first row restarts it after 100 ms,
                        // because moving forward off entry 0 releases all videos.
                        if (videoPics[0].type == 1 && position == 0 && selectIndex == 0) {
                            binding.vp2Player.post {
                                playPageDelayed(binding.vp2Player, 0, 100)
                            }
                        }
                    }
                }
                // Already on the first entry, nothing moves and the card wobbles instead.
                if (currentIndex == 0) {
                    val set = AnimatorSet()
                    set.play(wobbleAnimatorOf(binding.root, "rotationY"))
                    set.start()
                }

                EventTracker.trackAppClick(
                    title,
                    titleCn,
                    "last_photo",
                    "上一张照片",
                    null,
                    targetMemberId = member?.member_id
                );
            }
        })

        // Next button
        binding.nextView.setOnClickListener(object : NoDoubleClickListener(200) {
            override fun onNoDoubleClick(view: View?) {
                var currentIndex = 0
                for (i in videoPics.indices) {
                    if (videoPics[i].isChecked) {
                        currentIndex = i
                    }
                }
                if (currentIndex + 1 < videoPics.size) { // Ensure position is valid

                    binding.vp2Player.setCurrentItem(currentIndex + 1, false)
                    for (i in videoPics.indices) {
                        videoPics[i].isChecked = (i == currentIndex + 1)
                    }
                    barAdapter?.notifyDataSetChanged()
                    // Leaving entry 0 on a device where isLegacyDevice() is false calls GSYVideoManager.releaseAllVideos().
                    if (currentIndex == 0 && !DeviceModelChecker.isLegacyDevice) {
                        GSYVideoManager.releaseAllVideos()
                    }
                }
                // On the last entry the card wobbles; with a single entry both buttons wobble.
                if (currentIndex == videoPics.size - 1) {
                    val set = AnimatorSet()
                    set.play(wobbleAnimatorOf(binding.root, "rotationY"))
                    set.start()
                }
                EventTracker.trackAppClick(
                    title,
                    titleCn,
                    "next_photo",
                    "下一张照片",
                    null,
                    targetMemberId = member?.member_id
                )
            }
        })


        // 查看个人详情
        binding.detailView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The detail screen is opened with member id, while the tracking call reports
                // member_id.
                Router.build("/member/detail")
                    .withString("member_id", member?.id)
                    .withString(
                        "jump_type", "swipe_list"
                    ).navigate()
                EventTracker.trackAppClick(
                    title,
                    titleCn,
                    "to_glance_detail",
                    "查看个人详情",
                    null,
                    targetMemberId = member?.member_id
                )
            }
        })

        val nickname = member?.nickname ?: "";
        binding.tvNickname.text = nickname
        binding.onlineView.visibility = if (member?.is_online == true) View.VISIBLE else View.GONE

        binding.badgeView.visibility = View.GONE
        binding.markView.visibility = View.GONE

        // 国籍国旗
        val country = member?.nation
        val flag = member?.national_flag;
        binding.tvNation.setText("${flag} ${country}")

        // The row position is the argument passed to runDelayedOnMain for the pager setup. The
        // pager's tag marks this bind's pages, so a setup left from an earlier bind of a recycled
        // holder does nothing.
        binding.vp2Player.tag = videoPics
        MainThread.runDelayedOnMain(position.toLong()) {
            // Identity comparison: only the exact list set by the latest bind passes, even if an
            // older list holds equal entries.
            if (binding.vp2Player.tag !== videoPics) return@runDelayedOnMain
            // 初始化VideoPager
            val videoPagerAdapter = VideoPagerAdapter(videoPics)
            binding.vp2Player.adapter = videoPagerAdapter

            // Two pages on each side of the current one are kept attached.
            binding.vp2Player.offscreenPageLimit = 2;
            // Swiping is off so pages change only through the buttons, which keep isChecked in
            // step with the pager.
            binding.vp2Player.isUserInputEnabled = false;
            if (videoPics.size > 0) {
                //当前第一个是视频&&当前第一项
                if (videoPics[0].type == 1 && position == 0 && !ProfileRouter.isRestricted()) {
                    binding.vp2Player.post {
                        playPageDelayed(binding.vp2Player, 0, 10)
                    }
                }
            }
        };

        // Sent on every bind of row 0, so rebinding that row sends page_view again.
        if (position == 0) {
            val eventId = "page_view"
            val event = Event(eventId)
            event.putBoolean("\$is_login_id", false)
            event.putString("\$title", this.title)
            event.putString("title_cn", this.titleCn)
            event.putString("target_member_id", member?.member_id)
            event.putString("target_user_id", member?.id)
            CustomEventTracker.trackEventFromJson(event)
        }

    }

    /**
     * 延迟播放ViewPager指定的页面
     */
    private fun playPageDelayed(page: ViewPager2, index: Int, time: Long) {
        // After the delay, ViewPager2's first child is its internal RecyclerView; only a page
        // already laid out as a VideoViewHolder starts playing, otherwise nothing happens.
        page.postDelayed({
            val recyclerView = page.getChildAt(0) as? RecyclerView
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(index)
            if (viewHolder is VideoViewHolder) {
                viewHolder.binding?.player?.startPlayLogic()
            }
        }, time)
    }

    /**
     * 摇晃阈值动画属性
     * @param view 摇晃动画执行的view
     */
    private fun wobbleAnimatorOf(view: View, animatorName: String): ObjectAnimator {
        // Rotation goes 0, -3, 0, 3, 0 over 150 ms, one left-right shake that ends where it
        // started.
        val objectAnimator0 =
            ObjectAnimator.ofFloat(view, animatorName, 0.0f, -3.0f, 0.0f, 3.0f, 0.0f)
        objectAnimator0.duration = 150
        objectAnimator0.interpolator = AccelerateInterpolator()
        return objectAnimator0
    }

    inner class FemaleItemViewHolder(val binding: FemaleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FemaleItemViewHolder {
        val itemBinding = FemaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FemaleItemViewHolder(
            itemBinding
        )
    }
}
