package com.zaldanor.evbero.pagetab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding3.PartySearchRoomFragmentBinding
import app.party.room.LayoutRes
import com.core.uikit.containers.BaseFragment
import party.viewmodel.PartySearchViewModel
import party.viewmodel.PartySearchViewModel.SearchState
import router.Router

/**
 * The party tab's search (route /party/searchRoom): [PartySearchViewModel] looks up a room id, room name or
 * member; the room found opens the room, none shows the empty text.
 */
class SearchRoomFragment : BaseFragment() {

    private var binding: PartySearchRoomFragmentBinding? = null
    private val viewModel: PartySearchViewModel by lazy { ViewModelProvider(this).get(PartySearchViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = DataBindingUtil.inflate<PartySearchRoomFragmentBinding>(inflater, LayoutRes.party_search_room_fragment, container, false)
        binding = b
        b.partySearchButton.setOnClickListener { search() }
        b.partySearchInput.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        viewModel.getState().observe(viewLifecycleOwner) { show(it) }
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun search() {
        viewModel.search(binding?.partySearchInput?.text?.toString()?.trim())
    }

    private fun show(state: SearchState) {
        val b = binding ?: return
        val room = (state as? SearchState.Success)?.roomInfo
        b.partySearchRoom.visibility = if (room != null) View.VISIBLE else View.GONE
        b.partySearchEmpty.visibility = if (state is SearchState.NotFound || state is SearchState.Error) View.VISIBLE else View.GONE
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
    }
}
