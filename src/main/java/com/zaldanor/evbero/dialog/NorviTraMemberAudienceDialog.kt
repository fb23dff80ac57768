/*
 * Shows a room's audience in a bottom-sheet dialog and lets the room owner invite listeners onto
 * the mic. Room info comes in as a serialized argument. onCreate derives the ids and ownership
 * from it, and onCreateView builds the view once and starts the room load. The LiveData observers
 * then fill the list, toggle the empty state and decide whether the invite button shows. Taps go
 * back to the host through the callback with a click type, and the dialog dismisses first. The
 * callback lives only in a field, not in the arguments, so a system-recreated instance has none.
 */
package com.zaldanor.evbero.dialog

import user.UserManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.dialog.adapter.EvbeRoRequestAudienceAdapter
import databinding.PartyLiveMemberAudienceBinding
import app.evbero.api.EvbeRoRepository
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.viewmodel.NorviTraViewModel

class NorviTraMemberAudienceDialog : LiveBaseBottomDialogFragment() {
    /**
     * Scoped to this fragment, so the room data belongs to this dialog only; get never returns
     * null despite the nullable type.
     */
    private val mEvbeRoViewModel: NorviTraViewModel? by lazy {
        ViewModelProvider(this).get(
            NorviTraViewModel::class.java
        )
    }

    private var adapter: EvbeRoRequestAudienceAdapter? = null
    private var binding: PartyLiveMemberAudienceBinding? = null

    /**
     * Makes the window styling in onStart run once, not on every restart.
     */
    private var isSet = false

    private var liveId: Int? = null
    private var roomId: Int? = null

    private var mRoomInfoBean: NorviTraRoomInfoBean? = null

    private var mList: MutableList<Member>? = null

    /**
     * Stays null until onCreate runs; initView reads it, so onCreate must come before
     * onCreateView.
     */
    private var isOwner: Boolean? = null

    /**
     * The first value is CLICK_AVATAR or CLICK_APPLY_MIC; the member is null when the invite
     * button fired it.
     */
    private var callback: ((Int, Member?) -> Unit)? = null


    companion object {
        const val TAG = "NorviTraRequestSeatDialog"
        const val REQUEST_ROOM = "request_room"
        const val REQUEST_LIVE_ID = "request_live_id"

        const val CLICK_AVATAR = 1
        const val CLICK_APPLY_MIC = 2

        /**
         * Only the room bean goes into the arguments Bundle; the callback is set directly on the
         * new instance.
         */
        fun newInstance(
            bean: NorviTraRoomInfoBean?, callback: ((Int, Member?) -> Unit)?
        ): NorviTraMemberAudienceDialog {
            val dialog = NorviTraMemberAudienceDialog()
            val args = Bundle()
            args.putSerializable(REQUEST_ROOM, bean)
            dialog.arguments = args
            dialog.setCallback(callback)
            return dialog
        }
    }

    private fun setCallback(callback: ((Int, Member?) -> Unit)?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRoomInfoBean = arguments?.getSerializable(REQUEST_ROOM) as NorviTraRoomInfoBean?
        liveId = mRoomInfoBean?.live_id
        roomId = mRoomInfoBean?.room_id

        // The user owns the room when the owner member id equals the logged-in user's id; a
        // missing owner gives false unless that id is also null.
        isOwner = (mRoomInfoBean?.owner_member?.id == UserManager.instance.loginUser.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so inflation, observers and the load request
        // happen only the first time.
        if (binding == null) {
            // Requested before the content view is set, because window features cannot be changed
            // after that.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = PartyLiveMemberAudienceBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return binding?.root
    }

    private fun initData() {
        mEvbeRoViewModel?.loadRoom(roomId, liveId)
    }


    private fun initView() {
        context?.let { context ->
            binding?.loadingView?.show()
            binding?.emptyGroup?.visibility = View.GONE
            binding?.recyclerView?.layoutManager = LinearLayoutManager(this@NorviTraMemberAudienceDialog.context)
            // The owner flag is passed as showActions, so non-owners get the list without invite
            // actions.
            adapter = EvbeRoRequestAudienceAdapter(context, showActions = isOwner, clickListener = { member, type ->
                when (type) {
                    CLICK_AVATAR -> {
                        dismissAllowingStateLoss()
                        callback?.invoke(CLICK_AVATAR, member)
                    }

                    CLICK_APPLY_MIC -> {
                        // The analytics event is sent before the request, so it is logged whether
                        // or not the invite succeeds.
                        EvbeRoHelper.norviTraSensors("invite_on_mic", "邀请上麦",
                                liveId, roomId.toString(),
                                member?.id, member?.member_id, mode = mRoomInfoBean?.mode);

                        binding?.loadingView?.show();
                        // The callback hides the spinner first on both outcomes.
                        EvbeRoRepository.inviteOnMic(roomId, liveId, member?.id) { success, errorStr ->
                            binding?.loadingView?.hide();
                            if (success) {
                                // The member object is shared with the adapter's list, so setting
                                // the flag and redrawing updates that row in place.
                                member?.hasApply = true;
                                adapter?.notifyDataSetChanged();
                                ToastUtils.showShortToast(CommonUtils.getAppContext().getString(StringRes.inviteSentToast));
                            } else {
                                // A failure with a null message only hides the spinner and shows
                                // nothing.
                                errorStr?.also {
                                    ToastUtils.showToast(errorStr, 1);
                                }
                            }
                        }
                    }
                }
            })
            binding?.recyclerView?.adapter = adapter
        }


        // Observed with the fragment as owner, which is why it is registered only once behind the
        // binding check.
        mEvbeRoViewModel?.roomLiveData?.observe(this, {
            binding?.loadingView?.hide();

            mList = it?.live_room?.audience_list
            // For a null or empty list, only the empty view is shown and the adapter keeps
            // whatever items it already had.
            if (mList == null || mList?.size == 0) {
                binding?.emptyGroup?.visibility = View.VISIBLE
            } else {
                adapter?.setItems(mList)
                adapter?.notifyDataSetChanged()
                binding?.emptyGroup?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
            }

            if (isOwner == true) {
                val mode = mRoomInfoBean?.mode
                // Invite button shows only for modes 2 and 3. For example, mode 3 gets the mode-3
                // label, mode 2 the mode-2 label, and mode 1 hides the button.
                if (mRoomInfoBean != null && mode != null && (mode == 3 || mode == 2)) {//仅主播可邀请
                    binding?.inviteButton?.visibility = View.VISIBLE
                    if (mRoomInfoBean != null && mode != null && mode == 3) {
                        binding?.inviteButton?.text =
                            CommonUtils.getAppContext().getString(StringRes.inviteButtonMode3)
                    } else {
                        binding?.inviteButton?.text =
                            CommonUtils.getAppContext().getString(StringRes.inviteButtonMode2)
                    }
                } else {
                    binding?.inviteButton?.visibility = View.GONE
                }
            } else {
                binding?.inviteButton?.visibility = View.GONE
            }
        })

        // A load error ends the spinner and falls back to the empty view.
        mEvbeRoViewModel?.roomErrorLiveData?.observe(this, {
            binding?.loadingView?.hide();
            binding?.emptyGroup?.visibility = View.VISIBLE
        })

        // A rapid second tap is filtered, so the host gets one CLICK_APPLY_MIC per press.
        binding?.inviteButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                callback?.invoke(CLICK_APPLY_MIC, null)
            }
        })
    }

    /**
     * The dialog window exists by now; the styling is applied before super.onStart shows it.
     */
    override fun onStart() {
        if (!isSet) {
            isSet = true
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0.0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }
}
