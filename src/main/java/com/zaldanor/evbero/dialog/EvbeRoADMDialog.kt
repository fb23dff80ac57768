/*
 * Shows a bottom sheet listing a room's admins and lets the user remove one after confirming. The
 * room info bean comes in through the arguments bundle, while the removal callback is set on the
 * instance directly by newInstance. Once the view exists, initView wires the adapter and the
 * dismiss handlers, then initData loads the admins from EvbeRoRepository and fills the title and
 * list. A confirmed removal calls the repository, drops the entry from roomAdminList, reports the
 * member and position to the callback and refreshes the title. The binding lives from onCreateView
 * to onDestroyView, and all view access goes through it with safe calls.
 */
package com.zaldanor.evbero.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.EvbeRoADMDialogBinding
import app.fragment2.FragmentPopHelper
import app.party.room.StringRes
import app.evbero.api.EvbeRoRepository
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.dialog.adapter.EvbeRoADMAdapter
import dialog.NavigationDelegate
import dialog.show
import java.util.ArrayList

class EvbeRoADMDialog : LiveBaseBottomDialogFragment() {

    companion object {
        /**
         * The callback is kept in a field rather than the bundle, so only the instance built here
         * carries it; a fragment re-created from its arguments has a null callback, and the safe
         * call in the removal path skips it.
         */
        fun newInstance(
            bean: NorviTraRoomInfoBean?,
            callback: ((member: Member?, index: Int?) -> Unit)
        ): EvbeRoADMDialog {
            val dialog = EvbeRoADMDialog()
            val bundle = Bundle()
            bundle.putSerializable("room_info", bean)
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }
    }

    private var mEvbeRo: NorviTraRoomInfoBean? = null
    private var mBinding: EvbeRoADMDialogBinding? = null
    private var callback: ((member: Member?, index: Int?) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a nullable type, so a missing argument gives null, and the fetch and
        // remove calls are then sent null ids.
        mEvbeRo = arguments?.getSerializable("room_info") as NorviTraRoomInfoBean?
    }
    /**
     * Holds the loaded admins and is changed in place when an admin is removed; it stays null
     * until a successful fetch.
     */
    private var roomAdminList: ArrayList<Member>? = null
    /**
     * The admin cap shown in the title; it is 0 until the fetch succeeds or when the response
     * omits it.
     */
    private var adminMaxNum = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding exists; onDestroyView clears it, so each new view
        // hierarchy gets a fresh binding.
        if (mBinding == null) {
            mBinding = EvbeRoADMDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Late repository callbacks then find a null binding, and their safe calls skip the view
        // updates.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the adapter exists by the time the fetch result is applied to it.
        initView()
        initData()
    }

    override fun onStart() {
        // isSet makes the window setup run once per instance, on the first onStart: bottom
        // gravity, full width, no background, no dimming and no decor padding.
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
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initData() {
        // The spinner is hidden on both outcomes; on failure the title and list are left as they
        // were.
        showLoading(true)
        EvbeRoRepository.fetchRoomInfo(mEvbeRo?.room_id, mEvbeRo?.live_id,
            6) { success, data ->
                showLoading(false)
                if (success) {
                    roomAdminList = data?.live_room?.room_admin_list
                    adminMaxNum = data?.live_room?.admin_max_num ?: 0
                    // Example: 3 admins with a cap of 5 gives the admin title followed by "(3/5)".
                    mBinding?.tvTitle?.text =
                        CommonUtils.getAppContext().getString(StringRes.admin_title) +
                                "(${roomAdminList?.size ?: 0}/$adminMaxNum" + ")"
                    // With an empty list the adapter is not given the list, and only the empty
                    // placeholder is shown.
                    if ((roomAdminList?.size ?: 0) > 0) {
                        adapter?.members = roomAdminList
                        adapter?.notifyDataSetChanged()
                        mBinding?.groupEmpty?.visibility = View.GONE
                    } else {
                        mBinding?.groupEmpty?.visibility = View.VISIBLE
                    }
                }
            }
    }

    /**
     * Created in initView; it stays null if the fragment had no context then, and the list is
     * never filled.
     */
    private var adapter: EvbeRoADMAdapter? = null
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initView() {
        context?.let {
            mBinding?.rvAdmin?.layoutManager = LinearLayoutManager(it)
            // Tapping an item opens a confirm dialog, and only a positive answer sends the remove
            // request.
            adapter = EvbeRoADMAdapter(it,
                itemClickListener = { member, index ->
                    NavigationDelegate.show(
                        ConfirmQuitDialog.newInstance(
                            contentText = CommonUtils.getAppContext().getString(StringRes.remove_admin_confirm, member?.nickname ?: ""),
                            positiveText = CommonUtils.getAppContext().getString(StringRes.confirm),
                            callback = {
                                if (it) {
                                    EvbeRoRepository.removeRoomAdmin(mEvbeRo?.live_id, member?.id,
                                        onFinished = { success, errMsg: String? ->
                                            if(errMsg != null) {
                                                // Any error message is shown, whether or not the
                                                // request succeeded.
                                                ToastUtils.showToast(errMsg)
                                            }
                                            if (success && index != null && index >= 0) {
                                                // The removal is applied only when the index still
                                                // fits the current list; otherwise the list, title
                                                // and callback are left untouched.
                                                if (index < (roomAdminList?.size ?: 0)) {
                                                    roomAdminList?.removeAt(index)
                                                    // The callback receives the removed member and the
                                                    // position it held before removal.
                                                    callback?.invoke(member, index)
                                                    adapter?.notifyDataSetChanged()
                                                    if (roomAdminList?.size == 0) {
                                                        mBinding?.groupEmpty?.visibility = View.VISIBLE
                                                    }
                                                    // Example: removing one of 3 admins with a cap of 5
                                                    // turns the title suffix into "(2/5)".
                                                    val size = roomAdminList?.size
                                                    mBinding?.tvTitle?.text =
                                                        CommonUtils.getAppContext().getString(StringRes.admin_title) +
                                                                "($size/$adminMaxNum" + ")"
                                                }
                                            }
                                        })
                                }
                            }
                        )
                    )
                })
            mBinding?.rvAdmin?.adapter = adapter
        }
        mBinding?.let {
            it.btnClose.setOnClickListener {
                safeDismiss()
            }
            // Consumes clicks on the content so they do not dismiss the dialog.
            it.clContent.setOnClickListener {

            }
            // A tap on the area outside the content closes the dialog.
            it.viewOutside.setOnClickListener {
                safeDismiss()
            }
        }
    }

    private fun safeDismiss() {
        // Dismisses only while attached and while FragmentPopHelper reports an operational state;
        // the state-loss variant lets the dismiss go through even after the state is saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }
    private var isSet = false
    private fun showLoading(status: Boolean) {
        if (status) {
            mBinding?.loadingView?.show()
        } else {
            mBinding?.loadingView?.hide()
        }
    }
}
