/*
 * Wraps SmartRefreshLayout so callers see a single RefreshListener. init registers the layout
 * itself for the library's refresh and load-more events, and each event is forwarded to whichever
 * RefreshListener was set last. setListener builds that listener from lambdas, and the stop and
 * enable methods pass straight through to the library.
 */
package com.core.uikit.view

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class UiKitRefreshLayout: SmartRefreshLayout, OnRefreshListener, OnLoadMoreListener {
    companion object {
        private val TAG = UiKitRefreshLayout::class.java.simpleName
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // this is a library OnRefreshListener, not a RefreshListener, so the library's setter is
        // chosen.
        setOnRefreshListener(this)
        setOnLoadMoreListener(this)
    }

    private var listener: RefreshListener? = null

    private var overloadRefreshListener: OverloadRefreshListener? = null


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        listener?.onLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        listener?.onRefresh()
    }

    fun setListener(onRefresh: (() -> Unit)? = null, onLoadMore: (() -> Unit)? = null): RefreshListener {
        val listener = RefreshCallbacks(onRefresh, onLoadMore)
        // RefreshCallbacks implements only RefreshListener, so this call resolves to the overload
        // below and replaces any earlier listener; the returned object is that same listener.
        setOnRefreshListener(listener)
        return listener
    }

    fun setLoadMoreEnable(enable: Boolean) {
        setEnableLoadMore(enable)
    }

    fun setOnRefreshListener(listener: RefreshListener?) {
        this.listener = listener
    }

    fun setRefreshEnable(enable: Boolean) {
        setEnableRefresh(enable)
    }

    fun stopLoadMore() {
        finishLoadMore()
    }

    fun stopRefresh() {
        finishRefresh()
    }

    fun stopRefreshAndLoadMore() {
        stopRefresh()
        stopLoadMore()
    }

    interface RefreshListener {
        /**
         * The default no-op bodies let an implementer override only one event.
         */
        fun onRefresh() {}

        fun onLoadMore() {}
    }


    interface OverloadRefreshListener {
    }

}
