/*
 * Asks the user to confirm ending a CP relationship, described by a serialized MemberCouple, and
 * sends the request when the user confirms. onCreateView inflates once, then initData reads the
 * MemberCouple and initView fills in the text. With no positive relieve_compensation it shows a
 * plain title and button; otherwise it adds a compensation line and builds a spannable button
 * label with an icon and a colored amount. Confirming calls MemberRepository.cpRelieve with a
 * loading view shown, and success posts EventRefreshAddAble and closes the sheet.
 */
package com.member.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.databinding2.BottomRemoveCpDialogBinding
import app.fragment2.FragmentPopHelper
import app.log.StringRes
import app.member2.MemberRepository
import dimension.dpToPx
import span.BitmapImageSpan
import eventbus.EventBusHelper
import com.core.common.bean.member.MemberCouple
import com.core.common.bean.member.request.CpRelieveRequest
import com.core.common.event.party.EventRefreshAddAble
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.uikit.containers.BaseBottomDialogFragment

class BottomRemoveCpDialog : BaseBottomDialogFragment() {

    private var binding: BottomRemoveCpDialogBinding? = null

    // CP 关系信息
    private var memberCouple: MemberCouple? = null

    init {
        setDraggable(true)
        setHideable(true)
    }

    companion object {
        const val MEMBER_COUPLE = "member_couple"

        @JvmStatic
        fun newInstance(memberCouple: MemberCouple): BottomRemoveCpDialog {
            return BottomRemoveCpDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(MEMBER_COUPLE, memberCouple)
                }
            }
        }
    }

    private fun initData() {
        // The cast is non-null, so the arguments must hold a MemberCouple under MEMBER_COUPLE, as
        // newInstance puts it; without one this throws.
        memberCouple = arguments?.getSerializable(MEMBER_COUPLE) as MemberCouple
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.apply {
            // limit_seconds holds relieve_compensation, with null counted as 0; zero or less
            // selects the plain text and label.
            val limit_seconds = memberCouple?.relieve_compensation ?: 0
            if (limit_seconds <= 0) {
                descriptionText?.text =
                    CommonUtils.getAppContext().getString(StringRes.cpRemoveTitle, memberCouple?.couple_name)
                confirmButton?.text = CommonUtils.getAppContext().getString(StringRes.cpRemoveConfirm)
            } else {
                // The hours value is relieve_seconds_limit divided by 3600 with integer division,
                // so 7200 gives "2" and 5400 gives "1". This branch runs only when
                // relieve_compensation is positive, so its toString gives the number.
                descriptionText?.text = CommonUtils.getAppContext()
                    .getString(StringRes.cpRemoveTitle, memberCouple?.couple_name) + "\n" +
                        CommonUtils.getAppContext().getString(
                            StringRes.cpRemoveCompensation,
                            ((memberCouple?.relieve_seconds_limit ?: 0) / 3600).toString(),
                            memberCouple?.relieve_compensation.toString()
                        )

                // The label is built as prefix text, an icon from drawLevel (left out when context
                // is null), the amount in orange, then the suffix, with single spaces around the
                // amount.
                val builder = SpannableStringBuilder()
                builder.append(CommonUtils.getAppContext().getString(StringRes.cpRemovePayPrefix))
                context?.let {
                    builder.append(drawLevel(it))
                }
                builder.append(" ")
                val mone = memberCouple?.relieve_compensation.toString()
                val spannable = SpannableString(mone)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F98D18")),
                    0,
                    mone.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(spannable)
                builder.append(" ")
                builder.append(CommonUtils.getAppContext().getString(StringRes.cpRemovePaySuffix))
                confirmButton?.movementMethod = LinkMovementMethod.getInstance()
                confirmButton?.setText(builder, TextView.BufferType.SPANNABLE)
            }

            // 解Cp
            confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {

                    showLoading()
                    val request = CpRelieveRequest(
                        memberCouple?.member_couple_id
                    )
                    // On failure only the loading view is hidden, and the sheet stays open so the
                    // user can confirm again.
                    MemberRepository.cpRelieve(request) { isSuccess: Boolean ->
                        hideLoading()
                        if (isSuccess) {
                            EventBusHelper.post(EventRefreshAddAble())
                            safeDismiss()
                        }
                    }
                }
            })

            // 取消
            cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    safeDismiss()
                }
            })
        }
    }

    /**
     * Returns a five-character placeholder whose whole length is covered by an image span of
     * SpannableUtils' default drawable, sized 14dp square. If the drawable cannot be loaded, the
     * placeholder text is returned with no span.
     */
    fun drawLevel(context: Context): SpannableString {
        val str = "<img>"
        val spannableString = SpannableString(str)
        val drawable = context.getDrawable(SpannableUtils.getDefaultResId())
        drawable?.let {
            it.setBounds(0, 0, 14.dpToPx(), 14.dpToPx())
            val imageSpan = BitmapImageSpan(it)
            spannableString.setSpan(imageSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // binding is cleared in onDestroyView, so a new view re-reads the arguments and rebuilds
        // the text.
        if (binding == null) {
            binding = BottomRemoveCpDialogBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return binding?.root
    }

    private fun safeDismiss() {
        // Guards dismissal from the cpRelieve callback, which can arrive after the fragment is
        // detached.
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
