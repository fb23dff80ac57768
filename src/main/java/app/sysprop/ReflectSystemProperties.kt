/*
 * Looks up the platform SystemProperties class by name once per instance and reads string
 * properties through its get method. Any failure falls back to the caller's default value.
 */
package app.sysprop

import app.logging.CommonLogs.logger
import java.lang.reflect.Method

// Reads system properties through reflection on the hidden android.os.SystemProperties class.
class ReflectSystemProperties {
    /**
     * This stays null if the lookup fails. getString then throws inside its try block and returns
     * the default.
     */
    private var systemPropertiesClass: Class<*>? = null

    init {
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties")
        } catch (e: Exception) {
            logger.exceptionWithPersist("SystemProperties", e, "ReflectSystemProperties load error", false)
        }

        logger.verbose("SystemProperties", "ReflectSystemProperties : load Success")
    }


    fun getString(key: String, defaultValue: String): String {
        var result = defaultValue
        try {
            // The get method is looked up again on every call.
            val method: Method = systemPropertiesClass!!.getDeclaredMethod(
                "get", String::class.java, String::class.java
            )
            val stringFromSystemProperties = method.invoke(null, key, defaultValue) as String
            // An empty value, or one equal to defaultValue, yields defaultValue; any other value
            // is kept.
            if (stringFromSystemProperties.isEmpty() || stringFromSystemProperties == defaultValue) {
                result = defaultValue
            } else {
                result = stringFromSystemProperties
            }
            try {
                // The default is trimmed too, so a default of " a " comes back as "a".
                result = result.trim()
            } catch (t: Throwable) {
                logger.exceptionWithPersist("SystemProperties", t, "SystemProperties getString error", false)
            }
        } catch (e: Throwable) {
            // Any throwable from the reflection calls resets the result to the untrimmed
            // defaultValue.
            result = defaultValue
            logger.exceptionWithPersist("SystemProperties", e, "SystemProperties getString error", false)
        }
        logger.verbose("SystemProperties", "SystemProperties getString success : key $key, default $defaultValue, value $result")
        return result
    }
}
