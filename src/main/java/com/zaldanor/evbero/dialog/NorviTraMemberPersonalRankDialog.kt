/*
 * A bottom-sheet dialog that shows a member ranking inside a ViewPager and reports analytics
 * events while it is open. newInstance packs the room bean and target id into the arguments.
 * onCreate reads them back and logs one popup exposure, and onCreateView builds the pager and
 * listeners a single time. When the ranking fragment reports action 1, the dialog closes and
 * passes the chosen Member to the caller's callback.
 */
package com.zaldanor.evbero.dialog

import pager.ConversationPagerAdapter
import app.config3.ConfigManager
import databinding.DialogPartyLiveMemberPersonalRankBinding
import app.fragment2.FragmentPopHelper
import router.Router
import app.party.room.EvbeRoHelper
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.party.NorviTraRankFragment

// 观众列表弹窗
class NorviTraMemberPersonalRankDialog : LiveBaseBottomDialogFragment() {
    private var binding: DialogPartyLiveMemberPersonalRankBinding? = null
    private var mRoomInfoBean: NorviTraRoomInfoBean? = null
    /**
     * Held only in this field and set by newInstance; the arguments Bundle carries just the room
     * and target id, not this callback.
     */
    private var callback: ((action: Int, item: Member?) -> Unit)? = null
    private var targetId: String? = null
    /**
     * Keyed by tab index; initView fills only key 0, so the pager has a single page.
     */
    private val mTabFragments = SparseArray<Fragment>()
    private var mViewPageAdapter: ConversationPagerAdapter? = null

    /**
     * Turns off dragging and swipe-to-hide, so the sheet closes only through dismiss calls.
     */
    init {
        setDraggable(false)
        setHideable(false)
    }

    private fun initView() {
        // The fragment gets the "personal_today_rank" type and its own callback; only action 1 is
        // handled, and every other action code is dropped.
        mTabFragments.put(0, NorviTraRankFragment.newInstance(mRoomInfoBean, "personal_today_rank", targetId) { action, item ->
            when (action) {
                1 -> {
                    // Dismisses only when FragmentPopHelper reports an operational state; the
                    // caller's callback runs either way, after the dismiss.
                    if (FragmentPopHelper.isOperationalState(this)) dismissAllowingStateLoss()
                    callback?.invoke(1, item)
                }
            }
        })

        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        binding?.viewPager?.adapter = mViewPageAdapter
        binding?.viewPager?.offscreenPageLimit = 4
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Each page selection logs an exposure with an empty popup name;
                // room_id.toString() yields the text "null" when the bean or id is null.
                EvbeRoHelper.trackPopupExpose(
                    "",
                    mRoomInfoBean?.live_id,
                    mRoomInfoBean?.room_id.toString(),
                    popupPosition = "bottom",
                    mode = mRoomInfoBean?.mode
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding?.ruleButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Opens the party web page with "?type=1" appended, e.g. a base URL of ".../party"
                // becomes ".../party?type=1".
                val rule = ConfigManager.requireConfigStore().partyWebUrl + "?type=1"
                Router.navigate("/party_web_dialog", "url" to rule)
            }
        })
    }

    /**
     * Maps the tab index and the post index, each 0 to 3, to tracking names; any other value
     * leaves that name as an empty string.
     */
    private fun sensorClick(postId: Int, currentTab: Int) {
        var popName = ""
        var postName = ""
        var position = ""
        when (currentTab) {
            0 -> {
                postName = "online_audience_list"
                position = "在线观众列表"
            }

            1 -> {
                postName = "daily_audience_list"
                position = "消费观众日榜"
            }

            2 -> {
                postName = "weekly_audience_list"
                position = "消费观众周榜"
            }

            3 -> {
                postName = "monthly_audience_list"
                position = "消费观众月榜"
            }
        }
        when (postId) {
            0 -> popName = "online_audience_list_pop"
            1 -> popName = "daily_audience_list_pop"
            2 -> popName = "weekly_audience_list_pop"
            3 -> popName = "monthly_audience_list_pop"
        }
        EvbeRoHelper.trackAppClick(
            postName,
            position,
            mRoomInfoBean?.live_id,
            mRoomInfoBean?.room_id.toString(),
            popupType = popName,
            mode = mRoomInfoBean?.mode
        )
    }

    private fun setCallback(callback: ((action: Int, item: Member?) -> Unit)?) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and wires the view only the first time, so a repeated onCreateView reuses the
        // same root and doesn't add a second page listener.
        if (binding == null) {
            // Called before the layout is returned, so the dialog window shows no title bar.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = DialogPartyLiveMemberPersonalRankBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        // Sets the dim to zero before super.onStart shows the dialog, so the content behind it
        // stays undimmed.
        dialog?.window?.setDimAmount(0f)
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both values stay null if the arguments are missing; the rank fragment and the
            // tracking calls then receive nulls.
            mRoomInfoBean = it.getSerializable("request_room") as NorviTraRoomInfoBean?
            targetId = it.getString("request_target_id")
        }

        // Fires once per creation, before any view exists, and always uses the online audience
        // popup name.
        EvbeRoHelper.trackPopupExpose(
            "online_audience_list_pop",
            mRoomInfoBean?.live_id,
            mRoomInfoBean?.room_id.toString(),
            popupPosition = "bottom",
            mode = mRoomInfoBean?.mode
        )
    }

    companion object {
        fun newInstance(
            roomInfoBean: NorviTraRoomInfoBean?,
            targetId: String?,
            call: ((action: Int, item: Member?) -> Unit)?
        ) = NorviTraMemberPersonalRankDialog().apply {
            arguments = Bundle().also {
                it.putSerializable("request_room", roomInfoBean)
                it.putString("request_target_id", targetId)
            }
            // setCallback is private, but this block inside the companion can still call it.
            setCallback(call)
        }
    }
}
