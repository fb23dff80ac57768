/*
 * Shows one seat view per member in a RecyclerView and picks between two item layouts using the
 * compact flag. It also keeps a map from mic id to the seat view currently bound for that id.
 * Binding keeps that map up to date, so updateSeat, showBlur and the two release methods can reach
 * a live seat by mic id without rebinding its row. setCompact empties the map and rebinds every
 * row, and the map fills again as rows bind.
 */
package com.zaldanor.evbero.party.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import app.permission.safeGetListItem
import com.core.rtc.service.IRtcService
import com.zaldanor.evbero.party.view.EvbeRoSeatItemView
import com.zaldanor.evbero.party.view.EvbeRoSeatView
import app.databinding3.AltSeatItemBinding
import app.databinding3.SeatItemBinding

class EvbeRoSeatAdapter(
    private val context: Context,
    private val members: ArrayList<Member>,
    private val rtcService: IRtcService?,
    private var compact: Boolean,
    private var onSeatAction: (
        micId: Int?,
        it: Any?,
        index: Int?
    ) -> Unit,
) : RecyclerView.Adapter<EvbeRoSeatAdapter.SeatViewHolder>() {

    companion object

    /**
     * Holds only views whose bound member was non-null; if two members share a mic id, the one
     * bound last owns the entry.
     */
    private var seatViews = hashMapOf<Int, EvbeRoSeatItemView>()

    fun releasePreviews() {
        seatViews.values.forEach { it.releasePreview() }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 means compact and maps to SeatItemBinding in onCreateViewHolder; type 1 maps to
        // AltSeatItemBinding.
        return if (compact) 0 else 1
    }

    override fun onBindViewHolder(
        holder: SeatViewHolder,
        position: Int
    ) {
        val seatItemView = holder.getSeatView()
        val member = members.safeGetListItem(position)
        // The lambda captures this bind's member, so seat actions report the mic id of the member
        // shown at bind time, or null when there was none.
        seatItemView.setCallBack(rtcService, compact) { action, index ->
            onSeatAction(member?.mic_id, action, index)
        }

        // A recycled view may still be registered under its previous mic id; removing it by
        // identity first stops updateSeat for that old id from writing into a row that now shows
        // another member.
        seatViews.values.removeAll { it === seatItemView }
        if (member != null) {
            val micId = member.mic_id
            seatItemView.setSeatItemView(micId, member, EvbeRoSeatView.PARTY_ROOM_SET_SEAT)
            seatViews[micId] = seatItemView
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SeatViewHolder {
        return when (viewType) {
            0 -> {
                val binding = SeatItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SeatBindingViewHolder(binding)
            }
            1 -> {
                val binding = AltSeatItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AltSeatBindingViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    fun releaseAll() {
        seatViews.forEach { (_, view) -> view.release() }
    }

    /**
     * Does nothing when micId is null or no seat with that id is currently bound; index is passed
     * through where binding uses PARTY_ROOM_SET_SEAT.
     */
    fun updateSeat(micId: Int?, member: Member?, index: Int) {
        if (micId == null) return
        if (!seatViews.containsKey(micId)) return
        seatViews[micId]?.setSeatItemView(micId, member, index)
    }

    fun showBlur(micId: Int, isBlur: Boolean?) {
        seatViews[micId]?.showBlur(isBlur)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    /**
     * Calls with the current value do nothing; otherwise the map is emptied before the full
     * rebind, so no view from the old layout stays reachable by mic id.
     */
    fun setCompact(it: Boolean) {
        if (compact != it) {
            compact = it
            seatViews.clear()
            notifyDataSetChanged()
        }
    }

    abstract class SeatViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        abstract fun getSeatView(): EvbeRoSeatItemView
    }

    class SeatBindingViewHolder(val binding: SeatItemBinding) : SeatViewHolder(binding.root) {
        override fun getSeatView(): EvbeRoSeatItemView = binding.seatView
    }

    class AltSeatBindingViewHolder(val binding: AltSeatItemBinding) : SeatViewHolder(binding.root) {
        override fun getSeatView(): EvbeRoSeatItemView = binding.seatView
    }
}
