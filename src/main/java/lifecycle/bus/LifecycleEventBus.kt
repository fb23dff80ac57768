/*
 * Keeps a map of named event channels, each a VersionedLiveData created on first request and
 * shared by every later caller of the same name. Each channel counts the registrations made
 * through its observe methods and removes itself from the map when the count falls to zero on
 * ON_DESTROY. The next channel() call for that name then gets a fresh channel with no stored
 * value.
 */
package lifecycle.bus

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.log2.LogFacade

object LifecycleEventBus {

    private val channels: HashMap<String?, EventChannel<*>?> = HashMap<String?, EventChannel<*>?>()
    val tag: String = "LifecycleEventBus"

    @SuppressLint("NewApi")
    fun <T : Any?> channel(event: String): VersionedLiveData<T?> {
        // The cast is unchecked, so every caller of one name must use the same type, or a
        // ClassCastException appears where values are read.
        var eventChannel: EventChannel<T?>? = channels[event] as EventChannel<T?>?
        if (eventChannel == null) {
            eventChannel = EventChannel(event)
            channels[event] = eventChannel as EventChannel<*>?
        }

        return eventChannel
    }

    class EventChannel<T : Any?> : VersionedLiveData<T?> {
        var eventName: String? = null
        var mObserverCount: Int = 0

        constructor(event: String) : super() {
            this.eventName = event
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
            registerOwner(owner)
            super.observe(owner, observer)
        }

        override fun observeWithMode(direct: Boolean, owner: LifecycleOwner, observer: Observer<in T?>) {
            registerOwner(owner)
            super.observeWithMode(direct, owner, observer)
        }

        fun registerOwner(owner: LifecycleOwner) {
            mObserverCount++
            LogFacade.info(tag, "observerRemove :: 注册事件:" + eventName + ",observerCount:" + this.mObserverCount)
            // One lifecycle observer is added per registration, so an owner that observes twice
            // adds two and decrements twice on destroy, which keeps the count balanced.
            owner.lifecycle.addObserver(LifecycleEventObserver { owner: LifecycleOwner, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mObserverCount--
                    if (mObserverCount == 0) {
                        LogFacade.info(tag, "observerRemove :: 移除事件:" + eventName + ",observerCount:" + this.mObserverCount)
                        channels.remove(eventName)
                    }
                }
            })
        }
    }
}
