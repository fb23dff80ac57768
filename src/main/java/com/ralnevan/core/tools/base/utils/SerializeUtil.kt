package com.ralnevan.core.tools.base.utils

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

object SerializeUtil {
    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    /**
     * Parses a stored JSON object; null or blank gives an empty object.
     */
    fun newJson(json: String?): JSONObject =
        if (json.isNullOrBlank()) JSONObject() else JSONObject(json)

    /**
     * JSON objects become maps and arrays lists, recursively; JSON null becomes null.
     */
    fun jsonToMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = unwrap(json.opt(key))
        }
        return map
    }

    private fun unwrap(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONObject -> jsonToMap(value)
        is JSONArray -> (0 until value.length()).map { unwrap(value.opt(it)) }
        else -> value
    }
}
