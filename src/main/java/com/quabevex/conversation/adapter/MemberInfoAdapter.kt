/*
 * Renders a list of profile information lines, each a text with a leading icon chosen by the
 * item's type code. The type codes in the companion map to gender, level, zodiac, registration,
 * sign and profession icons. The zodiac case parses the birthday and picks a sign from two
 * parallel tables: a 13-entry icon list and a 12-entry table of cut-off days.
 */
package com.quabevex.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMemberInfoBinding
import app.permission.safeGetListItem
import res.BubbleDrawables
import com.core.common.bean.member.InformationBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class MemberInfoAdapter(private val information: ArrayList<InformationBean>) :
    RecyclerView.Adapter<MemberInfoAdapter.MemberInfoViewHolder>() {

    /**
     * Ordered by the sign that begins each month, with Capricorn repeated at the end so that a
     * late-December date can index one past December and still land on Capricorn.
     */
    private val zodiacResIds = arrayListOf(
        BubbleDrawables.icCapricorn, BubbleDrawables.icAquarius, BubbleDrawables.icPisces, BubbleDrawables.icAries,
        BubbleDrawables.icTaurus, BubbleDrawables.icGemini, BubbleDrawables.icCancer, BubbleDrawables.icLeo,
        BubbleDrawables.icVirgo, BubbleDrawables.icLibra, BubbleDrawables.icScorpio, BubbleDrawables.icSagittarius, BubbleDrawables.icCapricorn
    )

    // 每个月的临界日期（用于跨月星座匹配）
    private val monthDays = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    companion object {
        private const val TYPE_GENDER = 1
        private const val TYPE_LEVEL = 2
        private const val TYPE_ZODIAC = 3
        private const val TYPE_REGISTERED = 4
        private const val TYPE_SIGN = 5
        private const val TYPE_PROFESSION = 6
    }

    inner class MemberInfoViewHolder(val binding: ItemMemberInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = information.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberInfoViewHolder {
        val binding = ItemMemberInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MemberInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberInfoViewHolder, position: Int) {
        val dataItem = information.safeGetListItem(holder.bindingAdapterPosition) ?: return

        // 设置文本信息
        holder.binding.tvInfo.text = dataItem.message

        // 根据类型设置图标，未知类型不改动图标
        val icon = when (dataItem.type) {
            TYPE_GENDER -> if (dataItem.sex == 0) BubbleDrawables.icMale else BubbleDrawables.icFemale
            // A resource id of 0 clears the start drawable, so level rows show no icon.
            TYPE_LEVEL -> 0
            TYPE_ZODIAC -> getZodiacIcon(dataItem.birthday)
            TYPE_REGISTERED -> BubbleDrawables.icRegistered
            TYPE_SIGN -> BubbleDrawables.icSign
            TYPE_PROFESSION -> BubbleDrawables.icProfession
            else -> null
        }
        if (icon != null) {
            holder.binding.tvInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    /**
     * 获取星座图标
     */
    private fun getZodiacIcon(birthday: String?): Int {
        // A null birthday, an unparseable string and a null parse result all fall back to the
        // first entry, Capricorn.
        if (birthday == null) return zodiacResIds[0]
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return try {
            val date = sdf.parse(birthday) ?: return zodiacResIds[0]
            val cal = Calendar.getInstance()
            cal.time = date
            val day = cal[Calendar.DAY_OF_MONTH]
            // totalMonth 从 1 到 12
            val totalMonth = cal[Calendar.MONTH] + 1
            // For example, 1990-01-10 gives month 1, and since 10 < 20 it selects index 0,
            // Capricorn. 1990-01-25 selects index 1, Aquarius. 1990-12-25 fails 25 < 22 and
            // selects index 12, the trailing Capricorn.
            if (day < monthDays[totalMonth - 1]) zodiacResIds[totalMonth - 1] else zodiacResIds[totalMonth]
        } catch (e: ParseException) {
            zodiacResIds[0]
        }
    }
}
