package com.zaldanor.home

import com.garsavo.event.EventPush
import app.im2.SyncMessageHelper

suspend fun MainFragment.syncForPush(event: EventPush) {
        // The push is shown only once the sync calls back through run.
        SyncMessageHelper.startSync(MainFragmentMsgPushCallback(this, event))
    }
