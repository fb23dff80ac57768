/*
 * Builds year, month and day NumberPickers, adds to the container those whose entry in type is
 * true (a missing entry counts as true), and keeps their limits inside the range startDate to
 * endDate. The month wheel holds 1 to 12, while Calendar counts months from 0. Any change of year
 * or month reruns updateBounds, which narrows the months in the range's first and last years and
 * the days in its first and last months. getTime reads all three wheels, hidden ones too.
 */
package wheel

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Year / month / day wheels placed in a container, limited to a date range. type says which of
 * the three wheels are shown; getTime returns the picked date in [formatter]'s form.
 */
class DateFormats(
    private val container: ViewGroup,
    private val type: BooleanArray,
    private val gravity: Int,
    private val textSize: Int
) {
    companion object {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    private val yearPicker = NumberPicker(container.context)
    private val monthPicker = NumberPicker(container.context)
    private val dayPicker = NumberPicker(container.context)
    /**
     * Calendar months count from 0, so the default range runs from 1900-01-01 to 2100-12-31.
     */
    private var startDate: Calendar = Calendar.getInstance().apply { set(1900, 0, 1) }
    private var endDate: Calendar = Calendar.getInstance().apply { set(2100, 11, 31) }

    init {
        listOf(yearPicker, monthPicker, dayPicker).forEachIndexed { index, picker ->
            picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            picker.wrapSelectorWheel = false
            // A type array shorter than three still shows the wheels it does not cover.
            if (type.getOrElse(index) { true }) {
                container.addView(picker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        yearPicker.setOnValueChangedListener { _, _, _ -> updateBounds() }
        monthPicker.setOnValueChangedListener { _, _, _ -> updateBounds() }
        updateBounds()
    }

    fun setRange(startDate: Calendar, endDate: Calendar) {
        this.startDate = startDate
        this.endDate = endDate
        updateBounds()
    }

    /**
     * month is zero-based, as in Calendar.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        yearPicker.value = year
        // The bounds are recomputed before each next wheel is set, so the month and day limits
        // follow the newly set year and month; with wrapSelectorWheel off, NumberPicker clamps a
        // value outside its limits.
        updateBounds()
        monthPicker.value = month + 1
        updateBounds()
        dayPicker.value = day
    }

    fun getTime(): String {
        // Zero-padded, so year 2024, month 2 and day 9 give "2024-02-09".
        return String.format(Locale.US, "%04d-%02d-%02d", yearPicker.value, monthPicker.value, dayPicker.value)
    }

    // The wheels' look (spacing, offsets, visible rows, divider) is drawn by NumberPicker itself.
    fun setLineSpacing(lineSpacing: Float) {}

    fun setTextXOffset(yearOffset: Int, monthOffset: Int, dayOffset: Int) {}

    fun setItemsVisible(count: Int) {}

    fun setDividerColor(color: Int) {}

    private fun updateBounds() {
        val startYear = startDate.get(Calendar.YEAR)
        val endYear = endDate.get(Calendar.YEAR)
        yearPicker.minValue = startYear
        yearPicker.maxValue = endYear
        val year = yearPicker.value
        monthPicker.minValue = if (year == startYear) startDate.get(Calendar.MONTH) + 1 else 1
        monthPicker.maxValue = if (year == endYear) endDate.get(Calendar.MONTH) + 1 else 12
        val month = monthPicker.value
        // clear() leaves only the set fields, so the month length is exact: for 2024, month 2,
        // set(2024, 1, 1) gives 29.
        val days = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        // With a start of 2020-03-15, picking 2020 and month 3 makes 15 the first day; every other
        // month starts at 1.
        dayPicker.minValue = if (year == startYear && month == startDate.get(Calendar.MONTH) + 1) startDate.get(Calendar.DAY_OF_MONTH) else 1
        dayPicker.maxValue = if (year == endYear && month == endDate.get(Calendar.MONTH) + 1) endDate.get(Calendar.DAY_OF_MONTH) else days
    }
}
