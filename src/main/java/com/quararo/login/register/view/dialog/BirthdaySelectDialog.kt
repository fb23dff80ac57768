/*
 * Shows a bottom-sheet date wheel for picking a birthday and returns the confirmed date through a
 * callback. newInstance puts the initial Calendar in the arguments and the callback in a field.
 * onCreate reads the Calendar, defaulting to now. The first onCreateView inflates the layout and
 * runs initView, which builds the wheel, sets its range and starting date, and wires the buttons.
 */
package com.quararo.login.register.view.dialog

import databinding.DialogBirthdaySelectBinding
import wheel.DateFormats
import login.feature.LoginFeatureLogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener

import java.util.Calendar
import java.util.Date

class BirthdaySelectDialog : BaseBottomDialogFragment() {
    private var binding: DialogBirthdaySelectBinding? = null
    private var wheelDate: DateFormats? = null

    private var startDate: Calendar = Calendar.getInstance()
    private var endDate: Calendar = Calendar.getInstance()
    private var defaultDate: Calendar? = null
    private var mListener: ((Date) -> Unit)? = null

    private fun initView() {
        if (defaultDate == null) {
            defaultDate = Calendar.getInstance()
        }
        // Selectable range: from 75 years ago up to 18 years ago
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar months are 0-based, so 0 and 11 are January and December. Only the date fields
        // change; the time of day stays as getInstance gave it. With current year Y, the range
        // runs from 1 January of Y-75 to 31 December of Y-18.
        startDate.set(year - 75, 0, 1)
        endDate.set(year - 18, 11, 31)


        binding?.wheelContainer?.let {
            wheelDate = DateFormats(it, booleanArrayOf(true, true, true), 17, 22)
        }
        // Start lies 57 years before end, so this check passes with the range set above. setTime
        // runs after setRange, so the starting date is set once the range is in place.
        if (startDate.timeInMillis < endDate.timeInMillis) {
            wheelDate?.setRange(startDate, endDate)
            setTime()
            wheelDate?.setLineSpacing(2.6f)
            wheelDate?.setTextXOffset(120, 0, -120)
            wheelDate?.setItemsVisible(5)
            wheelDate?.setDividerColor(Color.parseColor("#FFFCF5"))
        }
        binding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The listener fires only when the wheel returns a string and the formatter turns
                // it into a Date; the dialog closes in every case.
                wheelDate?.getTime()?.let { timeString ->
                    DateFormats.formatter.parse(timeString)?.let {
                        mListener?.invoke(it)
                    }
                }

                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Pushes defaultDate's year, 0-based month and day into the wheel; does nothing if the wheel
     * was not created.
     */
    private fun setTime() {
        defaultDate?.let {
            val year = it.get(Calendar.YEAR)
            val month = it.get(Calendar.MONTH) + 0
            val day = it.get(Calendar.DAY_OF_MONTH)
            LoginFeatureLogs.loginLogger.e(TAG, "setTime year $year month $month  day $day")
            wheelDate?.setDate(year, month, day)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has no listener, so it closes rather than drop the date.
        if (savedInstanceState != null && mListener == null) dismissAllowingStateLoss()
        defaultDate = arguments?.getSerializable(PARAM_DATE) as? Calendar
        if (defaultDate == null) {
            defaultDate = Calendar.getInstance()
        }
        defaultDate?.let {
            val year = it.get(Calendar.YEAR)
            val month = it.get(Calendar.MONTH) + 0
            val day = it.get(Calendar.DAY_OF_MONTH)
            LoginFeatureLogs.loginLogger.e(TAG, "onCreate year $year month $month  day $day")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view re-creation, so initView runs on the first inflation
        // only and later calls return the same root.
        if (binding == null) {
            binding = DialogBirthdaySelectBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    companion object {
        const val TAG = "BirthdaySelectDialog"
        const val PARAM_DATE = "current_date"

        fun newInstance(
            calendar: Calendar?,
            listener: ((Date) -> Unit)?
        ) = BirthdaySelectDialog().apply {
            arguments = Bundle().apply {
                putSerializable(PARAM_DATE, calendar)
            }
            // The callback lives in a field, not in the arguments, so a dialog recreated by the
            // system has none; onCreate closes it in that case.
            mListener = listener
        }
    }
}
