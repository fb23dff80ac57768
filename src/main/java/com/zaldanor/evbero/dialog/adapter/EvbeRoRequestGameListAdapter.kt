/*
 * Shows a list of GameBean entries as rows with a preview image and name, handing the tapped entry
 * back through onGameClick. setGames swaps the list that getItemCount and onBindViewHolder read.
 */
package com.zaldanor.evbero.dialog.adapter

import app.permission.safeGetListItem
import image.ImageLoader
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.response.GameListBean
import com.core.common.listeners.NoDoubleClickListener
import app.databinding3.GameItemBinding

internal class EvbeRoRequestGameListAdapter(
    private val mContext: Context,
    private var games: List<GameListBean.GameBean>? = null,
    private var onGameClick: ((GameListBean.GameBean?) -> Unit)?,
) :
    RecyclerView.Adapter<EvbeRoRequestGameListAdapter.GameViewHolder>() {
    inner class GameViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        return GameViewHolder(
            LayoutInflater.from(mContext).inflate(LayoutRes.item_request_game, parent, false)
        )
    }

    /**
     * Reassigned on every bind, so it refers to the last bound row; the click listener captures
     * the local game instead.
     */
    private var binding: GameItemBinding? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        binding = GameItemBinding.bind(holder.itemView)
        val game = games?.let { it.safeGetListItem(position) }
        // If the preview fails to load, the game placeholder drawable is used as the error image.
        ImageLoader.load(
            imageView = binding?.imageView,
            url = game?.preview_url,
            errorId = DrawableIds.game_preview_placeholder
        )
        binding?.nameView?.text = game?.name.orEmpty()
        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The entry may be null when the list is null, so the callback must accept null.
                onGameClick?.invoke(game)
            }
        })
    }

    override fun getItemCount(): Int {
        return games?.size ?: 0
    }

    fun setGames(games: List<GameListBean.GameBean>?) {
        // Replaces the reference without notifying, so the caller refreshes the list.
        this.games = games
    }
}
