/*
 * Shows the loading view when the loading flow emits true and hides it on false; nothing happens
 * when the binding is absent.
 */
package com.quararo.swipe

import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载状态 collector
 * 根据加载状态显示/隐藏加载视图
 */
internal class LoadingStateCollector(
    private val fragment: TabFemaleFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.mBinding?.loadingView?.show()
        } else {
            fragment.mBinding?.loadingView?.hide()
        }
    }
}
