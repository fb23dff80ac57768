/*
 * Shows each PartyInfo as a cover image, with the room name in a marquee view and a wave animation
 * behind it. A null list gives zero items. A tap first reports the bound position to
 * itemClickCallback, then routes to the live room with that party's live id, room id and mode.
 */
package com.quararo.iwee.live.ui.oioi

import image.ImageLoader
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import resources.PartyCpApplyPlaymateBinding
import app.util.DensityUtils
import binding.WaveMarqueeBinding
import com.core.common.bean.member.PartyInfo
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.ListUtils
import java.util.ArrayList
import router.Router

class OiOiVideoListNewPartyAdapter(private val partyList: ArrayList<PartyInfo>?, val itemClickCallback: (Int) -> Unit) : RecyclerView.Adapter<OiOiVideoListNewPartyAdapter.PartyViewHolder>() {

    override fun getItemCount() = partyList?.size ?: 0

    /**
     * The click listener captures the position from bind time, and that value is what
     * itemClickCallback receives.
     */
    override fun onBindViewHolder(holder: PartyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // partyBean is nullable, so a missing entry leaves an empty room name and routes with null
        // live, room and mode values.
        val partyBean = ListUtils.getItem(partyList, position)
        ImageLoader.load(holder.binding.avatarImage, partyBean?.room_cover)   // 加载封面
        val marqueeView = holder.binding.marqueeView
        marqueeView.setText(partyBean?.room_name ?: "")
        val waveView = holder.binding.waveView
        // Autoplay is turned off and the wave is fully configured first, and start() is then
        // called explicitly, so every bind restarts the wave with these settings.
        waveView.setAutoPlay(false)
        waveView.setColor(ContextCompat.getColor(waveView.context, PartyCpApplyPlaymateBinding.partyWaveColor)) // 设置颜色
        waveView.speed = 800
        // The initial radius is 20 dp converted to pixels, so its on-screen size stays the same
        // across screen densities.
        waveView.setInitialRadius(DensityUtils.dpToPx(20)) // 设置半径
        waveView.alphaDiffValue = 60
        waveView.style = Paint.Style.FILL // 填充类型
        waveView.start()
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                itemClickCallback.invoke(position)
                // Navigation uses the same "source" value 8 and page name as the party-room route
                // in OiOiVideoListNewAdapter.
                Router.navigate(
                    path = "/evbeRo/live",
                    "live_id" to partyBean?.live_id,
                    "room_id" to partyBean?.room_id,
                    "room_mode" to partyBean?.mode,
                    "source" to 8,
                    "page" to "video_list_card"
                )
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartyViewHolder {
        val con = parent.context
        val binding = WaveMarqueeBinding.inflate(LayoutInflater.from(con), parent, false)
        return PartyViewHolder(binding)
    }

    /**
     * Holds the inflated WaveMarqueeBinding, so onBindViewHolder can reach the avatar image,
     * marquee view and wave view directly.
     */
    inner class PartyViewHolder(val binding: WaveMarqueeBinding) : RecyclerView.ViewHolder(binding.root)
}
