/*
 * Holds the texts, icons, button color and alpha duration for error, empty and loading state
 * pages. Builder collects values that build() passes to the constructor.
 */
package ui.statepage

import app.refresh.ColorRes
import app.refresh.DrawableResIds
import app.refresh.StringResIds
import com.core.common.utils.StringResourceHelper

/**
 * Kotlin evaluates default arguments on each call, so each construction without a message reads
 * the string resource again.
 */
data class MultiStateConfig(
    val errorMsg: String = StringResourceHelper.getResourceString(StringResIds.error_msg),
    val errorIcon: Int = DrawableResIds.error_icon,
    val buttonColor: Int = ColorRes.button_color,
    val emptyMsg: String = StringResourceHelper.getResourceString(StringResIds.empty_msg),
    val emptyButtonMsg: String = StringResourceHelper.getResourceString(StringResIds.empty_button_msg),
    val emptyIcon: Int = DrawableResIds.empty_icon,
    val loadingMsg: String = "loading...",
    var alphaDuration: Long = 500
) {
       /**
        * Only the three colour and icon setters chain. The other fields are set by assigning the
        * public vars directly.
        */
       class Builder {
        /**
         * Resource strings are read when the Builder is created, not when build() runs.
         */
        var errorMsg = StringResourceHelper.getResourceString(StringResIds.error_msg)
        var errorIcon = DrawableResIds.error_icon
        var buttonColor = ColorRes.button_color
        /**
         * These two defaults match the constructor's, and build() passes them in order, so a default
         * build yields the same messages as MultiStateConfig().
         */
        var emptyMsg = StringResourceHelper.getResourceString(StringResIds.empty_msg)
        var emptyButtonMsg = StringResourceHelper.getResourceString(StringResIds.empty_button_msg)
        var emptyIcon = DrawableResIds.empty_icon
        var loadingMsg = "loading..."
        /**
         * This field stays a var on the built config, so it can change after build().
         */
        var alphaDuration: Long = 500
        fun build(): MultiStateConfig {
            return MultiStateConfig(
                errorMsg,
                errorIcon,
                buttonColor,
                emptyMsg,
                emptyButtonMsg,
                emptyIcon,
                loadingMsg,
                alphaDuration
            )
        }

        fun setButtonColor(color: Int): Builder {
            buttonColor = color
            return this
        }

        fun setEmptyIcon(icon: Int): Builder {
            emptyIcon = icon
            return this
        }

        fun setErrorIcon(icon: Int): Builder {
            errorIcon = icon
            return this
        }
    }
}
