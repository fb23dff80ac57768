/*
 * Shows a full-screen dialog where the current member answers a request from another member, which
 * arrives as a serialized MsgContent argument. onViewCreated sizes the root view, reads the
 * argument, logs an exposure event, fills the header views and wires two buttons. Each button
 * sends a reply with status 1 or 2 through MemberRepository and shows a loading widget until the
 * callback runs. The callback posts a refresh event only after a successful status 1, and shows
 * the returned data as a toast on failure. Back press and every reply end in safeDismiss, which
 * dismisses only while the fragment is added and FragmentPopHelper reports an operational state.
 */
package com.zaldanor.evbero.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import user.UserManager
import app.member2.MemberRepository
import app.databinding3.LayoutHeaderBinding
import com.core.common.bean.member.request.CpReplyRequest
import com.core.common.bean.msg.MsgContent
import com.core.common.event.party.EventRefreshAddAble
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.ToastUtils
import app.util.DensityUtils
import eventbus.EventBusHelper
import image.ImageLoader
import dialog.NavigationDelegate
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils

class PartyCpApplyPlaymateDialog : DialogFragment() {

    /**
     * Set to null in onDestroyView, and onCreateView inflates only while it is null. Every use
     * goes through ?., so a reply callback that arrives after the view is gone leaves the views
     * untouched.
     */
    private var mBinding: LayoutHeaderBinding? = null
    /**
     * Makes the window setup in onStart run once per fragment instance, even though onStart runs
     * again each time the fragment restarts.
     */
    private var isSet = false
    /**
     * Filled in initData. If the argument is missing it stays null, the header views stay empty,
     * and a reply is sent with a null apply id.
     */
    private var msgContent: MsgContent? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Back press goes to safeDismiss instead of the default cancel, so it is skipped when
             * the fragment state does not allow a dismiss.
             */
            override fun onBackPressed() {
                safeDismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = LayoutHeaderBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        if (!isSet) {
            isSet = true
            // This replaces the transparent drawable set in the dialog's onCreate.
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT //dialog对话框左右距离屏幕两边无边距

            // No dimming when the top page is a live room fragment, checked by its tag
            val topPage = NavigationDelegate.getTopFragment()
            val topTag = topPage?.tag
            // The tag is matched by prefix. Any other top page, or no top page at all, keeps the
            // default dim.
            if (topTag?.startsWith("com.zaldanor.evbero.cp.CpLiveFragment") == true || topTag?.startsWith("com.zaldanor.evbero.party.NorviTraFragment") == true) {
                dialog?.window?.setDimAmount(0f)
            }

            dialog?.window?.decorView?.setPadding(0, 0, 0, 0) //dialog内容左右顶满屏幕两边，无边距
        }
        // super.onStart is called after the window setup, so the width, dim and padding changes
        // are in place when DialogFragment shows the dialog.
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initData()
        initView()
    }

    private fun initData() {
        // A missing argument gives null here.
        msgContent = arguments?.getSerializable(PARAMS_MSG_CONTENT) as MsgContent?
        val params = HashMap<String, String>()
        // The key is built from the current member id and the applicant id. If the builder returns
        // null, an empty string is tracked.
        params["relationship_id"] = MemberPairKeys.buildPairKey(
            UserManager.getInstance().getCurrentMember().id,
            msgContent?.apply_member?.id
        ) ?: ""
        EvbeRoHelper.trackPopupExpose(
            "applied_for_playmate_pop",
            0,
            null,
            memberId = msgContent?.apply_member?.member_id,
            extraParams = params
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        msgContent?.apply {
            // Inside this block, names such as avatar and sex are read from apply_member.
            apply_member?.apply {
                ImageLoader.load(mBinding?.logoImage, avatar)
                mBinding?.title?.text = nickname
                mBinding?.tvDetail?.text = "$national_flag $national_name"
                mBinding?.tvPrice?.text = system_language
                mBinding?.tvType?.text = age.toString()
                // Only sex 1 gets the male icon and background. Every other value, including 0,
                // takes the female branch.
                if (sex == 1) {
                    val drawable = ContextCompat.getDrawable(CommonUtils.getAppContext(), DrawableIds.ic_age_male)
                    // setCompoundDrawables draws the drawable at its own bounds, so without this
                    // 10dp square the icon would not size correctly.
                    drawable?.setBounds(0, 0, DensityUtils.dp(10), DensityUtils.dp(10))
                    mBinding?.tvType?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvType?.setBackgroundResource(DrawableIds.bg_age_male)
                } else {
                    val drawable = ContextCompat.getDrawable(CommonUtils.getAppContext(), DrawableIds.ic_age_female)
                    drawable?.setBounds(0, 0, DensityUtils.dp(10), DensityUtils.dp(10))
                    mBinding?.tvType?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvType?.setBackgroundResource(DrawableIds.bg_age_female)
                }
            }
        }
        mBinding?.tvDivider?.text = msgContent?.show_msg
        // tvSubTitle sends status 1, tracked as "agree". subtitle below sends status 2, tracked as
        // "reject".
        mBinding?.tvSubTitle?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                cpReply(1)
                EvbeRoHelper.trackAppClick(
                    "agree",
                    "同意",
                    0,
                    null,
                    memberId = msgContent?.apply_member?.member_id,
                    popupType = "applied_for_playmate_pop"
                ) {
                    it.put(
                        "relationship_id",
                        MemberPairKeys.buildPairKey(
                            UserManager.getInstance().getCurrentMember().id,
                            msgContent?.apply_member?.id
                        ) ?: ""
                    )
                }
            }
        })
        mBinding?.subtitle?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                cpReply(2)
                EvbeRoHelper.trackAppClick(
                    "reject",
                    "拒绝",
                    0,
                    null,
                    memberId = msgContent?.apply_member?.member_id,
                    popupType = "applied_for_playmate_pop"
                ) {
                    it.put(
                        "relationship_id",
                        MemberPairKeys.buildPairKey(
                            UserManager.getInstance().getCurrentMember().id,
                            msgContent?.apply_member?.id
                        ) ?: ""
                    )
                }
            }
        })
    }

    private fun cpReply(cp_status: Int) {
        mBinding?.loadingWidget?.show()
        MemberRepository.cpReply(
            CpReplyRequest(
                msgContent?.apply_id?.toIntOrNull(),
                cp_status,
            )
        ) { result, data ->
            mBinding?.loadingWidget?.hide()
            if (result) {
                // Only an accepted reply (status 1) posts EventRefreshAddAble. A successful reject
                // posts nothing.
                if (cp_status == 1) {
                    EventBusHelper.post(EventRefreshAddAble())
                }
            } else {
                ToastUtils.show(data)
            }
            // The dialog is dismissed after every reply, whether it succeeded or failed.
            safeDismiss()
        }
    }

    private fun initTheme() {
        // Width and height fall back to 0 when the fragment has no activity.
        mBinding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

    private fun safeDismiss() {
        // dismissAllowingStateLoss still works after the state has been saved, and the isAdded
        // check skips fragments that are already detached.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val PARAMS_MSG_CONTENT = "msg_content"
    }
}
