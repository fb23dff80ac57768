/*
 * Shows the end screen for a closed party room, built from a NorviTraRoomInfoBean that newInstance
 * puts in the arguments. onCreate reads the bean back and seeds contentId from its thank content,
 * and onCreateView inflates the binding once, wiring buttons in initView and filling views in
 * initData. contentId and isThank are shared by the thank buttons and closePage: changing the
 * message replaces contentId, sending sets isThank, and closePage blocks the owner until isThank
 * is set when an audience exists. Leaving the view posts a party list refresh event.
 */
package com.zaldanor.evbero.party

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import user.UserManager
import com.core.common.event.home.EventRefreshPartyList
import com.core.common.event.live.EventStopWorkingView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseFragment
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.party.view.adapter.MemberRankAdapter
import app.databinding3.FragmentPartyCloseBinding
import eventbus.EventBusHelper
import image.ImageLoader
import image.ImageScaleType
import app.fragment2.FragmentPopHelper
import app.evbero.api.EvbeRoRepository
import resources.R
import text.StringUtils

class PartyCloseFragment : BaseFragment(true) {

    /**
     * Room data for the page; null when no bean was passed, in which case initData fills nothing
     * and closePage always pops.
     */
    var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null

    private var mBinding: FragmentPartyCloseBinding? = null
    /**
     * Id of the thank message currently shown; sent with the thank message and passed as the
     * current id when asking for another one.
     */
    private var contentId: Int? = null
    /**
     * Set once a send callback has run; closePage reads it to decide whether the owner may leave.
     */
    private var isThank = false
    private var adapter: MemberRankAdapter? = null

    override fun getCnTitle(): String {
        // Page title by room mode: 2 and 3 get their own titles, and any other mode or a missing
        // bean falls back to the default.
        return when (norviTraRoomInfoBean?.mode) {
            2 -> "甜心房关播页"
            3 -> "6人房关播页"
            else -> "派对房关播页"
        }
    }

    override fun getName(): String {
        // Same mode split as getCnTitle, giving a page name per mode with the party room name as
        // fallback.
        return when (norviTraRoomInfoBean?.mode) {
            2 -> "close_honey_room_page"
            3 -> "close_6_voice_room_page"
            else -> "close_party_room_page"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: NorviTraRoomInfoBean?): PartyCloseFragment {
            val fragment = PartyCloseFragment()
            val bundle = Bundle()
            // Stored under the key that onCreate reads back, so both must change together.
            bundle.putSerializable("room_info", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        norviTraRoomInfoBean = arguments?.getSerializable("room_info") as NorviTraRoomInfoBean?
        contentId = norviTraRoomInfoBean?.thank_content?.content_id
        setLightStatus(false)
        EventBusHelper.post(EventStopWorkingView())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after onDestroyView, so a later onCreateView returns the same root
        // without running setup again.
        if (mBinding == null) {
            mBinding = FragmentPartyCloseBinding.inflate(inflater, container, false)
            this.initView()
            this.initData()
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                this@PartyCloseFragment.closePage()
            }
        })

        mBinding?.btnChangeThank?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Sends the current id and, on success only, shows the returned text and adopts
                // its id, so the next send and the next change start from the new message; a
                // failed request leaves both as they were.
                EvbeRoRepository.getThankConsumeContent(this@PartyCloseFragment.contentId) { success, info ->
                    if (success) {
                        mBinding?.tvThankContent?.text = info?.content
                        contentId = info?.content_id
                    }
                }
            }
        })

        mBinding?.btnSendThank?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Sends to the ids of every audience member in the room, with the chosen content
                // id and the live id.
                EvbeRoRepository.sendSceneMessage(
                    "close_room",
                    contentId,
                    norviTraRoomInfoBean?.audience_list?.map { it.id },
                    norviTraRoomInfoBean?.live_id,
                ) { success, toast ->
                    if (toast != null) {
                        ToastUtils.showText(toast)
                    }
                    // Set whenever the callback runs, even when success is false, so closePage
                    // then lets the owner leave.
                    isThank = true
                    if (success) {
                        // Only a successful send disables both buttons and dims the send button to
                        // 0.3 alpha.
                        mBinding?.btnChangeThank?.isEnabled = false
                        mBinding?.btnSendThank?.isEnabled = false
                        mBinding?.btnSendThank?.alpha = 0.3f
                    }
                }
            }
        })

        // Back goes through closePage too, so the owner cannot bypass the thank step with the back
        // action.
        this.setOnBackListener {
            this@PartyCloseFragment.closePage()
        }
    }


    // The room owner may only leave after thanking the audience, if there was any.
    private fun closePage() {
        val userId = norviTraRoomInfoBean?.owner_member?.id
        if (userId == UserManager.getInstance().userInfo.id) {
            // A missing audience list counts as zero; for example, 3 listeners and isThank false
            // shows a toast and keeps the page, while 0 listeners lets the owner leave at once.
            val thankSize = norviTraRoomInfoBean?.audience_list?.size ?: 0
            if (thankSize != 0 && !isThank) {
                ToastUtils.showToastRes(R.string.party_thank_audience_first)
                return
            }
        }
        FragmentPopHelper.safePopBack(this@PartyCloseFragment)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun initData() {
        // Without room data every view keeps its layout defaults.
        norviTraRoomInfoBean ?: return
        // The owner avatar appears twice: blurred at radius 100 and center-cropped as the
        // background, and plainly in the avatar view.
        ImageLoader.load(
            mBinding?.ivBackground,
            norviTraRoomInfoBean?.owner_member?.avatar,
            R.drawable.img_avatar_placeholder,
            blurRadius = 100,
            scaleType = ImageScaleType.CENTER_CROP
        )

        ImageLoader.load(mBinding?.ivAvatar, norviTraRoomInfoBean?.owner_member?.avatar)
        mBinding?.tvNickname?.text = norviTraRoomInfoBean?.owner_member?.nickname
        mBinding?.tvNation?.text = norviTraRoomInfoBean?.owner_member?.national_flag + " " + norviTraRoomInfoBean?.owner_member?.nation

        // Hidden when the owner's nation is empty.
        mBinding?.tvNation?.visibility =
            if (StringUtils.isEmpty(norviTraRoomInfoBean?.owner_member?.nation)) View.GONE else View.VISIBLE
        mBinding?.tvAge?.text = norviTraRoomInfoBean?.owner_member?.age.toString()
        // Sex 1 gets the male badge; 0 and every other value share the female badge.
        when (norviTraRoomInfoBean?.owner_member?.sex) {
            1 -> {
                mBinding?.tvAge?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_age_male) }
                mBinding?.tvAge?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_male, 0, 0, 0)
            }

            0 -> {
                mBinding?.tvAge?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_age_female) }
                mBinding?.tvAge?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_female, 0, 0, 0)
            }

            else -> {
                mBinding?.tvAge?.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_age_female) }
                mBinding?.tvAge?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_female, 0, 0, 0)
            }
        }
        // Hidden when there is no owner, since there is no age or sex to show.
        mBinding?.tvAge?.visibility =
            if (norviTraRoomInfoBean?.owner_member == null) View.GONE else View.VISIBLE
        // Fallbacks when the server leaves the fields out: "00:00" for duration and "0" for
        // audience.
        mBinding?.tvDuration?.text = norviTraRoomInfoBean?.live_duration ?: "00:00"
        mBinding?.tvTotalAudience?.text = norviTraRoomInfoBean?.total_audience ?: "0"
        // Only the owner sees the owner end reason, falling back to the generic one, plus the gift
        // sum and host data group; other viewers get the generic reason with host data hidden.
        if (norviTraRoomInfoBean?.owner_member?.id == UserManager.getInstance().userInfo.id) {
            mBinding?.tvEndReason?.text =
                norviTraRoomInfoBean?.end_reason_room_holder
                    ?: CommonUtils.getAppContext().getString(R.string.party_live_end_reason)
            mBinding?.tvGiftSum?.text = (norviTraRoomInfoBean?.gift_sum ?: 0).toString()
            mBinding?.groupHostData?.visibility = View.VISIBLE
        } else {
            mBinding?.tvEndReason?.text = CommonUtils.getAppContext().getString(R.string.party_live_end_reason)
            mBinding?.groupHostData?.visibility = View.GONE
        }

        // The thank section only appears when there is at least one audience member; the title is
        // formatted with that count.
        if ((norviTraRoomInfoBean?.audience_list?.size ?: 0) > 0) {
            mBinding?.layoutThank?.visibility = View.VISIBLE
            mBinding?.tvThankTitle?.text = CommonUtils.getAppContext().getString(R.string.party_thank_audience_count, norviTraRoomInfoBean?.audience_list?.size)
            mBinding?.tvThankContent?.text = norviTraRoomInfoBean?.thank_content?.content
            // The list adapter is only built while the fragment has a context; without one the
            // section shows with an empty list.
            context?.let {
                adapter = MemberRankAdapter(it)
                mBinding?.rvAudience?.layoutManager = LinearLayoutManager(it)
                mBinding?.rvAudience?.adapter = adapter
                adapter?.setMembers(norviTraRoomInfoBean?.audience_list)
                adapter?.notifyDataSetChanged()
            }
        } else {
            mBinding?.layoutThank?.visibility = View.GONE
        }
    }


    override fun onDestroyView() {
        // Posted before super so the party list refreshes whenever this view goes away.
        EventBusHelper.post(EventRefreshPartyList())
        super.onDestroyView()
    }
}
