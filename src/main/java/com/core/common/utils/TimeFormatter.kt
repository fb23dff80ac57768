/*
 * Formats a count of seconds as a clock string, adding a localized day part only once the count
 * reaches a full day.
 */
package com.core.common.utils

import common.R
import java.util.Locale

object TimeFormatter {

    /**
     * 格式化时间为天、小时、分、秒格式
     *
     * @param totalSeconds 总秒数，负数按 0 处理
     * @param otherSapce 有天数时是否在天数后换行
     * @return 格式化后的时间字符串
     */
    fun formatDuration(totalSeconds: Long, otherSapce: Boolean = false): String {
        // Negative input is formatted as 0, which gives "00:00".
        if (totalSeconds < 0) return formatDuration(0, otherSapce)

        // Splits into whole days, hours within the day, minutes and seconds: 90061 gives 1 day and
        // 01:01:01, 3725 gives 01:02:05, and 125 gives 02:05, because hours are shown only when
        // nonzero or when there are days.
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return when {
            // With otherSapce the time part goes on a new line after the day text; otherwise it
            // follows on the same line after a space.
            days > 0 -> if (otherSapce) {
                "$days ${CommonUtils.getAppContext().getString(R.string.string_d)} \n${
                    String.format(
                        Locale.getDefault(),
                        "%02d:%02d:%02d",
                        hours,
                        minutes,
                        seconds
                    )
                }"
            } else {
                "$days ${CommonUtils.getAppContext().getString(R.string.string_d)} ${
                    String.format(
                        Locale.getDefault(),
                        "%02d:%02d:%02d",
                        hours,
                        minutes,
                        seconds
                    )
                }"
            }

            hours > 0 -> String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            else -> String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

    }
}
