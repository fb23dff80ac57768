package a5

import app.payload.FaceUnityProcessor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App-wide registry of service instances; get returns the first registered one of the asked type.
 */
object ServiceLocator {

    private val services = CopyOnWriteArrayList<Any>()

    fun register(service: Any) {
        services.add(service)
    }

    fun <T> get(clazz: Class<T>): T? = services.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }

    /** The registered face/beauty media processor, if the beauty SDK has been set up. */
    fun getMediaService(): FaceUnityProcessor? = get(FaceUnityProcessor::class.java)
}
