package com.zaldanor.evbero.base

import com.core.uikit.containers.BaseFragment

/**
 * Base of the room pages (party room, CP room): each names itself for the page-view and stay-duration
 * events the base page sends.
 */
abstract class LiveBaseFragment : BaseFragment() {

    abstract override fun getName(): String

    abstract override fun getCnTitle(): String?
}
