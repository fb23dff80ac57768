/*
 * Shows the second level of report categories after the first dialog passes the partly filled
 * ReportParams and the chosen category's subs through newInstance. The first onCreateView for a
 * view reads both back from the arguments, wires the list and fills the adapter. Tapping a row
 * writes the sub-category's title and cid into that same ReportParams and pushes the detail-input
 * dialog with it. It registers on the event bus in onCreate, unregisters in onDestroyView, and
 * dismisses on a ReportCloseDialogEvent.
 */
package com.member.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import com.core.common.bean.member.ReportData
import com.core.common.bean.member.ReportParams
import com.core.common.event.member.ReportCloseDialogEvent
import com.core.uikit.containers.BaseBottomDialogFragment
import com.member.adapter.ReportAdapter
import databinding.DialogReportSelectTypeSecondBinding
import dialog.Navigator
import dialog.push
import eventbus.EventBusHelper
import org.greenrobot.eventbus.ThreadMode

class ReportSelectTypeSecondDialog : BaseBottomDialogFragment() {

    private var binding: DialogReportSelectTypeSecondBinding? = null

    private var adapter: ReportAdapter? = null

    /**
     * Null when newInstance was given a null list; the adapter then receives null.
     */
    private var subReportList: ArrayList<ReportData>? = null

    /**
     * The same object is changed on every click, so a later click overwrites the second-level
     * title and id set by an earlier one.
     */
    private var reportParams: ReportParams? = null

    init {
        setDraggable(true)
        setHideable(true)
    }

    private fun initData() {
        // The keys must match the ones newInstance writes; a missing key yields null for that
        // field.
        reportParams = arguments?.getSerializable("report_params") as ReportParams?
        subReportList = arguments?.getSerializable("report_list") as ArrayList<ReportData>?
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.titleView?.text = reportParams?.typeFirstTitle
        adapter = context?.let {
            ReportAdapter(it, object : ReportAdapter.ReportClickListener {
                override fun onItemClick(position: Int) {
                    // For example, tapping position 2 copies subReportList[2]'s title and cid into
                    // the second-level fields and keeps the first-level ones.
                    reportParams?.typeSecondTitle = subReportList?.get(position)?.title
                    reportParams?.typeSecondId = subReportList?.get(position)?.cid
                    Navigator.push(ReportInputDetailDialog.newInstance(reportParams))
                }

            })
        }
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = layoutManager
        // Mask and close both use plain dismiss().
        binding?.maskView?.setOnClickListener {
            dismiss()
        }
        binding?.closeView?.setOnClickListener {
            dismiss()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyData() {
        adapter?.setReports(subReportList)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Arguments are read and the list is filled once per view instance.
        if (binding == null) {
            binding =
                DialogReportSelectTypeSecondBinding.inflate(inflater, container, false)
            initData()
            initView()
            notifyData()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops close events from reaching this fragment once its view is gone.
        EventBusHelper.unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: ReportCloseDialogEvent) {
        dismiss()
    }

    /**
     * Both values are stored as Serializable; a null subReportList is accepted.
     */
    companion object {
        @JvmStatic
        fun newInstance(reportParams: ReportParams, subReportList: ArrayList<ReportData>?): ReportSelectTypeSecondDialog {
            return ReportSelectTypeSecondDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("report_params", reportParams)
                    putSerializable("report_list", subReportList)
                }
            }
        }
    }

}
