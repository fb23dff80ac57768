/*
 * Lists report reasons by title, with a divider under every row except the last, and sends a
 * tapped row's position to the ReportClickListener. setReports only stores the list, so the caller
 * must notify the adapter afterwards for rows to appear or change.
 */
package com.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ReportItemBinding
import member.R
import com.core.common.bean.member.ReportData

class ReportAdapter(
    private val mContext: Context,
    private val listener: ReportClickListener?
) :
    RecyclerView.Adapter<ReportAdapter.ReportViewHolder>() {
    private var reports: ArrayList<ReportData>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        // 创建ViewHolder
        return ReportViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.report_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        // 设置视图内容
        val binding = ReportItemBinding.bind(holder.view)
        val item = reports?.get(position)
        val tag = item?.title ?: ""
        binding.tvTitle.text = tag
        // 设置分割线
        if (position == (reports?.size ?: 1) - 1) {
            // The last row hides its divider. For example, with 4 reports, only position 3 hides
            // it.
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }

        // item点击事件
        binding.itemLayout.setOnClickListener { v ->
            listener?.onItemClick(position)
        }
    }


    override fun getItemCount(): Int {
        return reports?.size ?: 0
    }

    fun setReports(reports: ArrayList<ReportData>?) {
        // This does not notify the adapter, so a following notify call is needed before the list
        // is shown.
        this.reports = reports
    }

    // 点击事件接口
    interface ReportClickListener {
        // 点击事件方法
        fun onItemClick(position: Int)
    }

    /**
     * It holds the inflated view itself; ReportItemBinding is created from it in onBindViewHolder.
     */
    class ReportViewHolder(val view: View) :
        RecyclerView.ViewHolder(view)
}
