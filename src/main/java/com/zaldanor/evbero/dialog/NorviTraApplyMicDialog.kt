/*
 * Shows a party room's mic application list as a bottom sheet, where the user can apply for or
 * cancel a mic request and a room owner can agree to or reject listed requests. The room bean
 * arrives through the arguments bundle and sets roomId and liveId in onCreate. getList loads the
 * list into mList and the adapter, and hasApply reads mList to choose the apply button's label and
 * action. Results leave through the callback, with RESULT_MIC_UP or RESULT_USER_CARD, after the
 * dialog is dismissed. EventOperationApplyMic events trigger reloads while the fragment stays
 * registered, from onCreate to onDestroy.
 */
package com.zaldanor.evbero.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.bean.member.Member
import com.core.common.event.party.EventOperationApplyMic
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.evbero.data.bean.NorviTraApplyMicBean
import com.zaldanor.evbero.data.bean.NorviTraApplyMicItemBean
import com.zaldanor.evbero.data.bean.NorviTraMemberBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.dialog.adapter.EvbeRoApplyMicAdapter
import app.config3.ConfigManager
import databinding.PartyLiveApplyMicBinding
import app.evbero.api.EvbeRoRepository
import dialog.NavigationDelegate
import org.greenrobot.eventbus.Subscribe
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import app.live.LiveRoomHelper
import org.greenrobot.eventbus.ThreadMode
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import router.Router

class NorviTraApplyMicDialog : LiveBaseBottomDialogFragment() {
    /**
     * Receives the member and a RESULT_ code. It is held only in this field, not in the arguments
     * bundle, so every invoke is a no-op while it is null.
     */
    private var callback: ((Member?, Int?) -> Unit)? = null

    companion object {
        const val TAG: String = "NorviTraRequestSeatDialog"
        const val REQUEST_ROOM_INFO: String = "request_room_info"
        /**
         * RESULT_ codes are the second argument of callback and tell the caller why the dialog
         * closed.
         */
        const val RESULT_MIC_UP: Int = 101
        const val RESULT_USER_CARD: Int = 100
        /**
         * Click types reported by the adapter. The agree and reject values are also passed
         * unchanged to dealApplyMic as its action argument.
         */
        const val CLICK_AGREE_APPLY: Int = 1
        const val CLICK_REJECT_APPLY: Int = 2
        const val CLICK_USER_AVATAR: Int = 3

        fun newInstance(roomInfo: NorviTraRoomInfoBean?, callback: ((Member?, Int?) -> Unit)?): NorviTraApplyMicDialog {
            val fragment: NorviTraApplyMicDialog = NorviTraApplyMicDialog()
            val b: Bundle = Bundle()
            // A null roomInfo writes no key, leaving evbeRo, roomId and liveId null.
            roomInfo?.let { b.putSerializable(REQUEST_ROOM_INFO, it) }
            fragment.arguments = b
            fragment.setCallback(callback)
            return fragment
        }
    }

    private fun setCallback(closeCallback: ((Member?, Int?) -> Unit)?) {
        this.callback = closeCallback
    }

    private var binding: PartyLiveApplyMicBinding? = null
    private var adapter: EvbeRoApplyMicAdapter? = null

    private var evbeRo: NorviTraRoomInfoBean? = null
    private var roomId: Int? = null
    private var liveId: Int? = null

    private var mList: MutableList<NorviTraApplyMicItemBean>? = null

    private var isSet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gameLoaded stays true for this fragment's lifetime and is reset in onDestroy.
        EvbeRoHelper.gameLoaded = true
        EventBusHelper.register(this)
        this.evbeRo = arguments?.getSerializable(REQUEST_ROOM_INFO) as NorviTraRoomInfoBean?
        this.roomId = this.evbeRo?.room_id
        this.liveId = this.evbeRo?.live_id

        val hashMap: HashMap<String, String> = HashMap()
        // Tracking records whether the user is seated at the moment the dialog is created. If
        // roomId is null, its toString() below sends the text "null".
        hashMap["user_seat_status"] = if (!EvbeRoHelper.isUserOnSeat(this.evbeRo)) "off_seat" else "on_seat"
        EvbeRoHelper.trackPopupExpose("application_list_pop", this.liveId, this.roomId.toString(), mode = this.evbeRo?.mode, extraParams = hashMap)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A binding that still exists is reused. onDestroyView clears it, so a recreated view
        // inflates a fresh one.
        if (binding == null) {
            binding =
                PartyLiveApplyMicBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onStart() {
        // isSet limits the window setup to the first onStart of this instance. The setup
        // bottom-aligns the sheet at full width with no dim, no background and no decor padding,
        // and it runs before super.onStart.
        if (!isSet) {
            isSet = true
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        EvbeRoHelper.gameLoaded = false
    }

    private fun initData() {
        getList()
    }

    /**
     * The loading view stays visible until the repository callback runs. That callback reads the
     * list but not the status flag, so a null bean or null items is shown like an empty list.
     */
    private fun getList() {
        binding?.loadingView?.show()
        EvbeRoRepository.getRequestOnMicList(this.roomId, this.liveId) { status: Boolean, applyMicBean: NorviTraApplyMicBean? ->
            binding?.loadingView?.hide()

            // mList must be assigned before hasApply runs below, so that the button label reflects
            // the list that has just loaded.
            this.mList = applyMicBean?.items
            if (this.mList == null || this.mList?.size == 0) {
                adapter?.clear()
                adapter?.notifyDataSetChanged()
                binding?.emptyImage?.visibility = View.VISIBLE
            } else {
                adapter?.setItems(this.mList)
                adapter?.notifyDataSetChanged()
                binding?.emptyImage?.visibility = View.GONE
            }
            //已在麦上时隐藏申请按钮
            if (EvbeRoHelper.isUserOnSeat(this.evbeRo)) {
                binding?.applyButton?.visibility = View.GONE
            } else {
                binding?.applyButton?.visibility = View.VISIBLE
                // For a user who is not seated, the label is "cancel" when the user's own entry is
                // in mList and "apply" otherwise. The click listener makes the same choice through
                // hasApply.
                binding?.applyButton?.text = if (hasApply()) {
                    CommonUtils.getAppContext().getString(StringRes.cancel_apply_mic)
                } else {
                    CommonUtils.getAppContext().getString(StringRes.apply_mic)
                }
            }

        }
    }

    private fun initListener() {
        binding?.apply {
            applyButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // When the user already has an entry, the button sends status 7 with no
                    // permission check and reloads the list on success, which flips the label
                    // back. Otherwise it asks for audio permission and then sends status 2.
                    if (hasApply()) {
                        loadingView.show()
                        EvbeRoRepository.requestOnMic(roomId = this@NorviTraApplyMicDialog.roomId, liveId = this@NorviTraApplyMicDialog.liveId, micId = 0, micStatus = 1, camStatus = 0, status = 7) { status: Boolean, memberBean: NorviTraMemberBean?, errorCode: Int?, errorMessage: String? ->
                            loadingView.hide()
                            if (status) {
                                getList()
                            } else {
                                errorMessage?.let { ToastUtils.showToast(it, 1) }
                            }
                        }
                        // The click is tracked as soon as the request starts, whatever the result
                        // turns out to be.
                        EvbeRoHelper.trackAppClick("Cancel_request", "取消申请", liveId = this@NorviTraApplyMicDialog.liveId, ownerId = this@NorviTraApplyMicDialog.roomId.toString(), popupType = "application_list", mode = this@NorviTraApplyMicDialog.evbeRo?.mode)
                    } else {
                        // The request asks for the mic alone (camStatus 0), so microphone
                        // permission must be granted before it is sent. If it is denied, nothing
                        // is sent and the loading view is not shown.
                        val permission = PermissionGroups.getAudioPermissions()
                        PermissionHelper.requestPermissions(
                            LiveRoomHelper.getActivity(),
                            permission
                        ) { status: Boolean, _ ->
                            if (status) {
                                loadingView.show()

                                EvbeRoRepository.requestOnMic(roomId = this@NorviTraApplyMicDialog.roomId, liveId = this@NorviTraApplyMicDialog.liveId, micId = 0, micStatus = 1, camStatus = 0, status = 2) { status: Boolean, memberBean: NorviTraMemberBean?, errorCode: Int?, errorMessage: String? ->
                                    loadingView.hide()
                                    if (status) {
                                        // With autoOnMic, the user is seated directly, so the
                                        // dialog closes and the caller gets the member with
                                        // RESULT_MIC_UP. Without it, the request only joins the
                                        // list, and reloading the list turns the button into
                                        // "cancel".
                                        if (EvbeRoHelper.autoOnMic) {
                                            safeDismiss()
                                            ToastUtils.showText(CommonUtils.getAppContext().getString(StringRes.mic_up_success))
                                            callback?.invoke(memberBean?.member, RESULT_MIC_UP)
                                        } else {
                                            ToastUtils.showText(CommonUtils.getAppContext().getString(StringRes.apply_mic_sent))
                                            getList()
                                        }
                                    } else {
                                        handleMicUpError(errorCode = errorCode, errorMessage = errorMessage, countdown = memberBean?.countdown)
                                    }
                                }
                            }
                        }
                        // This tracking runs right after the permission request starts. It fires
                        // even if permission is later denied and nothing is sent.
                        EvbeRoHelper.trackAppClick("Request_mic_access", "申请上麦", liveId = this@NorviTraApplyMicDialog.liveId, ownerId = this@NorviTraApplyMicDialog.roomId.toString(), popupType = "application_list", mode = this@NorviTraApplyMicDialog.evbeRo?.mode)
                    }
                }
            })
        }
    }

    /**
     * Only the three listed error codes show a dialog, and only when errorMessage is non-null. Any
     * other failure is dropped without a message.
     */
    private fun handleMicUpError(errorCode: Int?, errorMessage: String?, countdown: Int?) {
        if (errorCode == 10010 || errorCode == 500100 || errorCode == 500200) {
            errorMessage?.let { msg ->
                var title: String? = CommonUtils.getAppContext().getString(StringRes.mic_up_error_title)
                var confirmBtnTxt: String? = CommonUtils.getAppContext().getString(StringRes.dialog_confirm)
                var hideCancel: Boolean = true
                // For 500200, the dialog has an empty title, a specific confirm label and a
                // visible cancel button, and its exposure is tracked. The other two codes get the
                // standard title and a single confirm button.
                if (errorCode == 500200) {
                    title = ""
                    confirmBtnTxt = CommonUtils.getAppContext().getString(StringRes.limit_mic_confirm)
                    hideCancel = false
                    EvbeRoHelper.trackPopupExpose(popupType = "limit_mic", liveId = this.liveId, ownerId = this.roomId.toString(), mode = this.evbeRo?.mode)
                }
                NavigationDelegate.showDialog(ConfirmQuitDialog.newInstance(titleText = title, contentText = msg, positiveText = confirmBtnTxt, hideNegativeText = hideCancel, countdown = countdown) { confirm: Boolean ->
                    if (confirm && errorCode == 500200) {
                        safeDismiss()
                        // The separator depends on whether limitMicUrl already has a query. For
                        // example, "page" becomes "page?__t=<millis>", while "page?a=1" becomes
                        // "page?a=1&__t=<millis>", and the timestamp makes each opened URL
                        // distinct.
                        val char: String = if (ConfigManager.requireConfigStore().limitMicUrl.contains("?")) "&" else "?"
                        val originURL: String = ConfigManager.requireConfigStore().limitMicUrl + char
                        val URL: String = originURL + "__t=${System.currentTimeMillis()}"
                        Router.open("/webview",
                            "no_title" to true,
                            "url" to URL,
                            "from_page" to "Party房间"
                        )
                    }
                })
            }
        }
    }

    /**
     * With no argument, this checks whether the current user has an entry. With a member, it
     * checks for an entry with that member's id. The whole list is scanned, and the result is true
     * if any item matches. A null mList gives false.
     */
    private fun hasApply(member: Member? = null): Boolean {
        var flag: Boolean = false
        if (mList != null) {
            for (item in mList!!) {
                if (member == null) {
                    if (EvbeRoHelper.isSelf(item.member)) {
                        flag = true
                    }
                }
                else {
                    if (member?.id == item.member?.id) {
                        flag = true
                    }
                }
            }
        }
        return flag
    }

    private fun initView() {
        // Without a context, the method returns early, so the adapter stays null and every later
        // adapter?. call does nothing.
        val c: Context = context ?: return
        binding?.emptyImage?.visibility = View.GONE
        binding?.recyclerView?.layoutManager = LinearLayoutManager(c)
        // Agree and reject actions are shown only when the current user is the room owner.
        this.adapter = EvbeRoApplyMicAdapter(c, showActions = EvbeRoHelper.isSelf(evbeRo?.owner_member)) { item: NorviTraApplyMicItemBean?, clickType: Int ->
            when (clickType) {
                CLICK_USER_AVATAR -> {
                    // The dialog closes before the caller receives the tapped member, so the
                    // caller can open the user card.
                    safeDismiss()
                    callback?.invoke(item?.member, RESULT_USER_CARD)
                }

                CLICK_AGREE_APPLY, CLICK_REJECT_APPLY -> {
                    binding?.loadingView?.show()
                    // This callback only hides the loading view and toasts any error message. It
                    // does not reload the list itself.
                    EvbeRoRepository.dealApplyMic(this.roomId, this.liveId, clickType, item?.request_id) { status: Boolean, errorMessage: String? ->
                        binding?.loadingView?.hide()
                        errorMessage?.let { ToastUtils.showToast(it, 1) }
                    }
                }
            }
        }
        binding?.recyclerView?.adapter = adapter

    }

    /**
     * Runs on the main thread. When the event names a member, the list reloads only if that member
     * already has an entry in mList. An event without a member always reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun operationMic(event: EventOperationApplyMic) {
        //查找uid
        if (event.member != null) {
            if (hasApply(event.member)) {
                getList()
            }
        } else {
            getList()
        }
    }

    /**
     * initView must run first, because getList fills the adapter that initView creates.
     * initListener then binds the apply button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun safeDismiss() {
        // Dismissal is skipped unless the fragment is added and FragmentPopHelper reports an
        // operational state. In that case it uses dismissAllowingStateLoss so the dismiss goes
        // through even after state is saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped when the view goes away, but the fragment stays registered for
        // events until onDestroy. Calls that go through binding?. then leave the UI untouched.
        binding = null
    }
}
