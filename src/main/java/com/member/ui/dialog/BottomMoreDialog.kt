/*
 * Shows a bottom sheet of actions on another member (report, block or unblock, follow or unfollow,
 * cancel), driven by the flags and ids that newInstance puts into its arguments. onCreateView
 * inflates the binding once, then initData copies the arguments into fields and initView sets the
 * button labels and click handlers from them, so the order inflate, read, bind must be kept.
 * Follow and block go through RelationRepository with a loading view shown until the callback
 * returns. On success the sheet closes and posts EventBusHelper events so listeners can refresh
 * relation state.
 */
package com.member.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.databinding2.BottomMoreDialogBinding
import app.fragment2.FragmentPopHelper
import app.log.MemberRouter
import app.log.StringRes
import analytics.EventTracker
import api.RelationRepository
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import router.Router
import com.core.common.bean.member.MemberCouple
import com.core.common.bean.member.response.FollowBean
import com.core.common.event.member.EventRefreshMemberRelation
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseBottomDialogFragment
import com.quararo.config.bean.event.EventFollowMessage

class BottomMoreDialog : BaseBottomDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the handlers and repository callbacks
     * reach views through it with ?., so a callback that arrives after the view is gone makes the
     * loading calls no-ops.
     */
    private var binding: BottomMoreDialogBinding? = null

    private val TAG = BottomMoreDialog::class.java.simpleName

    // 是否已拉黑
    private var isBlocked: Boolean = false
    // 是否已关注
    private var isFollow: Boolean = false
    // 是否是角色
    private var isRole: Boolean = false
    // 用户id
    private var memberId: String? = null
    // 性别
    private var isFemale: Boolean = false
    // 名字
    private var nickName: String? = null
    // 备注名
    private var noteName: String? = null
    // 来源
    private var reportSource: String? = null

    // 埋点相关
    private var title: String? = null
    /**
     * Together with title above and targetMemberId below, used only as parameters to
     * EventTracker.trackAppClick; all three are read from argument keys that newInstance does not
     * write.
     */
    private var titleCn: String? = null
    private var targetMemberId: String? = null

    init {
        setDraggable(true)
        setHideable(true)
    }

    companion object {

        const val IS_BLOCKED = "is_blocked"
        const val IS_FOLLOW = "is_follow"
        const val IS_ROLE = "is_role"
        const val MEMBER_ID = "member_id"
        const val IS_FEMALE = "is_female"
        const val NICK_NAME = "nick_name"
        const val NOTE_NAME = "note_name"
        const val REPORT_SOURCE = "report_source"

        /**
         * Puts all state into the arguments Bundle, which the fragment framework keeps when the
         * fragment is re-created, and initData reads it back from there; nickNote is stored under
         * NOTE_NAME.
         */
        @JvmStatic
        fun newInstance(
            isBlocked: Boolean,
            isFollow: Boolean,
            isRole: Boolean,
            memberId: String?,
            isFemale: Boolean,
            nickName: String?,
            nickNote: String?,
            reportSource: String?,
            memberCouple: MemberCouple?,
        ): BottomMoreDialog {
            return BottomMoreDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_BLOCKED, isBlocked)
                    putBoolean(IS_FOLLOW, isFollow)
                    putBoolean(IS_ROLE, isRole)
                    putString(MEMBER_ID, memberId)
                    putBoolean(IS_FEMALE, isFemale)
                    putString(NICK_NAME, nickName)
                    putString(NOTE_NAME, nickNote)
                    putString(REPORT_SOURCE, reportSource)
                }
            }
        }
    }

    /**
     * Missing booleans become false. These fields are not reassigned after this, so labels reflect
     * the state at open time, and a successful action closes the sheet instead of updating them.
     */
    private fun initData() {
        isBlocked = arguments?.getBoolean(IS_BLOCKED, false) ?: false
        isFollow = arguments?.getBoolean(IS_FOLLOW, false) ?: false
        isRole = arguments?.getBoolean(IS_ROLE, false) ?: false
        memberId = arguments?.getString(MEMBER_ID, "")
        isFemale = arguments?.getBoolean(IS_FEMALE, false) ?: false
        nickName = arguments?.getString(NICK_NAME, "")
        noteName = arguments?.getString(NOTE_NAME, "")
        reportSource = arguments?.getString(REPORT_SOURCE, "")
        title = arguments?.getString("title", "")
        titleCn = arguments?.getString("title_cn", "")
        targetMemberId = arguments?.getString("target_member_id", "")
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.apply {

            // 屏蔽
            blockButton?.text = getString(if (isBlocked) StringRes.unblock else StringRes.block)

            // 关注
            followButton?.text = getString(if (isFollow) StringRes.unfollow else StringRes.follow)

            // 举报
            reportButton?.setOnClickListener {
                // Dismisses first, then routes to the report center with the member id, report
                // source and nick name, then logs the click.
                safeDismiss()
                Router.create("/feedback/report_center")
                    .withString("member_id", memberId)
                    .withString("report_source", reportSource)
                    .withString("nick_name", nickName)
                    .navigation()
                EventTracker.trackAppClick(
                    title, titleCn, "report", "举报",
                    targetUserId = memberId, targetMemberId = targetMemberId
                )
            }

            // 屏蔽
            blockButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Unblocking happens at once through block(false); blocking instead closes
                    // this sheet and hands off to BlockConfirmDialog, which gets isBlocked (false
                    // here), the member id and the gender flag.
                    if (isBlocked) {
                        block(!isBlocked)
                    } else {
                        safeDismiss()
                        val instance =
                            BlockConfirmDialog.newInstance(isBlocked, memberId, isFemale)
                        NavigationDelegate.instance.showDialog(instance)
                    }
                }
            })

            // 关注\取关
            followButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Passes the current state. True leads to unfollow and is treated as an
                    // unfollow on success. False leads to follow and is treated as a follow.
                    follow(isFollow)
                    // Logged on tap, before the request result is known.
                    EventTracker.trackAppClick(
                        title, titleCn, "follow", "关注",
                        targetUserId = memberId, targetMemberId = targetMemberId
                    )
                }
            })

            // 取消
            cancelButton?.setOnClickListener {
                safeDismiss()
            }
        }
    }

    /**
     * Both branches work the same way. Any server message is toasted whether or not the call
     * succeeded. Only on success does the sheet close, a success toast show and two events go out,
     * with EventFollowMessage carrying the new state: false after unfollow, true after follow. On
     * failure the sheet stays open with the loading view hidden.
     */
    private fun follow(isFollow: Boolean) {
        showLoading()
        if (isFollow) {
            RelationRepository.unfollow(memberId) { success: Boolean, msg: String?, bean: FollowBean? ->
                hideLoading()
                if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg)
                if (success) {
                    safeDismiss()
                    ToastUtils.showRes(StringRes.unfollowSuccess)
                    EventBusHelper.post(EventRefreshMemberRelation())
                    EventBusHelper.post(EventFollowMessage(false, memberId))
                }
            }
        } else {
            RelationRepository.follow(memberId) { success: Boolean, msg: String?, bean: FollowBean? ->
                hideLoading()
                if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg)
                if (success) {
                    safeDismiss()
                    ToastUtils.showRes(StringRes.followSuccess)
                    EventBusHelper.post(EventRefreshMemberRelation())
                    EventBusHelper.post(EventFollowMessage(true, memberId))
                }
            }
        }
    }

    /**
     * The parameter is the target state to set, not the current one; this class only calls it with
     * false. On success it posts only EventRefreshMemberRelation and shows no success toast of its
     * own, unlike follow.
     */
    private fun block(isBlocked: Boolean) {
        MemberRouter.instance.getModule().debug(TAG, "block::block=$isBlocked")
        showLoading()
        RelationRepository.setBlockState(memberId, isBlocked) { success: Boolean, msg: String? ->
            hideLoading()
            if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg)
            if (success) {
                safeDismiss()
                EventBusHelper.post(EventRefreshMemberRelation())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Keeps inflation and handler setup to once per view; onDestroyView clears binding, so a
        // later view is inflated and initialized again from the arguments.
        if (binding == null) {
            binding = BottomMoreDialogBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return binding?.root
    }

    private fun safeDismiss() {
        // Called from async repository callbacks, so it skips dismissing when the fragment is
        // detached or FragmentPopHelper reports it not operational; dismissAllowingStateLoss also
        // permits dismissal after state has been saved.
        if (!isAdded || !FragmentPopHelper.isOperationalState(this)) return
        dismissAllowingStateLoss()
    }

    private fun showLoading() {
        binding?.loadingView?.show()
    }

    private fun hideLoading() {
        binding?.loadingView?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
