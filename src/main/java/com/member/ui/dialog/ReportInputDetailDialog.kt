/*
 * Bottom sheet that collects free-text detail for a member report described by ReportParams.
 * create or newInstance puts the params into the arguments. onCreateView inflates once, sets
 * resize mode so the keyboard does not cover the fields, then loads the params and wires the
 * views. Submit reads both text fields and calls reportApi, which normalises reportSource, shows
 * loading and sends reportMember through RequestExecutor. Its callbacks hide loading and show an
 * error or a success toast; success also posts two EventBus events. onDestroyView drops the
 * binding.
 */
package com.member.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import api.ReportApi
import com.core.common.bean.member.ReportParams
import com.core.common.event.member.EventRefreshMemberRelation
import com.core.common.event.member.ReportCloseDialogEvent
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseBottomDialogFragment
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import databinding.ReportInputDetailBinding
import eventbus.EventBusHelper
import network.RetrofitClient
import http.RequestHelper
import network.RequestExecutor
import app.log.StringRes

/**
 * 举报详情输入弹框
 */
class ReportInputDetailDialog : BaseBottomDialogFragment() {

    private var binding: ReportInputDetailBinding? = null
    private var reportParams: ReportParams? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = ReportInputDetailBinding.inflate(inflater, container, false)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // initData must come first because initView fills the titles from reportParams.
            initData()
            initView()
        }
        return binding?.root
    }

    companion object {

        fun create(reportParams: ReportParams?): ReportInputDetailDialog {
            val report = ReportInputDetailDialog()
            val bundle = Bundle()
            bundle.putSerializable("report_params", reportParams)
            report.arguments = bundle
            return report
        }

        /**
         * A Java-callable static alias that returns exactly what create returns.
         */
        @JvmStatic
        fun newInstance(reportParams: ReportParams?): ReportInputDetailDialog {
            return create(reportParams)
        }
    }

    private fun initData() {
        // A missing argument gives null. A value of another type throws ClassCastException,
        // because the cast is as, not as?.
        reportParams = arguments?.getSerializable("report_params") as ReportParams?
    }

    private fun initView() {
        binding?.tvFirstTitle?.text = reportParams?.typeFirstTitle
        binding?.tvSecondTitle?.text = reportParams?.typeSecondTitle
        binding?.btnClose?.setOnClickListener {
            // Reports the click to the GrowingIO autotrack SDK before dismissing.
            ViewClickInjector.viewOnClick(null, it)
            dismiss()
        }
        binding?.btnCancel?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            dismiss()
        }
        // NoDoubleClickListener filters fast repeat taps; showLoading also disables the button
        // until a callback re-enables it.
        binding?.btnSubmit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // If the view is gone, text is null and toString() yields the string "null".
                val content = binding?.etContent?.text.toString()
                val extra = binding?.etExtra?.text.toString()
                reportApi(content, extra)
            }

        })
        binding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length over 200; for example, 37 characters displays "37/200".
                // The counter only displays the length and does not cut the text.
                binding?.tvContentCount?.text = "${binding?.etContent?.text.toString().length}/200"
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        binding?.etExtra?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same counter for the extra field with a bound of 50, e.g. "12/50".
                binding?.tvExtraCount?.text = "${binding?.etExtra?.text.toString().length}/50"
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    private fun reportApi(content: String, extra: String) {
        // Source "6" is sent as "4", null or empty becomes "", and other values pass unchanged.
        // This changes the shared reportParams object, so a retry sends the rewritten value. When
        // reportParams is null, nothing is assigned.
        if (!TextUtils.isEmpty(reportParams?.reportSource)) {
            if (reportParams?.reportSource.equals("6")) {
                reportParams?.reportSource = "4"
            }
        } else {
            reportParams?.reportSource = ""
        }
        showLoading()
        // Arguments are positional and must follow reportMember's parameter order. An empty or
        // null reportSourceId is sent as "".
        RequestExecutor.execute(
            RetrofitClient.instance.create(ReportApi::class.java)
                .reportMember(
                    reportParams?.targetId,
                    content,
                    "1",
                    "0",
                    reportParams?.typeFirstId,
                    reportParams?.typeSecondId,
                    "",
                    "1",
                    reportParams?.reportSource,
                    if (!TextUtils.isEmpty(reportParams?.reportSourceId)) reportParams?.reportSourceId else "",
                    extra
                ),
            false
        ) {
            // Each callback returns at once when the fragment has no context, so no view or toast
            // is touched after detach.
            onError { _, errorInfo ->
                if (context == null) {
                    return@onError
                }
                hideLoading()
                RequestHelper.handleFailure(context, errorInfo)
            }

            onFailure { call, e ->
                if (context == null) {
                    return@onFailure
                }
                hideLoading()
                RequestHelper.handleError(context, e, getString(StringRes.reportFailed))
            }

            onSuccess { _, _ ->
                if (context == null) {
                    return@onSuccess
                }
                hideLoading()
                ToastUtils.showText(getString(StringRes.reportSuccess))
                // Success does not dismiss this sheet itself; it posts ReportCloseDialogEvent and
                // EventRefreshMemberRelation for listeners to act on.
                EventBusHelper.post(ReportCloseDialogEvent())
                EventBusHelper.post(EventRefreshMemberRelation())
            }
        }
    }

    private fun showLoading() {
        binding?.loadingView?.show()
        // Disabling submit during the request blocks a second identical report.
        binding?.btnSubmit?.isEnabled = false
    }

    private fun hideLoading() {
        binding?.loadingView?.hide()
        binding?.btnSubmit?.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; a later onCreateView inflates again and reruns initData and
        // initView.
        binding = null
    }
}
