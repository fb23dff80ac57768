package eventbus

import org.greenrobot.eventbus.EventBus

/**
 * The app's access to the default GreenRobot EventBus: (un)registering a subscriber twice does
 * nothing, a null event is not posted.
 */
object EventBusHelper {

    @JvmStatic
    fun register(subscriber: Any?) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any?) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @JvmStatic
    fun post(event: Any?) {
        if (event != null) {
            EventBus.getDefault().post(event)
        }
    }

    @JvmStatic
    fun postSticky(event: Any?) {
        if (event != null) {
            EventBus.getDefault().postSticky(event)
        }
    }
}
