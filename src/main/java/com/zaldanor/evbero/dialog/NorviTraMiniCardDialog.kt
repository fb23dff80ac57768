/*
 * Shows a member's card as a bottom sheet and sends its buttons either back to the room, through
 * the (type, key) callback given to newInstance, or to server calls. newInstance packs the room
 * and member into the arguments, onCreate reads them back, and onCreateView builds the view once
 * and wires it up in initView. The card first shows the member it was given, then redraws from the
 * server's member card, whose is_admin also drives the label and the admin button. The callback
 * buttons dismiss the card before calling back; the host's actions dismiss it only once a result
 * reports success.
 */
package com.zaldanor.evbero.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.evbero.api.EvbeRoRepository
import app.fragment2.FragmentPopHelper
import app.gift.ui.GiftAdapter
import app.viewmodel.EvbeRoViewModel
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import databinding.PartyMiniCardDialogBinding
import image.ImageLoader
import user.UserManager

/**
 * A room member's card: avatar and name from the room's member card, and the actions the room
 * handles through the callback: 1 mention (key = nickname), 2 send a gift, 3 video call,
 * 4 followed (key = member id, after the follow succeeded), 6 the member's contribution rank
 * (key = member id). It shows the member's badges and gift wall; the room's host also mutes the member, takes it
 * off its seat, bans it, invites it to a seat and makes it an admin or no longer one.
 */
class NorviTraMiniCardDialog : LiveBaseBottomDialogFragment() {

    companion object {
        const val TAG = "NorviTraMiniCardDialog"
        private const val KEY_ROOM_INFO = "room_info"
        private const val KEY_MEMBER = "member"
        /** Gifts of the member's gift wall the card shows. */
        private const val GIFT_WALL_LIMIT = 4
        /** The ban the card's Ban asks for (the room's ban_user ban_type). */
        private const val BAN_TYPE = 1

        /**
         * The room and member go into the arguments, so they survive when the system re-creates
         * the fragment. The callback is only a field, so after re-creation it is null and each
         * callback?.invoke does nothing.
         */
        fun newInstance(
            roomInfo: NorviTraRoomInfoBean?,
            member: Member?,
            callback: ((type: Int, key: String?) -> Unit)?
        ): NorviTraMiniCardDialog {
            return NorviTraMiniCardDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ROOM_INFO, roomInfo)
                    putSerializable(KEY_MEMBER, member)
                }
                this.callback = callback
            }
        }
    }

    private var binding: PartyMiniCardDialogBinding? = null
    private var roomInfo: NorviTraRoomInfoBean? = null
    private var member: Member? = null
    private var callback: ((type: Int, key: String?) -> Unit)? = null
    /**
     * onStart runs every time the dialog becomes visible; this flag keeps the window setup to the
     * first time only.
     */
    private var isSet = false
    /**
     * False until the member card arrives. The first showMember therefore labels the button as
     * make admin.
     */
    private var isAdmin = false

    /**
     * Scoped to this dialog, so its LiveData and pending results live and end with the card.
     */
    private val viewModel: EvbeRoViewModel by lazy {
        ViewModelProvider(this).get(EvbeRoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as T? casts give null for a missing argument instead of throwing, but a value of
        // another type would still throw ClassCastException.
        roomInfo = arguments?.getSerializable(KEY_ROOM_INFO) as NorviTraRoomInfoBean?
        member = arguments?.getSerializable(KEY_MEMBER) as Member?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated and wired only on the first call. Later calls return the same root,
        // so observers and listeners are never registered twice.
        if (binding == null) {
            // The no-title feature is requested here because a window feature must be asked for
            // before the dialog receives its content view.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = PartyMiniCardDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        showMember(member)
        // isAdmin is assigned before showMember runs, so the label and the admin button text both
        // reflect the card that just arrived.
        viewModel.miniCardLiveData.observe(this) { info ->
            isAdmin = info?.is_admin == true
            info?.member?.let {
                member = it
                showMember(it)
            }
        }
        // Each wall entry becomes a bare Gift holding only gift_id and icon_url. The click handler
        // is empty, so the wall only displays gifts.
        viewModel.giftWallLiveData.observe(this) { wall ->
            val gifts = wall?.top_gifts?.map { Gift().apply { gift_id = it.gift_id; icon_url = it.icon_url } }
            binding?.giftWallList?.adapter = GiftAdapter(gifts, "gift_wall") {}
        }
        // The host's actions: each done one closes the card (the room hears of it from the server).
        viewModel.muteResultLiveData.observe(this) { if (it?.second == true) safeDismiss() }
        viewModel.removeAdminResultLiveData.observe(this) { if (it?.second == true) safeDismiss() }
        // This LiveData carries no action tag, so any success it reports while the card is open
        // closes the card.
        viewModel.successLiveData.observe(this) { if (it == true) safeDismiss() }
        // The wall's observer is already registered, and LiveData keeps its latest value, so a
        // reply that arrives before the dialog starts is still shown.
        viewModel.loadGiftWall(member?.id, GIFT_WALL_LIMIT)
        viewModel.followStatusLiveData.observe(this) { result ->
            // 201: the follow went through.
            if (result != null && result.second == 201) {
                binding?.followButton?.visibility = View.GONE
                callback?.invoke(4, result.first)
            }
        }
        // Null room or member ids are passed through unchanged; nothing here checks them before
        // the request.
        viewModel.loadMiniCard(roomInfo?.room_id, roomInfo?.live_id, member?.id, roomInfo?.mode)

        binding?.mentionButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissal is requested before the callback, and both happen even when member is
                // null, in which case the room gets a null key.
                safeDismiss()
                callback?.invoke(1, member?.nickname)
            }
        })
        binding?.giftButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                safeDismiss()
                callback?.invoke(2, member?.id)
            }
        })
        binding?.callButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                safeDismiss()
                callback?.invoke(3, member?.id)
            }
        })
        binding?.followButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Following needs a member id, and the card stays open. The outcome comes back
                // only through followStatusLiveData.
                member?.id?.let { viewModel.followUser(it, null) }
            }
        })
        binding?.rankButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                safeDismiss()
                callback?.invoke(6, member?.id)
            }
        })
        binding?.muteButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Muting sends only live_id and the member id, while taking the member off a seat
                // and banning also send room_id.
                viewModel.muteUser(roomInfo?.live_id, member?.id)
            }
        })
        binding?.offSeatButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                viewModel.takeOffMic(roomInfo?.room_id, roomInfo?.live_id, member?.id)
            }
        })
        binding?.banButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                viewModel.banUser(roomInfo?.room_id, roomInfo?.live_id, member?.id, BAN_TYPE)
            }
        })
        binding?.inviteButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                viewModel.inviteOnMic(roomInfo?.room_id, roomInfo?.live_id, member?.id)
            }
        })
        binding?.adminButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Removing an admin goes through the ViewModel and its LiveData, while adding one
                // calls the repository directly. On success the card closes; on failure a toast
                // shows the server's message, if it sent one.
                if (isAdmin) {
                    viewModel.removeAdmin(roomInfo?.live_id, member?.id)
                } else {
                    // safeDismiss checks that the dialog is still added, so a reply that arrives
                    // after the card has closed does nothing.
                    EvbeRoRepository.addRoomAdmin(roomInfo?.live_id, member?.id) { success, message ->
                        if (success) safeDismiss() else message?.let { ToastUtils.showToast(it) }
                    }
                }
            }
        })
    }

    private fun showMember(member: Member?) {
        // Runs for the passed member and again for the card's member. Each call resets every shown
        // field, so an absent value clears what an earlier call set.
        ImageLoader.load(binding?.avatarImage, member?.avatar)
        binding?.nicknameText?.text = member?.nickname ?: ""
        binding?.labelView?.initView(member, showIntimacy = true, showAdminRole = isAdmin, showFanLevel = true, showFamilyRole = true)
        // The host's actions are for the others in its room.
        val me = UserManager.getInstance().getCurrentMember().id
        // Example: the current user has id 7 and owns the room. The card of member 9 shows the
        // host actions, the owner's own card (id 7) hides them, and a null roomInfo gives false.
        val isHost = roomInfo?.owner_member?.id == me && member?.id != me
        binding?.manageLayout?.visibility = if (isHost) View.VISIBLE else View.GONE
        // The text is chosen from isAdmin at call time, so it flips only when the member card has
        // arrived.
        binding?.adminButton?.setText(if (isAdmin) com.zaldanor.R.string.dialogs_card_remove_admin else com.zaldanor.R.string.dialogs_card_make_admin)
    }

    private fun safeDismiss() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state is
        // saved. When the dialog is not added, nothing happens.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        // The sheet sits at the bottom at full width, with no dimming, no window background and no
        // decor padding.
        if (!isSet) {
            isSet = true
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        // super.onStart comes after the setup, and it is what shows the dialog, so the window is
        // already configured when it appears.
        super.onStart()
    }
}
