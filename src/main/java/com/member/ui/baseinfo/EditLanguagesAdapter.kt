/*
 * Binds a list of LanguageData as radio rows and lets taps toggle each item's checked flag in
 * place, with at most 10 items checked at once. The adapter writes straight into the objects of
 * the list it was given, so whoever holds that list reads the choices from it. Each tap then
 * rebinds every row so the radio buttons match the flags.
 */
package com.member.ui.baseinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RadioItemBinding
import app.permission.safeGetListItem
import app.log.StringRes
import com.core.common.bean.member.LanguageData
import com.core.common.utils.ToastUtils
import com.core.uikit.emoji.utils.NoDoubleClickListener

class EditLanguagesAdapter(private val languages: List<LanguageData>) :
    RecyclerView.Adapter<EditLanguagesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language: LanguageData? = languages.safeGetListItem(position)
        holder.binding.radioButton.text = language?.language
        holder.binding.radioButton.isChecked = language?.checked ?: false
        // 设置单选按钮状态
        holder.binding.radioButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) { // 切换选中状态
                // True while fewer than 10 are checked. With 9 checked, a tap on an unchecked row
                // makes 10; with 10 checked, only unchecking works and a tap on any other row
                // shows the limit toast.
                val checked = languages.count { it.checked } < 10
                if (checked) {
                    languages.safeGetListItem(position)?.checked = !(languages.safeGetListItem(position)?.checked ?: false)
                } else {
                    if (languages.safeGetListItem(position)?.checked == true) { // 允许取消选择
                        languages.safeGetListItem(position)?.checked = false
                    } else {
                        ToastUtils.showToastResId(StringRes.languages_max_tip)  // 超过最大选择数量，显示提示信息
                    }
                }
                // Rebinds every row from the flags, so the tapped button shows the stored state
                // even when the tap was refused.
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    inner class ViewHolder(val binding: RadioItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
