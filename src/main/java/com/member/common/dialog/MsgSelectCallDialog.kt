/*
 * Shows a bottom sheet where the user picks a voice or video call to a target, with a price, card
 * or income tip under each option. newInstance puts the flags and target id in the arguments and
 * sets the callback straight on the instance, so the callback is never saved in the bundle.
 * onCreateView inflates once, then initView sets visibility, runs the card checks and wires the
 * clicks. initData then collects the income and cost flow while the dialog is started and passes
 * each value to setTips. A tap closes the dialog and hands REQUEST_CODE_VOICE_CALL or
 * REQUEST_CODE_VIDEO_CALL to the callback.
 */
package com.member.common.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.anchor.CallCardManager
import app.fragment2.FragmentPopHelper
import app.resources.DrawableRes
import app.resources.StringRes
import com.core.common.bean.member.response.IncomeAndCostBean
import user.UserManager
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseBottomDialogFragment
import databinding.MsgSelectCallBinding
import viewmodel.CallViewModel
import kotlinx.coroutines.launch

class MsgSelectCallDialog : BaseBottomDialogFragment() {

    /**
     * Set once in onCreateView; every later view access goes through it with safe calls.
     */
    private var binding: MsgSelectCallBinding? = null
    /**
     * These three flags keep their false defaults when the dialog has no arguments.
     */
    private var mCanVoiceCall = false
    private var mCanVideoCall = false
    private var mSupportVideoCall = false

    /**
     * Held only in memory, so a system rebuild leaves it null, which the check in onCreate relies
     * on.
     */
    private var mOnPrepared: ((Int) -> Unit)? = null

    private var targetId: String? = null
    /**
     * Set to true when the card check finds call type 1 or 2; in the user branch, setTips then
     * leaves that tip alone instead of writing a cost over it.
     */
    private var showVoiceTip = false
    private var showVideoTip = false

    /**
     * The ViewModel is scoped to this fragment, so initView's loadTarget and initData's collection
     * use the same instance.
     */
    private val mViewModel: CallViewModel? by lazy {
        ViewModelProvider(this).get(CallViewModel::class.java)
    }

    init {
        this.setDraggable(true)
        this.setHideable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has no callback, so it closes rather than drop a tap.
        if (savedInstanceState != null && mOnPrepared == null) dismissAllowingStateLoss()
        val bundle = arguments
        if (bundle != null) {
            mCanVoiceCall = bundle.getBoolean("canVoiceCall", false)
            mCanVideoCall = bundle.getBoolean("canVideoCall", false)
            mSupportVideoCall = bundle.getBoolean("supportVideoCall", false)
            targetId = bundle.getString("targetId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating and wiring only while binding is null means a second onCreateView returns the
        // same root without adding listeners again.
        if (binding == null) {
            // A window feature must be requested before content is set, so it comes before
            // inflation; with no dialog yet, the call is skipped.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

            binding = MsgSelectCallBinding.inflate(inflater, container, false)

            // initView runs first so that loadTarget is called before initData starts collecting.
            initView()
            initData()
        }
        return binding?.root
    }

    /**
     * 退出
     */
    private fun exit() {
        // Once the fragment is detached there is nothing to dismiss, so it returns early.
        if (!isAdded) return
        if (FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }

    }

    /**
     * 初始化数据
     */
    private fun initData() {


        // The coroutine is tied to the fragment's lifecycle.
        lifecycleScope.launch {

            // Collection is cancelled on stop and starts again on start, so setTips can run again
            // with each new collection.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    mViewModel?.incomeAndCostFlow()?.collect {
                        // Null values from the flow are skipped, so the tips stay as they were.
                        it?.let {
                            setTips(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {

        // The target id may be null here.
        mViewModel?.loadTarget(targetId)

        if (mCanVoiceCall) {
            binding?.ivVoiceDisabled?.visibility = View.GONE
            // The card check runs only when there is a target id and the current user is a plain
            // user.
            if (targetId != null && UserManager.getInstance().getCurrentUser().isUser()){
                // Only call types 1 and 2 show the tip; any other type leaves it hidden and
                // showVoiceTip false. For type 1 the text reads "<voice call> : [first
                // icon]1/<unit>", and for type 2 it uses the second icon.
                CallCardManager.checkCallAvailability(targetId) { callType, _ ->
                    val mTipsMsg = SpannableStringBuilder()
                    mTipsMsg.append(CommonUtils.appContext.getString(StringRes.voiceCall))
                        .append(" : ")
                    if (callType == 1 || callType == 2) {
                        showVoiceTip = true
                        binding?.tvVoiceTip?.visibility = View.VISIBLE
                        mTipsMsg.append(
                            SpannableUtils.createSpacedIcon(
                                CommonUtils.appContext,
                                if (callType == 1) DrawableRes.icCallTypeFirst else DrawableRes.icCallTypeSecond,
                                20,
                                20
                            )
                        )
                            .append("1/")
                            .append(CommonUtils.appContext.getString(StringRes.costUnit))
                        binding?.tvVoiceTip?.setText(mTipsMsg, TextView.BufferType.SPANNABLE)
                    }
                }
            }

        } else {
            // No card check is made when voice calls are not allowed; only the disabled icon is
            // shown.
            binding?.ivVoiceDisabled?.visibility = View.VISIBLE
        }
        if (mCanVideoCall) {
            binding?.ivVideoDisabled?.visibility = View.GONE
            if (targetId != null && UserManager.getInstance().getCurrentUser().isUser()){
                // Same as the voice branch, but it sets showVideoTip and fills tvVideoTip.
                CallCardManager.checkCallAvailability(targetId) { callType, _ ->
                    val mTipsMsg = SpannableStringBuilder()
                    mTipsMsg.append(CommonUtils.appContext.getString(StringRes.videoCall))
                        .append(" : ")
                    if (callType == 1 || callType == 2) {
                        showVideoTip = true
                        binding?.tvVideoTip?.visibility = View.VISIBLE
                        mTipsMsg.append(
                            SpannableUtils.createSpacedIcon(
                                CommonUtils.appContext,
                                if (callType == 1) DrawableRes.icCallTypeFirst else DrawableRes.icCallTypeSecond,
                                20,
                                20
                            )
                        )
                            .append("1/")
                            .append(CommonUtils.appContext.getString(StringRes.costUnit))
                        binding?.tvVideoTip?.setText(mTipsMsg, TextView.BufferType.SPANNABLE)
                    }
                }
            }

        } else {
            binding?.ivVideoDisabled?.visibility = View.VISIBLE
        }

        // The video row is hidden whenever video is not supported, whatever mCanVideoCall says.
        binding?.clVideoCall?.visibility = if (mSupportVideoCall) View.VISIBLE else View.GONE

        // The dialog is closed first, then the callback gets the voice code; the callback runs
        // even if exit returned early.
        binding?.clVoiceCall?.setOnNoDoubleClickListener { // 语音通话
            exit()
            mOnPrepared?.invoke(REQUEST_CODE_VOICE_CALL)
        }

        binding?.clVideoCall?.setOnNoDoubleClickListener { // 视频通话
            exit()
            mOnPrepared?.invoke(REQUEST_CODE_VIDEO_CALL)
        }

        // Cancel only closes the dialog and never calls the callback.
        binding?.btnCancel?.setOnNoDoubleClickListener { // 退出
            exit()
        }

    }
    /**
     * Called only from newInstance, before the arguments are set.
     */
    private fun setOnPreparedListener(listener: ((Int) -> Unit)? = null) {
        mOnPrepared = listener
    }
    /**
     * For an anchor, each tip shows an income range when the minimum is above zero, e.g. min 10
     * and max 20 give "<income> : [icon]10-20/<unit>". The anchor branch ignores the show flags.
     * For a user, a positive cost is shown only where no card tip has been set, e.g. audio_cost 30
     * gives "<voice call> : [icon]30/<unit>".
     */
    private fun setTips(bean: IncomeAndCostBean) {
        if (UserManager.getInstance().getCurrentUser().isAnchor()) {
            bean.audio_income_min?.let {
                if (it.toInt() > 0) { // 主播
                    binding?.tvVoiceTip?.visibility = View.VISIBLE
                    val mTipsMsg = SpannableStringBuilder()
                    mTipsMsg.append(CommonUtils.appContext.getString(StringRes.income))
                        .append(" : ").append(SpannableUtils.createSpacedIcon(CommonUtils.appContext,
                            DrawableRes.icIncome,16,16))
                        .append(String.format("%s-%s/%s",
                            bean.audio_income_min, bean.audio_income_max, CommonUtils.appContext.getString(StringRes.costUnit)))
                    binding?.tvVoiceTip?.text = mTipsMsg
                }
            }
            // The video income line is worked out on its own, so only one of the two tips may
            // appear.
            bean.video_income_min?.let {
                if (it.toInt() > 0) { // 主播
                    binding?.tvVideoTip?.visibility = View.VISIBLE
                    val mTipsMsg = SpannableStringBuilder()
                    mTipsMsg.append(CommonUtils.appContext.getString(StringRes.income))
                        .append(" : ").append(SpannableUtils.createSpacedIcon(CommonUtils.appContext,
                            DrawableRes.icIncome,16,16))
                        .append(String.format("%s-%s/%s",
                            bean.video_income_min, bean.video_income_max, CommonUtils.appContext.getString(StringRes.costUnit)))
                    binding?.tvVideoTip?.text = mTipsMsg
                }
            }
        } else {
            bean.audio_cost?.let {
                // Checking showVoiceTip keeps the card tip from initView, even though a flow value
                // can arrive after it.
                if (it.toInt() > 0 && !showVoiceTip) { // 用户
                    binding?.tvVoiceTip?.visibility = View.VISIBLE
                    val mTipsMsg = SpannableStringBuilder()
                    mTipsMsg.append(CommonUtils.appContext.getString(StringRes.voiceCall))
                        .append(" : ")
                        .append(SpannableUtils.createSpacedIcon(CommonUtils.appContext, SpannableUtils.getLevelResId(42), 16, 16))
                        .append(it.toInt().toString())
                        .append("/")
                        .append(CommonUtils.appContext.getString(StringRes.costUnit))
                    binding?.tvVoiceTip?.setText(mTipsMsg, TextView.BufferType.SPANNABLE)
                }
            }
            bean.video_cost?.let {
                // Same rule for video: a card tip set through showVideoTip wins over the cost
                // line.
                if (it.toInt() > 0 && !showVideoTip) { // 用户
                    binding?.tvVideoTip?.visibility = View.VISIBLE
                    val mTipsMsg = SpannableStringBuilder()
                    mTipsMsg.append(CommonUtils.appContext.getString(StringRes.videoCall))
                        .append(" : ")
                        .append(SpannableUtils.createSpacedIcon(CommonUtils.appContext, SpannableUtils.getLevelResId(42), 16, 16))
                        .append(it.toInt().toString())
                        .append("/")
                        .append(CommonUtils.appContext.getString(StringRes.costUnit))
                    binding?.tvVideoTip?.setText(mTipsMsg, TextView.BufferType.SPANNABLE)
                }
            }
        }
    }

    companion object {

        /**
         * Builds the dialog with the flags in its arguments. The callback is held only on this
         * instance and is not in the bundle.
         */
        @JvmStatic
        fun newInstance(
            targetId: String?,
            canVoiceCall: Boolean,
            canVideoCall: Boolean,
            supportVideoCall: Boolean,
            onPrepared: ((Int) -> Unit)?
        ): MsgSelectCallDialog {
            val bundle = Bundle()

            bundle.putBoolean("canVoiceCall", canVoiceCall)
            bundle.putBoolean("canVideoCall", canVideoCall)
            bundle.putBoolean("supportVideoCall", supportVideoCall)
            // With no id, the key is left out, so getString in onCreate gives null and initView
            // skips the card checks.
            if (targetId != null) {
                bundle.putString("targetId", targetId)
            }

            val instance = MsgSelectCallDialog()

            instance.setOnPreparedListener(onPrepared)

            instance.arguments = bundle

            return instance
        }

        // 请求码
        const val REQUEST_CODE_VOICE_CALL = 16
        /**
         * These are the two values the callback can get, one for each call row.
         */
        const val REQUEST_CODE_VIDEO_CALL = 19
    }
}
