/*
 * Shows a party-room settings panel for the current user and acts on each choice. newInstance puts
 * the room info and unread count into the arguments and keeps the host callback in a field.
 * onCreate reads the arguments, finds the user's own member and sets the super-admin and owner
 * flags. onViewCreated then runs initView, which sets row visibility and switch icons, and
 * afterwards initListener, which wires the clicks. A click either flips a shared EvbeRoHelper
 * flag, calls EvbeRoRepository and applies the returned member to mPartyMember, or dismisses the
 * panel and passes an action code to the host callback.
 */
package com.zaldanor.evbero.dialog

import app.video.VideoConfig
import app.databinding3.SettingsScreenBinding
import app.fragment2.FragmentPopHelper
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import party.PartyRoomStyles
import app.party.room.StringRes
import app.evbero.api.EvbeRoRepository
import app.storage.StorageInitializer
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.evbero.data.bean.NorviTraMemberBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.NorviTraSetAutoMicBean
import com.zaldanor.evbero.party.view.EvbeRoSeatView
import dialog.NavigationDelegate
import router.Router
import user.UserManager
import java.util.HashMap

/**
 * The panel reads and writes the global EvbeRoHelper.chatEnabled and autoOnMic flags, so a change
 * here is seen by every other user of EvbeRoHelper.
 */
class EvbeRoSettingDialog : DialogFragment() {

    companion object {

        /**
         * The operateMember action codes. ACTION_MIC goes out with micStatus set and camStatus
         * null, and ACTION_VIDEO (used by clickCamera) with the opposite pair.
         */
        const val ACTION_MIC = 0     // 麦克风
        const val ACTION_VIDEO = 1   // 摄像头

        //房间管理
        fun newInstance(
            roomInfo: NorviTraRoomInfoBean?,
            unreadCount: Int = 0,
            callback: (Member?, Int) -> Unit
        ): EvbeRoSettingDialog {
            // Only the room info and the unread count go into the arguments Bundle. The callback
            // is held only in a field, so a dialog that the system rebuilds from its arguments has
            // no callback.
            return EvbeRoSettingDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("room_info", roomInfo)
                    putInt("unreadCount", unreadCount)
                }
                this.callback = callback
            }
        }
    }

    /**
     * Set to null in onDestroyView. Every view access goes through ?., so a repository reply that
     * arrives after the view is gone changes no view.
     */
    private var mBinding: SettingsScreenBinding? = null

    private var mEvbeRo: NorviTraRoomInfoBean? = null

    /**
     * Starts as the member that findSelfMember returns. A successful mic or camera call replaces
     * it with the server's member, and its cam_status and mic_status decide which way the next
     * toggle goes.
     */
    var mPartyMember: Member? = null

    /**
     * True only when self_member belongs to the logged-in profile and its live_role is 2.
     */
    private var isSuperAdmin = false

    private var callback: ((Member?, Int) -> Unit)? = null

    private var unreadCount = 0

    private var isOwner = false

    /**
     * With no room info, both self_member and owner_member are null, so isSuperAdmin and isOwner
     * stay false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, PartyRoomStyles.SETTING_DIALOG)
        arguments?.let {
            mEvbeRo = it.getSerializable("room_info") as NorviTraRoomInfoBean?
            unreadCount = it.getInt("unreadCount")
        }
        // This is read before the flags are set, and initView later uses it to choose between the
        // member layout and the no-member layout.
        mPartyMember = EvbeRoHelper.findSelfMember(mEvbeRo)
        val selfMember = mEvbeRo?.self_member
        if (selfMember != null && selfMember.id == UserManager.currentUser().profile().id) {
            isSuperAdmin = selfMember.live_role == 2
        }
        val ownerMember = mEvbeRo?.owner_member
        if (ownerMember != null && ownerMember.id == UserManager.currentUser().profile().id) {
            isOwner = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key goes through safeDismiss instead of the default cancel, so it follows the
        // same state checks as every other close path.
        return object : Dialog(requireActivity(), theme) {

            override fun onBackPressed() {
                safeDismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // The window background is set to transparent, so only the background drawn by the
                // inflated layout shows.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }


            override fun show() {
                // If activity is null, activity?.isFinishing == false evaluates to null == false,
                // which is false. So show is skipped when the fragment is detached as well as when
                // the activity is finishing or destroyed.
                if (FragmentPopHelper.isOperationalState(this@EvbeRoSettingDialog) &&
                    activity?.isFinishing == false && activity?.isDestroyed == false
                ) {
                    super.show()
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDestroyView sets the binding to null, so each new view hierarchy is inflated fresh.
        // The old binding is reused only while it still exists.
        if (mBinding == null) {
            mBinding = SettingsScreenBinding.inflate(
                inflater, container, false
            )
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initListener: the listeners read state and views that initView
        // has just set up.
        initView()

        initListener()
    }

    private fun initListener() {
        mBinding?.run {
            // A tap on the dimmed root closes the panel, while the empty listener on contentLayout
            // absorbs taps inside the content so they never reach the root.
            screenRoot.setOnClickListener {
                safeDismiss()
            }
            contentLayout.setOnClickListener {
                // 消费点击，不关闭弹窗
            }
            // The camera toggle ignores repeat clicks for 2000 ms. Turning the camera off goes
            // straight to clickCamera. Turning it on first shows a one-time tip until the
            // PREF_KEY_PARTY_CAMERA cache flag is true.
            iv4.setOnClickListener(object : NoDoubleClickListener(2000L) {
                override fun onNoDoubleClick(v: View) {
                    if (mPartyMember?.cam_status == 1) {
                        //关闭摄像头
                        clickCamera()
                    } else {
                        if (!StorageInitializer.getCache()
                                .getBoolean("PREF_KEY_PARTY_CAMERA", false)
                        ) {
                            // The flag is written only inside the confirm callback, which ignores
                            // its argument. The tip therefore comes back each time until that
                            // callback runs once.
                            NavigationDelegate.showDialog(
                                ConfirmQuitDialog.newInstance(
                                    titleText = CommonUtils.getAppContext().getString(StringRes.CAMERA_TIP_TITLE),
                                    contentText = CommonUtils.getAppContext().getString(StringRes.CAMERA_TIP_MESSAGE),
                                    positiveText = "OK",
                                    hideNegativeText = true,
                                    callback = { _ ->
                                        StorageInitializer.getCache()
                                            .put("PREF_KEY_PARTY_CAMERA", true)
                                        clickCamera()
                                    },
                                )
                            )
                        } else {
                            clickCamera()
                        }
                    }
                }
            })
            iv1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // This toggle changes only local state, with no server call. It notifies the
                    // host with PARTY_ROOM_VOICE even when mPartyMember is null.
                    EvbeRoHelper.chatEnabled = !EvbeRoHelper.chatEnabled
                    setSwitch("voice", EvbeRoHelper.chatEnabled)
                    callback?.invoke(mPartyMember, EvbeRoSeatView.PARTY_ROOM_VOICE)
                    val extraProps = HashMap<String, String>()
                    extraProps["switch_status"] = if (EvbeRoHelper.chatEnabled) "open" else "close"
                    EvbeRoHelper.trackMonitor(
                        "setting_voice",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode,
                        params = extraProps
                    )
                }
            })
            iv2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {

                    // The requested status is the inverse of the current one. For example,
                    // mic_status 1 requests 0, while 0, any other value or a null member requests
                    // 1.
                    val switch = mPartyMember?.mic_status == 1
                    val status = if (switch) 0 else 1
                    showLoading(true)
                    EvbeRoRepository.operateMember(
                        mEvbeRo?.room_id,
                        mEvbeRo?.live_id,
                        targetId = UserManager.currentUser().profile().id,
                        action = ACTION_MIC,
                        micStatus = status,
                        camStatus = null
                    ) { success, response, msg ->
                        showLoading(false)
                        // The loading widget is hidden on both outcomes. On success the member,
                        // switch and callback change only if the response carries a member, and
                        // the callback gets code 2 when the new mic_status is 1 and 3 otherwise.
                        if (success) {
                            response?.member?.let {
                                mPartyMember = it
                                setSwitch("mic", it.mic_status == 1)
                                callback?.invoke(
                                    it, if (it.mic_status == 1) 2 else 3
                                )
                            }
                        } else {
                            if (msg != null) {
                                ToastUtils.showToast(msg)
                            }
                        }
                    }
                    // Tracking runs right after the request is sent, not in the reply, so
                    // switch_status records the requested state even when the request fails.
                    val extraProps = HashMap<String, String>()
                    extraProps["switch_status"] = if (status == 1) "open" else "close"
                    EvbeRoHelper.trackMonitor(
                        "setting_mic",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode,
                        params = extraProps
                    )
                }
            })

            llV3.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    // The beauty action reaches the host only when a member is known. The panel is
                    // dismissed and the event tracked in any case.
                    if (mPartyMember != null)
                        callback?.invoke(mPartyMember!!, EvbeRoSeatView.PARTY_ROOM_FACE)

                    EvbeRoHelper.trackMonitor(
                        "setting_beauty",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode
                    )
                }
            })

            llV4.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    showLoading(true)
                    // The panel is dismissed before the request, and the reply's content is
                    // ignored. Once the reply arrives, the host gets code 1 with the current
                    // member.
                    EvbeRoRepository.takeOffMic(
                        mEvbeRo?.room_id,
                        mEvbeRo?.live_id,
                        UserManager.currentUser().profile().id
                    ) { _ ->
                        showLoading(false)
                        mPartyMember?.let {
                            callback?.invoke(
                                it, 1
                            )
                        }
                    }
                    EvbeRoHelper.trackMonitor(
                        "setting_mic_down",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode
                    )
                }
            })

            rlV1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Confirming with enter true dismisses the panel and closes the room with
                    // reason super_admin_close, and the close result is ignored. The tracking
                    // event below fires as soon as the confirm dialog opens, whatever the user
                    // then picks.
                    NavigationDelegate.showDialog(
                        ConfirmQuitDialog.newInstance(
                            contentText = CommonUtils.getAppContext().getString(
                                StringRes.CLOSE_ROOM_MESSAGE
                            ),
                            callback = { enter ->
                                if (enter) {
                                    safeDismiss()
                                    //关闭房间
                                    EvbeRoRepository.closeRoom(
                                        mEvbeRo?.room_id, mEvbeRo?.live_id, 1,
                                        reason = "super_admin_close"
                                    ) { _, _ -> }
                                }
                            },
                        )
                    )
                    EvbeRoHelper.trackMonitor(
                        "setting_close_room",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode
                    )
                }
            })

            rlV5.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    showLoading(true)
                    // The request asks for the inverse of the shared autoOnMic flag. On success
                    // the flag takes the server's is_auto_on_mic, and a null response makes it
                    // false.
                    EvbeRoRepository.setAutoMic(
                        mEvbeRo?.room_id,
                        mEvbeRo?.live_id,
                        !EvbeRoHelper.autoOnMic
                    ) { success, response: NorviTraSetAutoMicBean?, msg: String? ->
                        showLoading(false)
                        if (success) {
                            EvbeRoHelper.autoOnMic =
                                response?.is_auto_on_mic == true
                            setSwitch("auto_mic", EvbeRoHelper.autoOnMic)
                            mPartyMember?.let {
                                callback?.invoke(
                                    it, EvbeRoSeatView.PARTY_ROOM_SET_AUTO_MIC
                                )
                            }
                        } else {
                            if (msg != null) {
                                ToastUtils.showToast(msg)
                            }
                        }
                    }
                }

            })

            // Opens EvbeRoADMDialog with the same room info. Its result callback is empty, so
            // nothing comes back to this panel or to the host.
            llV5.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    NavigationDelegate.showDialog(
                        EvbeRoADMDialog.newInstance(
                            mEvbeRo,
                            callback = { _, _ ->

                            }
                        )
                    )
                }
            })

            rlV3.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    // The click is tracked before the message list route opens, and the route gets
                    // page titles derived from the room mode.
                    EvbeRoHelper.trackAppClick(
                        "msg_list_in_room",
                        "房间内消息列表",
                        mEvbeRo?.live_id,
                        mEvbeRo?.room_id.toString(),
                        mode = mEvbeRo?.mode
                    )
                    Router.open(
                        "/message/dialog",
                        "param_title" to EvbeRoHelper.getRoomPageName(mEvbeRo?.mode),
                        "param_title_cn" to EvbeRoHelper.getRoomTitleCn(mEvbeRo?.mode)
                    )
                }

            })


            // The settings and party-mode rows (llV6, llV7) only notify the host when mPartyMember
            // is non-null. Share and exit pass mPartyMember even when it is null.
            llV6.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    mPartyMember?.let { callback?.invoke(it, EvbeRoSeatView.PARTY_ROOM_SETTINGS) }
                    // 设置
                    EvbeRoHelper.trackMonitor(
                        "setting_settings",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode
                    )
                }
            })

            llV7.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    mPartyMember?.let { callback?.invoke(it, EvbeRoSeatView.PARTY_ROOM_PARTY_MODE) }
                    // 派对模式
                    EvbeRoHelper.trackMonitor(
                        "setting_party_mode",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode
                    )
                }
            })

            llV8.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    callback?.invoke(mPartyMember, EvbeRoSeatView.PARTY_ROOM_SHARE)
                    // 分享
                    EvbeRoHelper.trackMonitor(
                        "setting_share",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode
                    )
                }
            })

            // Exit does not dismiss the panel itself. Closing is left to the host's handling of
            // PARTY_ROOM_EXIT_ROOM.
            rlV4.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    callback?.invoke(mPartyMember, EvbeRoSeatView.PARTY_ROOM_EXIT_ROOM)
                    //退出房间
                    EvbeRoHelper.trackMonitor(
                        "setting_exit_room",
                        mEvbeRo?.live_id.toString(),
                        mode = mEvbeRo?.mode
                    )
                }
            })
        }

    }

    /**
     * The local Int named setSwitch does not block calls to the setSwitch function below: an Int
     * cannot be invoked, so setSwitch("camera", ...) still resolves to the function. The value is
     * 0 when cam_status is 1 and 1 otherwise.
     */
    fun clickCamera() {
        val setSwitch: Int = if (mPartyMember?.cam_status == 1) {
            0
        } else {
            1
        }

        showLoading(true)
        EvbeRoRepository.operateMember(
            roomId = mEvbeRo?.room_id,
            liveId = mEvbeRo?.live_id,
            targetId = UserManager.currentUser().profile().id,
            action = ACTION_VIDEO,
            micStatus = null,
            camStatus = setSwitch
        ) { success, response: NorviTraMemberBean?, msg: String? ->
            showLoading(false)
            if (success) {
                response?.member?.let { mem ->
                    mPartyMember = mem
                    setSwitch("camera", mem.cam_status == 1)
                    // The llV3 row is recomputed from the server's member. It is visible only when
                    // the camera is on and VideoConfig.getMode() is not 2. The host gets code 4
                    // when the camera is on and 5 when it is off.
                    mBinding?.llV3?.visibility =
                        if (mem.cam_status == 1 && VideoConfig.getMode() != 2) View.VISIBLE else View.GONE
                    callback?.invoke(
                        mem, if (mem.cam_status == 1) 4 else
                            5
                    )
                }
            } else {
                if (msg != null) {
                    ToastUtils.showToast(msg)
                }
            }
        }
        // As with the mic, tracking records the requested camera state before any reply arrives.
        val extraProps = HashMap<String, String>()
        extraProps["switch_status"] = if (setSwitch == 1) "open" else "close"
        EvbeRoHelper.trackMonitor(
            "setting_camera",
            mEvbeRo?.live_id.toString(),
            mode = mEvbeRo?.mode,
            params = extraProps
        )
    }

    /**
     * Hides only the camera row (rlV2). The switch icon and llV3 are handled separately by the
     * callers.
     */
    private fun hideCamera() {
        mBinding?.rlV2?.visibility = View.GONE
    }

    private fun initView() {

        // In cp or honey mode the member rows are hidden. rlV1 is made visible for a super admin
        // and is otherwise left at its layout default.
        if (EvbeRoHelper.isCpOrHoneyMode(mEvbeRo?.mode)) {
            mBinding?.llV3?.visibility = View.GONE
            mBinding?.llV4?.visibility = View.GONE
            mBinding?.llV1?.visibility = View.GONE
            mBinding?.llV2?.visibility = View.GONE
            mBinding?.rlV2?.visibility = View.GONE
            if (isSuperAdmin)
                mBinding?.rlV1?.visibility = View.VISIBLE

        } else {
            // With a known member, the rows depend on the room mode and on the member's seat and
            // device fields.
            if (mPartyMember != null) {
                if (!EvbeRoHelper.isNormalRoomMode(
                        mEvbeRo?.mode
                    )
                ) {
                    // Outside normal room mode, the camera row and llV3 are both hidden whatever
                    // the member's camera state.
                    hideCamera()
                    mBinding?.llV3?.visibility = View.GONE
                } else {
                    // In normal room mode, cam_status 2 hides the camera row. When mic_id is 1,
                    // the enable_cam check below runs last and decides the row. For example,
                    // cam_status 2 with mic_id 1 and enable_cam 1 ends visible.
                    if (mPartyMember?.cam_status == 2) {
                        hideCamera()
                    } else {
                        mBinding?.rlV2?.visibility = View.VISIBLE
                    }
                    mBinding?.llV3?.visibility =
                        if (mPartyMember?.cam_status == 1 && VideoConfig.getMode() != 2) View.VISIBLE else View.GONE
                    if (mPartyMember?.mic_id == 1) {
                        if (mEvbeRo != null && mEvbeRo?.enable_cam == 1) {
                            mBinding?.rlV2?.visibility = View.VISIBLE
                        } else {
                            hideCamera()
                        }

                    }
                }

                // llV4 is hidden when mic_id is 1 and shown for any other value, including null.
                mBinding?.llV4?.visibility = if (mPartyMember?.mic_id == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // rlV5 appears only outside live room mode and only when mic_id is 1. The same
                // mic_id check gates llV5.
                mBinding?.rlV5?.visibility =
                    if (!EvbeRoHelper.isLiveRoomMode(mEvbeRo?.mode) && mPartyMember?.mic_id == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                mBinding?.llV5?.visibility = if (mPartyMember?.mic_id == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Every switch icon starts from current state, so the icons match before any
                // click.
                setSwitch("auto_mic", EvbeRoHelper.autoOnMic)
                setSwitch("camera", mPartyMember?.cam_status == 1)
                setSwitch("voice", EvbeRoHelper.chatEnabled)
                setSwitch("mic", mPartyMember?.mic_status == 1)
            } else {
                // Without a member, the member rows are hidden and only the voice switch is drawn.
                // The message-list row appears in live room mode when
                // CommonUtils.isMessageListEnabled() returns true.
                hideCamera()
                mBinding?.llV3?.visibility = View.GONE
                mBinding?.llV4?.visibility = View.GONE
                mBinding?.llV1?.visibility = View.GONE
                setSwitch("voice", EvbeRoHelper.chatEnabled)

                if (EvbeRoHelper.isLiveRoomMode(
                        mEvbeRo?.mode
                    ) && CommonUtils.isMessageListEnabled()
                ) {
                    mBinding?.rlV3?.visibility = View.VISIBLE
                    // The badge caps at 99: an unread count of 150 shows "99+", 5 shows "5", and 0
                    // or less hides the badge.
                    if (unreadCount > 0) {
                        mBinding?.title?.visibility = View.VISIBLE
                        mBinding?.title?.text = if (unreadCount > 99) "99+" else unreadCount.toString()
                    } else {
                        mBinding?.title?.visibility = View.GONE
                    }
                } else {
                    mBinding?.rlV3?.visibility = View.GONE
                }

            }
            // Outside cp or honey mode, rlV1 is set both ways, visible only for a super admin.
            mBinding?.rlV1?.visibility = if (isSuperAdmin) View.VISIBLE else View.GONE

            // Only the owner sees llV6. llV7 additionally requires EvbeRoHelper.isModeFive to be
            // true for the room mode.
            if (isOwner) {
                mBinding?.llV6?.visibility = View.VISIBLE
                mBinding?.llV7?.visibility =
                    if (EvbeRoHelper.isModeFive(mEvbeRo?.mode)) View.VISIBLE else View.GONE
            } else {
                mBinding?.llV6?.visibility = View.GONE
                mBinding?.llV7?.visibility = View.GONE
            }
        }

    }

    /**
     * dismissAllowingStateLoss is used so that closing after onSaveInstanceState does not throw.
     * The isAdded check makes a repeat call after removal do nothing.
     */
    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Maps each switch key to its icon view. An unknown key matches no branch and changes nothing.
     */
    private fun setSwitch(type: String, state: Boolean) {
        when (type) {
            "voice" -> mBinding?.iv1?.setImageResource(if (state) DrawableIds.SWITCH_ON else DrawableIds.SWITCH_OFF)
            "mic" -> mBinding?.iv2?.setImageResource(if (state) DrawableIds.SWITCH_ON else DrawableIds.SWITCH_OFF)
            "camera" -> mBinding?.iv4?.setImageResource(if (state) DrawableIds.SWITCH_ON else DrawableIds.SWITCH_OFF)
            "auto_mic" -> mBinding?.iv9?.setImageResource(if (state) DrawableIds.SWITCH_ON else DrawableIds.SWITCH_OFF)
        }
    }

    /**
     * Does nothing once the binding is null, so a repository reply that arrives after dismissal
     * simply skips the widget.
     */
    private fun showLoading(isShow: Boolean) {
        if (isShow) {
            mBinding?.loadingWidget?.show()
        } else {
            mBinding?.loadingWidget?.hide()
        }
    }

}
