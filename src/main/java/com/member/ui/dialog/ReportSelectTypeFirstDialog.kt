/*
 * Shows a bottom sheet with the first level of report categories for one member and starts the
 * report flow from the chosen row. In onCreate the dialog's fields are injected and it registers
 * on the event bus. The first onCreateView for a view inflates the binding, loads categories for
 * mTargetId and wires up the list. Tapping a row builds a ReportParams from the injected fields
 * and the chosen category, then pushes either the detail-input dialog or the second-level dialog.
 * A ReportCloseDialogEvent dismisses it, and it unregisters in onDestroy.
 */
package com.member.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import api.ReportApi
import org.greenrobot.eventbus.Subscribe
import com.core.common.bean.member.ReportData
import com.core.common.bean.member.ReportParams
import com.core.common.event.member.ReportCloseDialogEvent
import com.core.uikit.containers.BaseBottomDialogFragment
import com.member.adapter.ReportAdapter
import databinding.DialogReportSelectTypeFirstBinding
import dialog.Navigator
import dialog.push
import eventbus.EventBusHelper
import http.RequestHelper
import network.RequestExecutor
import network.RetrofitClient
import org.greenrobot.eventbus.ThreadMode
import app.log.StringRes
import router.Router.inject

class ReportSelectTypeFirstDialog : BaseBottomDialogFragment() {

    /**
     * Injected from "member_id"; it is sent to getReportCategories and becomes the first value of
     * every ReportParams built here.
     */
    var mTargetId: String? = null

    /**
     * Injected from "report_source"; it picks the category source type and is also passed into
     * ReportParams.
     */
    var report_source: String? = null

    var report_source_id: String? = null

    var nickName: String? = null

    private var binding: DialogReportSelectTypeFirstBinding? = null

    private var adapter: ReportAdapter? = null

    /**
     * Holds the loaded categories; click handlers index into it by adapter position, so it must
     * stay the same list that notifyData hands to the adapter.
     */
    private var mReportList: ArrayList<ReportData> = ArrayList()

    init {
        setDraggable(true)
        setHideable(true)
    }

    /**
     * The list is cleared and the loading view shown before each request. For example,
     * report_source "7" or "8" sends 1, "10" sends 10, and null or any other value sends 0.
     */
    private fun initData(memberId: String?) {
        mReportList.clear()
        binding?.loadingView?.show()
        // Map the report source to the type code expected by the API
        val sourceType = when (report_source) {
            "8" -> 1
            "7" -> 1
            "10" -> 10
            else -> 0
        }
        RequestExecutor.execute(RetrofitClient.create(ReportApi::class.java).getReportCategories(memberId, sourceType)) {
            binding?.loadingView?.hide()
            // Non-empty data is appended. notifyData runs even when data is null or empty, so the
            // adapter then shows the cleared list.
            onSuccess { _, data ->
                if (!data.isNullOrEmpty()) {
                    mReportList?.addAll(data)
                }
                notifyData()
            }
            // Error results go to handleFailure, and thrown exceptions go to handleError with
            // request_error as the fallback message.
            onError { _, result ->
                RequestHelper.handleFailure(context, result)
            }
            onFailure { _, e ->
                RequestHelper.handleError(context, e, context?.getString(StringRes.request_error))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.nickNameView?.text = nickName
        adapter = context?.let {
            ReportAdapter(it, object : ReportAdapter.ReportClickListener {
                override fun onItemClick(position: Int) {
                    // Only the first-level fields are filled here; the second-level title and id
                    // are added later by ReportSelectTypeSecondDialog if the category has subs.
                    val params = ReportParams(
                        mTargetId,
                        report_source,
                        report_source_id,
                        typeFirstTitle = mReportList?.get(position)?.title,
                        typeFirstId = mReportList?.get(position)?.cid,
                    )
                    val reportData = mReportList?.get(position)
                    // A null or empty subs skips the second level.
                    if (reportData?.subs.isNullOrEmpty()) {
                        Navigator.push(ReportInputDetailDialog.newInstance(params))
                    } else {
                        Navigator.push(ReportSelectTypeSecondDialog.newInstance(params, mReportList?.get(position)?.subs))
                    }
                }

            })
        }
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = layoutManager
        // Mask and close both dismiss, but only while the fragment is added;
        // dismissAllowingStateLoss avoids an exception if the state is already saved.
        binding?.maskView?.setOnClickListener {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        binding?.closeView?.setOnClickListener {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyData() {
        adapter?.setReports(mReportList)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onCreateView, because initData and initView read mTargetId,
        // report_source and nickName.
        inject(this)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Loading and wiring run once per view; onDestroyView clears binding, so a recreated view
        // fetches the categories again.
        if (binding == null) {
            binding =
                DialogReportSelectTypeFirstBinding.inflate(inflater, container, false)
            initData(mTargetId)
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view so the next onCreateView builds a fresh one.
        binding = null
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * Any ReportCloseDialogEvent posted closes this dialog on the main thread, just as it closes
     * the second-level dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: ReportCloseDialogEvent) {
        dismiss()
    }

}
