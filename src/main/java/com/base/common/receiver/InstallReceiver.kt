/*
 * Receives broadcasts and only logs the delivered intent at info level, doing no other work.
 */
package com.base.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.LoggerHolder

/*
    安装广播
*/
class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LoggerHolder.logger.i("InstallReceiver", "onReceive :: intent = $intent")
    }
}
