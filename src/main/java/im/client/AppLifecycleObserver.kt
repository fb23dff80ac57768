/*
 * Forwards the lifecycle owner's start and stop to Mars as a foreground flag and, if a reporter is
 * set, reports them as enterForeground or exitForeground with empty parameters.
 */
package im.client

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.tencent.mars.BaseEvent
import com.tencent.mars.xlog.Log

import im.callback.EventReporter

import java.util.LinkedHashMap

class AppLifecycleObserver : DefaultLifecycleObserver {
    /**
     * Null until setCallBack runs, so earlier transitions are not reported.
     */
    private var callBack:EventReporter? = null;
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        BaseEvent.onForeground(true)
        Log.i("AppLifecycleObserver", "App onForeground(")
        callBack?.report("enterForeground",LinkedHashMap())
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        BaseEvent.onForeground(false)
        Log.i("AppLifecycleObserver", "App  not onForeground")
        callBack?.report("exitForeground",LinkedHashMap())
    }
    fun setCallBack(callBack:EventReporter){
        // Replaces any earlier reporter, so only the latest receives events.
        this.callBack = callBack;
    }
}
