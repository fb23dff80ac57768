/*
 * Binds information rows to a RecyclerView, setting each row's text from the bean's message and
 * choosing a leading icon by the bean's type. Type 3 rows parse the birthday and pick a zodiac
 * icon through getZodiacResId, which relies on the two zodiac tables staying aligned by month.
 */
package com.member.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.InformationItemBinding
import res.DrawableRes
import app.permission.safeGetListItem
import com.core.common.bean.member.InformationBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class InformationAdapter(private val information: ArrayList<InformationBean>) :
    RecyclerView.Adapter<InformationAdapter.InformationViewHolder>() {

    companion object

    /**
     * Holds thirteen entries. Index 0 to 11 hold the sign that runs into each month from the
     * previous one. Index 12 repeats the first entry, so late December, looked up at index 12,
     * maps to the same sign as early January.
     */
    private val ignoreZodiacResIds = arrayListOf(
        DrawableRes.ic_capricorn, DrawableRes.ic_aquarius, DrawableRes.ic_pisces, DrawableRes.ic_aries,
        DrawableRes.ic_taurus, DrawableRes.ic_gemini, DrawableRes.ic_cancer, DrawableRes.ic_leo,
        DrawableRes.ic_virgo, DrawableRes.ic_libra, DrawableRes.ic_scorpio, DrawableRes.ic_sagittarius, DrawableRes.ic_capricorn
    )

    // 每个月中星座交替的日期
    private val zodiacThresholds = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    /**
     * 根据月日获取星座图标，早于当月交替日期时取上一个星座
     */
    fun getZodiacResId(month: Int, day: Int): Int {
        // month must be 1 to 12, or a table is indexed out of range. Example: March 15 gives index
        // 2, and 15 < 21 selects ic_pisces; March 21 selects ignoreZodiacResIds[3], ic_aries;
        // December 25 reaches index 12.
        val index = month - 1
        return if (day < zodiacThresholds[index]) {
            ignoreZodiacResIds[index]
        } else {
            ignoreZodiacResIds[month]
        }
    }

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) {
        // Looks the bean up by bindingAdapterPosition; nothing is bound when no bean is returned.
        val info = information.safeGetListItem(holder.bindingAdapterPosition)
        if (info != null) {
            when (info.type) {
                1 -> {
                    // Sex 0 selects the default gender icon; any other value selects
                    // ic_gender_other.
                    val resId = if (info.sex == 0) DrawableRes.ic_gender_default else DrawableRes.ic_gender_other
                    holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
                }
                2 -> {
                    holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
                3 -> {
                    // Falls back to the first entry when the birthday is null, cannot be parsed,
                    // or parses to null.
                    var zodiac = ignoreZodiacResIds[0]
                    val birthday = info.birthday
                    if (birthday != null) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        try {
                            val birthDate = sdf.parse(birthday)
                            if (birthDate != null) {
                                val cal = Calendar.getInstance()
                                cal.time = birthDate
                                // Calendar.MONTH is zero-based, so 1 is added to give the 1 to 12
                                // range getZodiacResId expects.
                                zodiac = getZodiacResId(
                                    month = cal.get(Calendar.MONTH) + 1,
                                    day = cal.get(Calendar.DAY_OF_MONTH)
                                )
                            }
                        } catch (ingore: ParseException) {
                            // ignore
                        }
                    }
                    holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(zodiac, 0, 0, 0)
                }
                4 -> {
                    holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.ic_info_type_4, 0, 0, 0)
                }
                5 -> {
                    holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.ic_info_type_5, 0, 0, 0)
                }
                6 -> {
                    holder.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.ic_info_type_6, 0, 0, 0)
                }
            }
            holder.binding.textView.text = info.message
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val binding = InformationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InformationViewHolder(binding)
    }

    override fun getItemCount(): Int = information.size

    inner class InformationViewHolder(val binding: InformationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
