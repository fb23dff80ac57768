/*
 * A NoDoubleClickListener whose handler builds a new BaseInfoFragment on every call and passes it
 * to NavigationDelegate.
 */
package com.member.detail

import android.view.View
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.member.ui.baseinfo.BaseInfoFragment
import dialog.NavigationDelegate

/**
 * 点击后跳转到基础信息页面。
 */
internal class MeInfoClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val fragment = BaseInfoFragment.newInstance()
        NavigationDelegate.navigate(fragment, true)
    }
}
