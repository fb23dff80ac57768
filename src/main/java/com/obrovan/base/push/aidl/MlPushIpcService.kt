package com.obrovan.base.push.aidl

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.push.PushDispatcher
import com.obrovan.base.push.constant.PushServiceType
import manager.IpcService

/**
 * Runs in the main process; PushDispatcher in other processes binds it to hand over the push
 * client ids they receive, which are then dispatched here as if received in the main process.
 */
class MlPushIpcService : Service() {

    private val binder = object : IpcService.Stub() {
        override fun sendClientId(clientId: String?, type: String?) {
            val serviceType = PushServiceType.values().find { it.name == type } ?: return
            PushDispatcher.dispatchClientId(serviceType, clientId, "ipc")
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
