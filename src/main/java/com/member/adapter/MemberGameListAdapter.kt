/*
 * Shows a list of games, each row with a preview image and a name. Tapping a row opens the full
 * game room screen and logs a click event, and attaching a row's view logs an exposure event.
 * setGames replaces the stored list and redraws every row. onBindViewHolder reads that list by the
 * bound position, while onViewAttachedToWindow reads it again by the holder's current position, so
 * both depend on the list last passed to setGames. A null list counts as zero items.
 */
package com.member.adapter

import analytics.EventTracker
import analytics2.Event
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.response.GameListBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CustomEventTracker
import app.databinding2.ImageLabelBinding
import app.permission.safeGetListItem
import image.load
import router.Router.navigate

class MemberGameListAdapter(private val context: Context?) :
    RecyclerView.Adapter<MemberGameListAdapter.GameViewHolder>() {

    /**
     * Stays null until setGames is called; getItemCount and the exposure guard both treat null as
     * an empty list.
     */
    private var games: List<GameListBean.GameBean>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setGames(games: List<GameListBean.GameBean>?) {
        this.games = games
        // There is no diffing, so every change redraws all visible rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding =
            ImageLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val binding = holder.binding
        // Every later use of gameInfo goes through ?., so a missing item still binds with null
        // image, name and game_id.
        val gameInfo = games.safeGetListItem(position)
        // 加载静态图
        binding.imageView.load(gameInfo?.preview_url)
        binding.textView.text = gameInfo?.name
        // A new listener is made on each bind and holds that bind's gameInfo, so a recycled view
        // opens the game it now shows.
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                navigate(
                    "/game/fullRoom",
                    "game_id" to gameInfo?.game_id,
                    "room_id" to 0,
                    "from" to "mine"
                )
                val data = Event("AppClickEvent")
                data.putString("\$title", "my_page")
                data.putString("title_cn", "我的")
                data.putString("\$element_content", "game_center_icon")
                data.putString("element_content_cn", "游戏中心icon")
                data.putString("game_id", gameInfo?.game_id)
                // The click event carries the same page and element labels as the exposure event
                // in onViewAttachedToWindow, plus the tapped game_id.
                CustomEventTracker.trackEventFromJson(data)
            }

        })

    }

    override fun getItemCount(): Int {
        return games?.size ?: 0
    }

    override fun onViewAttachedToWindow(holder: GameViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The holder's position can be NO_POSITION, or past the end after setGames shrank the
        // list, and games?.get would then throw. For example, with 3 games, position 3 returns
        // here.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || holder.bindingAdapterPosition >= (games?.size ?: 0)) {
            return
        }
        EventTracker.appElementExpose("my_page",
            "我的",
            "game_center_icon",
            "游戏中心icon") {
            // A null game or game_id is reported as an empty string.
            this["game_id"] = games?.get(holder.bindingAdapterPosition)?.game_id ?: ""
        }
    }

    inner class GameViewHolder(val binding: ImageLabelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
