package com.zaldanor.evbero.pagetab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.databinding3.PartySearchRoomFragmentBinding
import app.evbero.api.EvbeRoRepository
import app.party.room.LayoutRes
import app.resources.ProfileRouter
import com.core.uikit.containers.BaseFragment
import com.zaldanor.evbero.data.bean.PartySearchBean
import router.Router

/**
 * The party tab's search (route /party/searchRoom): a room id, room name or member is looked up;
 * the room found opens the room, the member found opens the profile.
 */
class SearchRoomFragment : BaseFragment() {

    private var binding: PartySearchRoomFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = DataBindingUtil.inflate<PartySearchRoomFragmentBinding>(inflater, LayoutRes.party_search_room_fragment, container, false)
        binding = b
        b.partySearchButton.setOnClickListener { search() }
        b.partySearchInput.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun search() {
        val keyword = binding?.partySearchInput?.text?.toString()?.trim()
        if (keyword.isNullOrEmpty()) return
        EvbeRoRepository.search(keyword, "room") { ok, bean -> show(if (ok) bean else null) }
    }

    private fun show(bean: PartySearchBean?) {
        val b = binding ?: return
        val room = bean?.room_info
        val member = bean?.member_info
        b.partySearchRoom.visibility = if (room != null) View.VISIBLE else View.GONE
        b.partySearchMember.visibility = if (member != null) View.VISIBLE else View.GONE
        b.partySearchEmpty.visibility = if (room == null && member == null) View.VISIBLE else View.GONE
        if (room != null) {
            b.partySearchRoom.text = getString(com.zaldanor.R.string.party_search_room_item, room.room_name ?: "", room.room_id ?: 0)
            b.partySearchRoom.setOnClickListener {
                Router.navigate(
                    "/evbeRo/live",
                    "live_id" to room.live_id,
                    "room_id" to room.room_id,
                    "room_mode" to room.mode,
                    "source" to 0,
                    "page" to "search"
                )
            }
        }
        if (member != null) {
            b.partySearchMember.text = member.nickname
            b.partySearchMember.setOnClickListener { ProfileRouter.openProfile(member.member_id, source = "party_search") }
        }
    }
}
