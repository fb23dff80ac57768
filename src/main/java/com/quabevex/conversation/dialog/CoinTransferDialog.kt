/*
 * A bottom-sheet dialog for sending coins to another member. On first view creation it injects the
 * target's avatar URL, name and uid, shows them with the numeric ID, and asks MemberRepository for
 * the agent coin balance, shown as a label, an icon and the number. Typing an amount enables the
 * confirm button and the clear icon. Confirming opens a confirmation dialog, and only an accepted
 * one calls transferCoin, which shows a toast and closes on success. A non-null binding marks
 * setup as done, so setup runs once per instance.
 */
package com.quabevex.conversation.dialog

import res.R
import image.ImageLoader
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import databinding.CoinTransferDialogBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ResourceSpanBuilder
import app.member2.MemberRepository
import app.util.MemberUidConverter
import com.core.common.bean.member.request.TransferCoinRequest
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.view.ConfirmQuitDialog
import dialog.NavigationDelegate
import dialog.Navigator
import router.Router

/**
 * 金币转账对话框
 */
class CoinTransferDialog : BaseBottomDialogFragment() {
    companion object{
        const val TAG = "QuickMsgInputDialog"
    }

    /**
     * These three public fields are written from outside before the view is built and are read
     * only in initView.
     */
    var targetUrl: String? = null
    var targetName: String? = null
    var targetUid: String? = null
    /**
     * Derived from targetUid in initView; it is shown as the ID and sent in the transfer request.
     */
    private var targetId: Int? = null

    private var binding: CoinTransferDialogBinding? = null
    /**
     * The latest text of the amount field, replaced on every edit; null or empty keeps confirm
     * disabled.
     */
    private var inputContent: String? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A second onCreateView on the same instance returns the existing root, so listeners are
        // not attached twice.
        if (binding == null) {
            // Must run before initView, which reads targetUid, targetUrl and targetName.
            Router.inject(this)
            binding = CoinTransferDialogBinding.inflate(inflater, container, false)
            // ADJUST_RESIZE shrinks the window for the keyboard, so the input and the confirm
            // button stay visible.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            initView()
            initData()
        }
        return binding?.root
    }

    private fun check(){
        // isEmpty treats null and "" alike, e.g. "" after clearing disables confirm and hides the
        // clear icon.
        if(TextUtils.isEmpty(inputContent)){
            binding?.confirmButton?.isEnabled = false
            binding?.clearImage?.visibility = View.GONE
        }else{
            binding?.confirmButton?.isEnabled = true
            binding?.clearImage?.visibility = View.VISIBLE
        }
    }

    private fun checkAgentCoin() {
        // On failure the balance text is left as it was.
        MemberRepository.getAgentCoin { success, coin ->
            if (success) {
                // 构建富文本：文字 + 图标 + 余额
                val spannable = SpannableStringBuilder()
                spannable.append(CommonUtils.getAppContext().getString(R.string.panda_text_agent_coin))

                val icon =
                    ContextCompat.getDrawable(
                        CommonUtils.getAppContext(),
                        SpannableUtils.getLevelResId()
                    )
                if (icon != null) {
                    spannable.append(ResourceSpanBuilder.buildDrawableSpan(icon, 14, 14))
                }

                // Appended after the icon, so the text reads label, icon, then the balance.
                spannable.append(coin?.balance.toString())

                binding?.balanceText?.setText(spannable, TextView.BufferType.SPANNABLE)
            }
        }
    }


    private fun closeDialog(){
        // When the fragment is detached or the helper rejects its state, this does nothing.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }


    private fun initData() {
        checkAgentCoin()
    }

    private fun initView() {
        targetId = MemberUidConverter.parseId(targetUid, MemberUidConverter.UidType.MEMBER)
        ImageLoader.loadImage(
            imageView = binding?.avatarImage,
            url = targetUrl,
        )
        binding?.nameText?.text = targetName
        binding?.idText?.text = String.format("ID: %s", targetId)


        binding?.inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit, including setText("") from the clear icon, keeping inputContent
            // and the button state in step.
            override fun afterTextChanged(s: Editable?) {
                inputContent = s.toString()
                check()
            }
        })

        binding?.clearImage?.setOnNoDoubleClickListener {
            // Clearing goes through the watcher above, so check() disables confirm without a
            // direct call.
            binding?.inputEdit?.setText("")
        }

        binding?.closeImage?.setOnNoDoubleClickListener {
            closeDialog()
        }

        binding?.confirmButton?.setOnNoDoubleClickListener {
            binding?.inputEdit?.clearFocus()
            // A null inputContent ends the click with no dialog; e.g. "50" becomes 50.
            val transfer = inputContent?.toInt() ?: return@setOnNoDoubleClickListener
            NavigationDelegate.instance.showDialog(
                ConfirmQuitDialog.newInstance(
                    contentText = CommonUtils.getAppContext().getString(R.string.panda_12_text_3, transfer, targetName)
                ) {
                    // True means the user accepted; false does nothing and leaves the dialog open.
                    if (it) {
                        MemberRepository.transferCoin(TransferCoinRequest(targetId, transfer)) {
                            // On a failed transfer the dialog stays open and the input is kept.
                            if (it) {
                                ToastUtils.showShortToast(CommonUtils.getAppContext().getString(R.string.panda_12_text_05_1))
                                closeDialog()
                            }
                        }
                    }
                }
            )
        }

    }

    init {
        // Set before any view exists, so the sheet can be neither dragged nor hidden.
        setDraggable(false)
        setHideable(false)
    }


}
