/*
 * Shows a bottom-sheet weekly ranking for a room and posts a NorviTraOpenUserEvent when a member's
 * avatar is tapped. The room id arrives through Router.inject, which fills roomId by way of the
 * matching injection class. onCreate then records a popup exposure, and the first onCreateView
 * inflates the layout, wires the adapter and observers, and asks the view model for the ranking.
 * Ranking emissions and errors switch between the loading view, the list and the empty group, and
 * onStart restyles the window once.
 */
package com.zaldanor.evbero.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.PartyLiveWeeklyBinding
import app.party.room.EvbeRoHelper
import app.viewmodel.WeeklyRankViewModel
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.Weekly
import com.zaldanor.evbero.data.event.NorviTraOpenUserEvent
import com.zaldanor.evbero.dialog.adapter.EvbeRoRequestWeeklyAdapter
import eventbus.EventBusHelper
import router.Router

class NorviTraWeeklyDialog : LiveBaseBottomDialogFragment() {
    companion object {
        const val AVATAR = 0
        const val TAG = "NorviTraWeeklyDialog"
    }

    private var binding: PartyLiveWeeklyBinding? = null

    private val mEvbeRoViewModel: WeeklyRankViewModel by lazy {
        ViewModelProvider(this).get(WeeklyRankViewModel::class.java)
    }
    private var isSet = false
    private var mList: MutableList<Weekly>? = null
    private var adapter: EvbeRoRequestWeeklyAdapter? = null

    /**
     * Public so the injection class can write it; it stays null when no room id parameter is
     * found.
     */
    var roomId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router.inject runs here too, so roomId is set from the route parameter before tracking.
        Router.inject(this)
        // Tracked once per onCreate, so roomId may still be null here if no route parameter was
        // present.
        EvbeRoHelper.trackPopupExpose("weekly_ranking", null, roomId, popupPosition = "bottom")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Repeated on every view creation, ahead of the binding check, so roomId is filled before
        // initData passes it to loadWeekly.
        Router.inject(this)
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = PartyLiveWeeklyBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding ?.root
    }

    private fun initData() {
        // The literal "party_room" is sent on every request next to the room id, which may be
        // null.
        mEvbeRoViewModel.loadWeekly(roomId,"party_room")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        context?.let {
            binding?.loadingView?.show()
            binding?.emptyGroup?.visibility = View.GONE
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            adapter = EvbeRoRequestWeeklyAdapter(
                mContext = it,
                onMemberClick = { clickType, clickMember ->
                    when (clickType) {
                        // Only AVATAR (0) acts: the dialog is dismissed before the clicked member
                        // is posted on the event bus; other click types are ignored.
                        AVATAR -> {
                            dismissAllowingStateLoss()
                            EventBusHelper.post(NorviTraOpenUserEvent(clickMember))
                        }
                    }
                }
            )
            binding?.recyclerView?.adapter = adapter
        }
        // A null or empty items list shows the empty group; a non-empty one is handed to the
        // adapter, fully redrawn and made visible.
        mEvbeRoViewModel.weeklyLiveData?.observe(this) { weekly ->
            binding?.loadingView?.hide()
            mList = weekly?.items
            mList?.let {
                if (mList?.isEmpty() == true) {
                    binding?.emptyGroup?.visibility = View.VISIBLE
                } else {
                    adapter?.setWeeklyList(mList)
                    adapter?.notifyDataSetChanged()
                    binding?.emptyGroup?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                }
            } ?: run {
                binding?.emptyGroup?.visibility = View.VISIBLE
            }

        }

        mEvbeRoViewModel.errorLiveData?.observe(this) {
            binding?.loadingView?.hide()
            binding?.emptyGroup?.visibility = View.VISIBLE
        }

    }

    override fun onStart() {

        // Window styling runs only on the first start, before super.onStart shows the dialog:
        // bottom gravity, full width, no background, no dim and no decor padding.
        if (!isSet) {
            isSet = true
            dialog?.apply {
                window?.attributes?.gravity = Gravity.BOTTOM
                window?.setBackgroundDrawable(null)
                window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                window?.setDimAmount(0f)
                window?.decorView?.setPadding(0,0,0,0)
            }
        }
        super.onStart()
    }
}
