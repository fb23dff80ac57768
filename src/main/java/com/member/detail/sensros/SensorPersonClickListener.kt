/*
 * Passes interval and tag to NoDoubleClickListener and forwards each onNoDoubleClick call to the
 * subclass's abstract click method.
 */
package com.member.detail.sensros

import android.view.View
import com.core.uikit.emoji.utils.NoDoubleClickListener

/**
 * 神策页面 点击事件处理
 *
 */
abstract class SensorPersonClickListener(
    interval: Long? = 1000L,
    tag: String? = null,
    private var title: String?,
    private var ele_content: String?,
    private var target_user_id: String?
) :
    NoDoubleClickListener(interval, tag) {

    abstract fun click(view: View?)

    override fun onNoDoubleClick(view: View?) {
        click(view)
    }
}
