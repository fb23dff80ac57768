/*
 * On a click, switches the fragment's pager to a fixed tab index; does nothing while the fragment
 * has no binding.
 */
package com.quabevex.conversation

import android.view.View
import com.core.common.listeners.NoDoubleClickListener

class PageTitleClickListener(private val fragment: CallRecordFragment,private val index: Int) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        fragment.binding?.viewPager?.let {
            it.currentItem = index
        }
    }

}
