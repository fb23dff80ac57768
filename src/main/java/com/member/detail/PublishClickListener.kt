/*
 * A NoDoubleClickListener from the common listeners package that routes to "/moment/publish"; its
 * callback receives a non-null View.
 */
package com.member.detail

import android.view.View
import com.core.common.listeners.NoDoubleClickListener
import router.Router

/**
 * 发布动态入口，点击后跳转至发布页面。
 */
internal class PublishClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        Router.navigate("/moment/publish")
    }
}
