package com.zaldanor.home

import app.im2.SyncMessageHelper

suspend fun MainFragment.syncOnPostInit() {
        // This callback only flips syncEnd; it shows no message itself.
        SyncMessageHelper.startSync(MainFragmentSyncEndCallback(this))
    }
