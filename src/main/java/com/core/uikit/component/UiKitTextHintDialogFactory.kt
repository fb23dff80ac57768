/*
 * Builds a UiKitTextHintDialogFragment from a builder block. The caller's builder runs against an
 * anonymous DialogActions receiver whose overrides only record values into its own fields. Those
 * values are then copied onto a new fragment through its chained setters. The two Boolean
 * parameters pass straight through to the fragment.
 */
package com.core.uikit.component

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment

import app.dialog.DialogActions

/**
 * 创建一个弹窗，接口代替构造方法创建复杂配置对象
 * @param builder 配置弹窗的标题、内容和按钮
 */
fun create(
    cancellable: Boolean = true,
    cancelOnClickOutside: Boolean = true,
    builder: DialogActions.() -> Unit,
): DialogFragment {
    // Empty strings and zero resource ids act as unset. The fragment hides an empty title and
    // message and skips zero ids, keeping its layout defaults.
    return object : DialogActions {
        var title: String = ""
        var hint: String = ""
        var negativeAction: Pair<String, (() -> Unit)?>? = null
        var positiveAction: Pair<String, (() -> Unit)?>? = null
        var singleAction: Pair<String, (() -> Unit)?>? = null
        var exitAction: (() -> Unit)? = null

        @DrawableRes
        var negativeBgResId = 0

        @DrawableRes
        var positiveBgResId = 0

        @DrawableRes
        var singleBgResId = 0

        @ColorRes
        var singleTextColorResId = 0

        /**
         * Each override only stores its argument: onItem stores the title, onError the message,
         * onShow the single button text color, onHide its background and onCancel the exit action.
         */
        override fun onItem(title: String) {
            this.title = title
        }

        override fun onError(error: String) {
            hint = error
        }

        override fun singleButton(text: String, action: (() -> Unit)?) {
            singleAction = text to action
        }

        override fun onShow(@ColorRes textColorResId: Int) {
            singleTextColorResId = textColorResId
        }

        override fun onCancel(action: () -> Unit) {
            exitAction = action
        }

        override fun onHide(@DrawableRes bgResId: Int) {
            singleBgResId = bgResId
        }

    }.run {
        // The builder has to run before any field is read, otherwise the fragment would receive
        // only the defaults above.
        this.builder()
        UiKitTextHintDialogFragment()
            .setTitle(title)
            .setContent(hint)
            .setNegativeBgResId(negativeBgResId)
            .setPositiveBgResId(positiveBgResId)
            .setSingleBgResId(singleBgResId)
            .setSingleTextBgResId(singleTextColorResId)
            .setCancellable(cancellable)
            .setCancelOnClickOutside(cancelOnClickOutside)
            .apply {
                setOnExitAction(exitAction?.let { UiKitTextHintDialogFragment.Action(it) })
                // setSingleButton returns the fragment, so the elvis branch runs only when
                // singleAction is null. In that case both the negative and positive buttons are
                // set, each with an empty label when no pair was recorded.
                singleAction?.let {
                    setSingleButton(it.first, it.second?.let { action -> UiKitTextHintDialogFragment.Action(action) })
                } ?: setNegativeButton(
                    negativeAction?.first ?: "",
                    negativeAction?.second?.let { UiKitTextHintDialogFragment.Action(it) }
                )
                    .setPositiveButton(
                        positiveAction?.first ?: "",
                        positiveAction?.second?.let { UiKitTextHintDialogFragment.Action(it) }
                    )

            }
    }
}
