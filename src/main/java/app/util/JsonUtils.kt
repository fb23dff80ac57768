/*
 * Keeps one shared Gson instance for every call; both fromJson overloads return null for null,
 * blank or unparsable text instead of throwing, and toJson uses the same instance.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Gson conversions shared by the app. A blank or malformed text parses to null.
 */
object JsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, classOfT)
        } catch (e: JsonParseException) {
            null
        }
    }

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)
}
