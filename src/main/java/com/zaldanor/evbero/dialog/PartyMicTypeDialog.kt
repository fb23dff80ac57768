/*
 * Shows a bottom sheet where the user picks a mic or video layout for a room and applies it. Room
 * info and room config come from the arguments bundle. initView picks the layout list by room
 * mode, marks the entry matching the current mic_layout_id and hands the list to
 * PartyConfigAdapter, whose selection callback stores selectedBean. Confirm runs handleSubmit,
 * which rejects a missing selection or the layout already in use, asks for camera permissions when
 * the mode is not 5, then calls setMicLayout and closes the sheet on success.
 */
package com.zaldanor.evbero.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding3.PartyMicTypeDialogBinding
import app.fragment2.FragmentPopHelper
import app.evbero.api.EvbeRoRepository
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.PartyConfigBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.EvbeRoConfigBean
import com.zaldanor.evbero.party.view.adapter.PartyConfigAdapter
import text.StringUtils
import java.util.ArrayList

class PartyMicTypeDialog : LiveBaseBottomDialogFragment() {

    companion object {
        const val TAG = "PartyMicTypeDialog"
        fun newInstance(
            bean: NorviTraRoomInfoBean?,
            config: EvbeRoConfigBean?,
            callback: ((member: Member?, index: Int?) -> Unit)?
        ): PartyMicTypeDialog {
            val dialog = PartyMicTypeDialog()
            val bundle = Bundle()
            bundle.putSerializable("room_info", bean)
            bundle.putSerializable("room_config", config)
            dialog.arguments = bundle
            // The callback lives only in a field, so a fragment re-created from its bundle has it
            // as null.
            dialog.setCallback(callback)
            return dialog
        }
    }

    private var evbeRo: NorviTraRoomInfoBean? = null
    private var roomConfig: EvbeRoConfigBean? = null
    private var binding : PartyMicTypeDialogBinding? = null

    /**
     * The chosen list's beans get their isSelected flags written in place before they go to the
     * adapter.
     */
    private var mList: ArrayList<PartyConfigBean>? = null
    private var adapter: PartyConfigAdapter? = null
    private var callback: ((member: Member?, index: Int?) -> Unit)? = null
    private fun setCallback(callback: ((member: Member?, index: Int?) -> Unit)?) {
        this.callback = callback
    }
    /**
     * Set only through the adapter's selection callback; marking the current layout in initView
     * does not set it.
     */
    private var selectedBean: PartyConfigBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        evbeRo = arguments?.getSerializable("room_info") as NorviTraRoomInfoBean?
        roomConfig = arguments?.getSerializable("room_config") as EvbeRoConfigBean?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PartyMicTypeDialogBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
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

    /**
     * Makes the window setup in onStart run only once per instance.
     */
    private var isSet: Boolean = false
    private fun initView() {
        binding?.ivClose?.setOnNoDoubleClickListener {
            safeDismiss()
        }
        roomConfig?.let {
            // Mode 5 uses mic_layout_list; any other mode, including a null room, uses
            // video_layout_list.
            mList = if (evbeRo?.mode == 5) {
                it.mic_layout_list
            } else {
                it.video_layout_list
            }
            mList?.let { beans ->
                for (bean in beans) {
                    // Both lists are matched against mic_layout_id, so at most the beans with that
                    // id start out selected.
                    bean.isSelected = bean.id == evbeRo?.mic_layout_id
                }
                adapter = PartyConfigAdapter(beans, callback = { bean ->
                    selectedBean = bean
                })
                binding?.rvLayout?.adapter = adapter
            }
        }

        binding?.tvConfirm?.setOnNoDoubleClickListener {
            handleSubmit()
        }
    }

    private fun handleSubmit() {
        // Copied to a local val so the null check smart-casts it, which the mutable field does not
        // allow.
        val selectedBean = this.selectedBean
        if (selectedBean == null) {
            ToastUtils.showToast("Please select a mic layout")
            return
        }
        // Picking the layout already in use gets a toast and sends no request.
        if (selectedBean.id == evbeRo?.mic_layout_id) {
            ToastUtils.showToast("Already using this layout")
            return
        }
        if (evbeRo?.mode == 5) {
            changeMicLayout(selectedBean)
        } else {
            // Outside mode 5 the camera permissions must be granted first; on denial nothing is
            // sent and the sheet stays open.
            PermissionHelper.requestPermissions(CommonUtils.getAppContext(), PermissionGroups.cameraPermissions) { status: Boolean, _:Any? ->
                if (status) {
                    changeMicLayout(selectedBean)
                }
            }
        }

    }

    private fun changeMicLayout(bean: PartyConfigBean) {
        // On success the sheet closes; on failure a toast is shown only when StringUtils.isEmpty
        // reports the message as non-empty.
        EvbeRoRepository.setMicLayout(evbeRo?.room_id, evbeRo?.live_id,
            bean.id,
            callback = { success, errMsg ->
                if (success) {
                    safeDismiss()
                } else if (!StringUtils.isEmpty(errMsg)) {
                    ToastUtils.showToast(errMsg)
                }
            })
    }

    private fun safeDismiss() {
        // Dismisses only while attached and operational, and allows state loss, as in the admin
        // dialog.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }
}
