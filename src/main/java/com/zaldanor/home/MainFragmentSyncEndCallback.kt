package com.zaldanor.home

import msgcallback.MsgCallback

/**
 * Passed to SyncMessageHelper.startSync by syncOnPostInit; run only sets fragment.syncEnd to true.
 */
class MainFragmentSyncEndCallback(private val fragment: MainFragment) : MsgCallback {
    override fun run() {
        fragment.syncEnd.set(true)
    }
}
