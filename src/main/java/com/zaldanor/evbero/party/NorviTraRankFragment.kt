/*
 * Shows a room's audience ranking, or one member's personal ranking, in a list, with the viewer's
 * own rank entry in a bottom bar. Arguments are read in onCreate, and the view is built once in
 * onCreateView, which calls initView and then initData. initView picks the tabs and labels for the
 * rank type and wires the adapters and the view-model observers. initData asks the view model to
 * load data, and the observers fill the header adapter, the list adapter, the empty state and the
 * self bar. The tab clicks change rankType and call initData again, so the same observers handle
 * each reload.
 */
package com.zaldanor.evbero.party

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseFragment
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.dialog.adapter.EvbeRoRequestRankAdapter
import com.zaldanor.evbero.dialog.adapter.EvbeRoRequestRankTop3Adapter
import databinding.PartyLiveRankBinding
import app.evbero.api.EvbeRoRepository
import app.ui.DisplayTextUtils
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import svga.SvgaResolver
import user.UserManager
import app.viewmodel.NorviTraViewModel

/**
 * Passing true to BaseFragment is kept as it is; its meaning is defined in BaseFragment.
 */
class NorviTraRankFragment : BaseFragment(true) {

    /**
     * Scoped to this fragment, so the loads from initData and the LiveData observers in initView
     * all share one view-model instance.
     */
    private val mEvbeRoViewModel: NorviTraViewModel by lazy {
        ViewModelProvider(this)[NorviTraViewModel::class.java]
    }

    /**
     * Kept after the view is created, so a later onCreateView returns the same root and skips
     * setting it up again.
     */
    private var binding: PartyLiveRankBinding? = null

    private var mRoomInfoBean: NorviTraRoomInfoBean? = null
    private var adapter: EvbeRoRequestRankAdapter? = null
    private var headerAdapter: EvbeRoRequestRankTop3Adapter? = null
    /**
     * Holds the most recent list from whichever observer ran last, the room rank or the personal
     * rank.
     */
    private var mList: MutableList<Member>? = null
    /**
     * Worked out in onCreate; it hides the self bar on the room rank tabs and is passed to the
     * list adapter.
     */
    private var isOwner: Boolean? = null
    /**
     * Lives only in this field, not in the arguments, so it is set only when the fragment is built
     * through newInstance.
     */
    private var callback: ((Int, Member?) -> Unit)? = null
    /**
     * Starts from the arguments and is then rewritten by the tab clicks, for example from
     * today_rank to yesterday_rank; initData reads the current value.
     */
    private var rankType: String? = null
    private var targetId: String? = null
    private var liveId: Int? = null
    private var roomId: Int? = null
    /**
     * Sent as the pop type with the avatar-card click tracking; the personal_today_rank branch
     * does not set it.
     */
    private var popType: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates and wires the view only on the first call, so the click listeners and LiveData
        // observers are registered once.
        if (null == binding) {
            binding = PartyLiveRankBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding?.root
    }
    companion object {
        const val TAG = "NorviTraRankFragment"

        const val REQUEST_ROOM = "request_room"

        const val REQUEST_RANK_TYPE = "request_rank_type"
        const val REQUEST_TARGET_ID = "request_target_id"


        const val CLICK_AVATAR = 1
        const val CLICK_APPLY_MIC = 2

        /**
         * The room bean and the strings go into the arguments Bundle, but the callback is stored
         * through setCallback because a lambda cannot go into the Bundle.
         */
        fun newInstance(bean:NorviTraRoomInfoBean?, rankType:String?, targetId:String?=null, callback: ((Int, Member?) -> Unit)? = null): NorviTraRankFragment {
            val fragment = NorviTraRankFragment()
            val bundle = Bundle()
            bundle.putSerializable(REQUEST_ROOM,bean)
            bundle.putString(REQUEST_RANK_TYPE,rankType)
            bundle.putString(REQUEST_TARGET_ID,targetId)
            fragment.arguments = bundle
            fragment.setCallback(callback)
            return fragment
        }
    }
    /**
     * rankAdapter is added in initView, and the top-3 header is put at index 0 later, once room
     * rank data arrives.
     */
    private val mConcatAdapter by lazy {
        ConcatAdapter()
    }

    private fun setCallback(callback: ((Int, Member?) -> Unit)?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so rankType, targetId, the ids and isOwner are already
        // set when initView and initData read them.
        mRoomInfoBean = arguments?.getSerializable(REQUEST_ROOM) as NorviTraRoomInfoBean?
        rankType = arguments?.getString(REQUEST_RANK_TYPE)
        targetId = arguments?.getString(REQUEST_TARGET_ID)

        liveId = mRoomInfoBean?.live_id
        roomId = mRoomInfoBean?.room_id
        // Compares the room owner's id with the signed-in member's id from UserManager.
        isOwner = mRoomInfoBean?.owner_member?.id == UserManager.getInstance().getCurrentMember().id
    }

    /**
     * The loading view is shown here and hidden by whichever success or error observer fires next.
     */
    private fun initData() {
        binding?.loadingView?.show()
        // Both personal types load by targetId. Every other type loads the room rank by roomId and
        // liveId, so after a right-tab click today_rank becomes yesterday_rank and goes through
        // loadRoom.
        if (rankType == "personal_today_rank" || rankType == "personal_this_week_rank") {
            mEvbeRoViewModel?.loadPersonalRank(roomId, targetId, rankType)
        } else {
            mEvbeRoViewModel?.loadRoom(roomId, liveId, rankType)
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initView() {
        val binding = binding
        val context = context

        if (context != null) {
            // Only the initial current-period types and online_rank are matched here; the
            // previous-period values appear only later, through the tab clicks.
            when (rankType) {
                "today_rank" -> {
                    binding?.remindText?.visibility = View.GONE
                    binding?.tabLeft?.visibility = View.VISIBLE
                    binding?.tabRight?.visibility = View.VISIBLE
                    binding?.tabLeft?.text = CommonUtils.getAppContext().getString(StringRes.rank_tab_today)
                    binding?.tabRight?.text = CommonUtils.getAppContext().getString(StringRes.rank_tab_yesterday)
                    // The self bar is hidden for the room owner, and in the personal branch it is
                    // hidden when the target is the signed-in member.
                    binding?.bottomBar?.visibility = if (isOwner==true) View.GONE else View.VISIBLE
                    binding?.bottomBar?.setBackgroundResource(DrawableIds.bg_self_rank_today)
                    popType = "daily_audience_list_pop"
                }
                "this_week_rank"->{
                    binding?.remindText?.visibility = View.GONE
                    binding?.tabLeft?.visibility = View.VISIBLE
                    binding?.tabRight?.visibility = View.VISIBLE
                    binding?.tabLeft?.text = CommonUtils.getAppContext().getString(StringRes.rank_tab_this_week)
                    binding?.tabRight?.text = CommonUtils.getAppContext().getString(StringRes.rank_tab_last_week)
                    binding?.bottomBar?.visibility = if (isOwner==true) View.GONE else View.VISIBLE
                    binding?.bottomBar?.setBackgroundResource(DrawableIds.bg_self_rank_week)
                    popType = "weekly_audience_list_pop"
                }
                "this_month_rank"->{
                    binding?.remindText?.visibility = View.GONE
                    binding?.tabLeft?.visibility = View.VISIBLE
                    binding?.tabRight?.visibility = View.VISIBLE
                    binding?.tabLeft?.text = CommonUtils.getAppContext().getString(StringRes.rank_tab_this_month)
                    binding?.tabRight?.text = CommonUtils.getAppContext().getString(StringRes.rank_tab_last_month)
                    binding?.bottomBar?.visibility = if (isOwner==true) View.GONE else View.VISIBLE
                    binding?.bottomBar?.setBackgroundResource(DrawableIds.bg_self_rank_month)
                    popType = "monthly_audience_list_pop"
                }
                "personal_today_rank"->{
                    binding?.remindText?.visibility = View.GONE
                    binding?.tabLeft?.visibility = View.VISIBLE
                    binding?.tabRight?.visibility = View.VISIBLE
                    binding?.tabLeft?.text = CommonUtils.getAppContext().getString(StringRes.rank_tab_personal_today)
                    binding?.tabRight?.text = CommonUtils.getAppContext().getString(StringRes.rank_tab_this_week)
                    binding?.bottomBar?.visibility = if (targetId==UserManager.getInstance().getCurrentMember().id) View.GONE else View.VISIBLE
                    binding?.bottomBar?.setBackgroundResource(DrawableIds.bg_self_rank_personal)
                }
                "online_rank"->{
                    // The online rank has no period tabs and no self bar; it shows the remind text
                    // instead, which the room observer fills.
                    binding?.remindText?.visibility = View.VISIBLE
                    binding?.tabLeft?.visibility = View.GONE
                    binding?.tabRight?.visibility = View.GONE
                    binding?.bottomBar?.visibility = View.GONE
                    popType = "online_audience_list_pop"
                }
            }
            // The left tab, the current period, starts out selected, which matches the rankType
            // from the arguments.
            binding?.tabLeft?.isSelected = true
            binding?.tabRight?.isSelected = false


            // Left tab switches back to the current period
            binding?.tabLeft?.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // A click on the tab that is already selected returns early, so it does not
                    // start a second load.
                    if (binding?.tabLeft?.isSelected == true){
                        return
                    }
                    binding?.tabLeft?.isSelected = true
                    binding?.tabRight?.isSelected = false

                    // Maps each previous-period type back to its current-period type; any other
                    // value stays the same before the reload.
                    when (rankType) {
                        "yesterday_rank" ->{
                            rankType = "today_rank"
                        }
                        "last_week_rank" ->{
                            rankType = "this_week_rank"
                        }
                        "last_month_rank" ->{
                            rankType = "this_month_rank"
                        }
                        "personal_this_week_rank" ->{
                            rankType = "personal_today_rank"
                        }
                    }
                    initData()
                }
            })

            // Right tab switches to the previous period
            binding?.tabRight?.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    if (binding?.tabRight?.isSelected == true){
                        return
                    }
                    binding?.tabRight?.isSelected = true
                    binding?.tabLeft?.isSelected = false

                    // Maps each current-period type to its previous period, for example
                    // this_week_rank to last_week_rank; any other value stays the same.
                    when (rankType) {
                        "today_rank" ->{
                            rankType = "yesterday_rank"
                        }
                        "this_week_rank" ->{
                            rankType = "last_week_rank"
                        }
                        "this_month_rank" ->{
                            rankType = "last_month_rank"
                        }
                        "personal_today_rank" ->{
                            rankType = "personal_this_week_rank"
                        }
                    }
                    initData()

                }
            })



            // Gets the rankType as it stands when initView runs, so later tab changes do not reach
            // this adapter through this argument.
            headerAdapter = EvbeRoRequestRankTop3Adapter(rankType, {
                callback?.invoke(CLICK_AVATAR, it)

                // Sends the tapped member's id and member_id, the room ids and popType to the
                // click tracker along with the room mode.
                EvbeRoHelper.trackAppClick("audience_card", "\u89c2\u4f17\u5361\u7247",liveId,roomId.toString(),it?.id,it?.member_id,popType,
                    mode = mRoomInfoBean?.mode)

            })


            binding?.emptyGroup?.visibility = View.GONE
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            // Handles both row actions. An avatar tap goes to the host callback and is tracked; an
            // apply-mic tap is tracked and sends an on-mic invite for that row's member.
            val rankAdapter = EvbeRoRequestRankAdapter(context, isOwner, rankType , mRoomInfoBean?.mode, { member: Member?, clickType: Int ->
                when (clickType) {
                    CLICK_AVATAR -> {
                        callback?.invoke(CLICK_AVATAR, member)

                        EvbeRoHelper.trackAppClick("audience_card", "\u89c2\u4f17\u5361\u7247",liveId,roomId.toString(),member?.id,member?.member_id,popType,
                            mode = mRoomInfoBean?.mode)
                    }
                    CLICK_APPLY_MIC -> {
                        EvbeRoHelper.trackAppClick("invite_on_mic", "\u9080\u8bf7\u4e0a\u9ea6",liveId,roomId.toString(),member?.id,member?.member_id,
                            mode = mRoomInfoBean?.mode)
                        binding?.loadingView?.show()
                        // The loading view stays up until this callback runs, and it is hidden for
                        // both success and failure.
                        EvbeRoRepository.inviteOnMic(roomId, liveId
                            , member?.id) { isSuccess, msg ->
                            binding?.loadingView?.hide()
                            if (isSuccess) {
                                // Marks the member as invited and redraws the whole list so that
                                // row shows its new state.
                                member?.hasApply = true
                                adapter?.notifyDataSetChanged()
                                ToastUtils.showShortToast(CommonUtils.getAppContext().getString(StringRes.invite_on_mic_success))
                            }else{
                                // On failure, a toast appears only when the repository sends back
                                // a message.
                                msg?.let {
                                    ToastUtils.showToast(it, 1)
                                }
                            }
                        }

                    }
                }

            })

            mConcatAdapter?.addAdapter(rankAdapter)
            adapter = rankAdapter
            binding?.recyclerView?.adapter = mConcatAdapter
        }




        // Registered against the fragment itself, not the view lifecycle owner, which is why the
        // lint warning above is suppressed.
        mEvbeRoViewModel?.roomLiveData?.observe(this, { liveRoomBean ->
            binding?.loadingView?.hide()
            mList = liveRoomBean?.live_room?.audience_list


            // The online rank puts every member in the plain list. The other room ranks split the
            // same list between the top-3 header and the rows below it.
            if (rankType == "online_rank"){
                adapter?.setData(mList)
            }else{


                // Insert the top-3 header once, ahead of the list
                headerAdapter?.let { headerAdapter ->

                    mConcatAdapter?.let { mConcatAdapter->
                        if (mConcatAdapter.adapters != null && !mConcatAdapter.adapters.contains(headerAdapter)) {
                            // The contains check puts the header in only once, ahead of
                            // rankAdapter, even though this observer runs again after each tab
                            // reload.
                            mConcatAdapter.addAdapter(0, headerAdapter)

                            binding?.recyclerView?.smoothScrollToPosition(0)
                        }
                    }

                    // The header gets the whole list, not just its first three entries.
                    headerAdapter.setMembers(mList)
                }

                // The rows skip the first three members. With 10 members the list shows indices 3
                // to 9, which is 7 rows; with 3 or fewer members it gets null.
                if ((mList?.size ?: 0) > 3){
                    adapter?.setData(mList?.subList(3, mList?.size?:0))
                }else{
                    adapter?.setData(null)
                }
            }

            adapter?.notifyDataSetChanged()

            // The empty state depends on the full list, so a ranking with only one to three
            // members still shows the RecyclerView with the header.
            if (mList.isNullOrEmpty()) {
                binding?.emptyGroup?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            } else {
                binding?.emptyGroup?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
            }
            val selfMember = liveRoomBean?.live_room?.self_member
            setSelfMember(selfMember)

            // When the response has no remind text, the text is set to an empty string, so old
            // text from an earlier load is cleared.
            binding?.remindText?.text = liveRoomBean?.live_room?.remind_text?:""

        })

        mEvbeRoViewModel?.roomErrorLiveData?.observe(this, {
            binding?.loadingView?.hide()
            binding?.emptyGroup?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        })

        // A personal rank shows the whole list in rankAdapter with no header split; if a header
        // was added earlier, it stays in the ConcatAdapter.
        mEvbeRoViewModel?.personalRankLiveData?.observe(this, { personalRank ->
            binding?.loadingView?.hide()
            mList = personalRank?.rank_user_list
            adapter?.setData(mList)
            adapter?.notifyDataSetChanged()
            if (mList.isNullOrEmpty()) {
                binding?.emptyGroup?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            } else {
                binding?.emptyGroup?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
            }
            setSelfMember(personalRank?.self_member)
        })

        // A failed personal load shows the empty state, and the list and the self bar keep
        // whatever they showed before.
        mEvbeRoViewModel?.personalRankErrorLiveData?.observe(this, {
            binding?.loadingView?.hide()
            binding?.emptyGroup?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        })


    }

    /**
     * Fills the self bar from a member that may be null. Each field falls back to a hidden view,
     * an empty string or zero, so a null member leaves the bar blank and does not fail.
     */
    private fun setSelfMember(selfMember: Member?) {
        val binding = binding

        if (!selfMember?.avatar_frame?.dynamic_url.isNullOrEmpty()) {
            // The dynamic frame path is built as svga_res/ followed by dynamic_url, and
            // SvgaResolver resolves it against the app context.
            val decodedUrl = "svga_res" + "/" + selfMember?.avatar_frame?.dynamic_url

            val svgaResolver = SvgaResolver.resolve(CommonUtils.getAppContext(), decodedUrl)
            binding?.selfAvatar?.showAvatarWithUrl(
                selfMember?.avatar,
                selfMember?.avatar_frame?.static_url,
                svgaResolver
            )

        } else {
            binding?.selfAvatar?.showAvatarStatesWithUrl(
                selfMember?.avatar,
                selfMember?.avatar_frame?.static_url
            )
        }


        binding?.selfNickname?.text = selfMember?.nickname?:""

        // A null role counts as 0 and hides the icon; role 2 gets its own icon, and any other
        // positive role gets the default one.
        if ((selfMember?.live_role ?: 0) > 0) {
            binding?.selfRoleIcon?.visibility = View.VISIBLE
            if (selfMember?.live_role == 2) {
                binding?.selfRoleIcon?.setImageResource(DrawableIds.ic_live_role_level_2)
            } else {
                binding?.selfRoleIcon?.setImageResource(DrawableIds.ic_live_role_default)
            }
        } else {
            binding?.selfRoleIcon?.visibility = View.GONE
        }

        // Stays false when the member or the wealth level is missing, and then the check below
        // hides the icon.
        var haveWealthLevel = false
        selfMember?.wealth_level?.level?.let { level ->
            if (level == 0) {
                binding?.selfWealthIcon?.visibility = View.GONE
                haveWealthLevel = true
            } else {
                binding?.selfWealthIcon?.visibility = View.VISIBLE
                binding?.selfWealthIcon?.let {
                    // The icon is chosen by GiftDrawableMapper from the numeric level; level 0 is
                    // handled above and hides the icon.
                    var resId = GiftDrawableMapper.getPackageStyleResId(level)
                    it.setImageResource(resId)
                    haveWealthLevel = true
                }
            }
        }
        if (!haveWealthLevel) {
            binding?.selfWealthIcon?.visibility = View.GONE
        }


        if (selfMember?.nation == null) {
            binding?.selfNation?.visibility = View.GONE
        } else {
            binding?.selfNation?.visibility = View.VISIBLE

            // A null flag becomes an empty string, so the text is a space and then the nation
            // name.
            binding?.selfNation?.text = (selfMember.national_flag?:"") + " " + (selfMember.nation ?:"")

        }

        // SVIP is checked first, so a member who is both SVIP and new VIP shows only the SVIP
        // icon.
        if (selfMember?.isSVip() == true) {
            binding?.selfVipIcon?.visibility = View.VISIBLE
            binding?.selfVipIcon?.setImageResource(DrawableIds.ic_svip)
        } else {
            if (selfMember?.isNewVip() == true) {
                binding?.selfVipIcon?.visibility = View.VISIBLE
                binding?.selfVipIcon?.setImageResource(DrawableIds.ic_new_vip)
            } else {
                binding?.selfVipIcon?.visibility = View.GONE
            }
        }


        // A new listener is set on every call, so a tap always passes the most recently loaded
        // self member to the host callback.
        binding?.selfAvatar?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                callback?.invoke(CLICK_AVATAR, selfMember)
            }
        })



        // A missing or zero rank shows the literal text Not instead of a number.
        if ((selfMember?.audience_list_rank?:0) > 0){
            binding?.selfRank?.text = selfMember?.audience_list_rank.toString()
        }else{
            binding?.selfRank?.text = "Not"
        }

        // A null gift value is shown as a formatted 0.
        binding?.selfGiftValue?.text = DisplayTextUtils.formatCount(selfMember?.gift_consume?:0)

    }


}
