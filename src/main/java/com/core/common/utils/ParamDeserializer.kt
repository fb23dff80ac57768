/*
 * Turns one JSON object of the form {"key": ..., "value": ...} into a Param, keeping the value as
 * plain Kotlin data rather than a JSON tree. Scalars are mapped directly. Whole numbers become Int
 * or Long, and other numbers become Double. Arrays and objects are passed back to Gson's context
 * as a generic List or Map.
 */
package com.core.common.utils

import com.core.common.bean.commom.WebViewRouteBean.Param
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ParamDeserializer : JsonDeserializer<Param> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Param {
        val jsonObject = json.asJsonObject
        // The key must be present and readable as a string, or this line throws.
        val key = jsonObject.get("key").asString
        // Value must exist in the object; a JSON null is allowed and yields a null value.
        val valueElement = jsonObject.get("value")

        val valueObject: Any? = when {
            valueElement.isJsonNull -> null
            valueElement.isJsonPrimitive -> {
                val primitive = valueElement.asJsonPrimitive
                when {
                    // Boolean
                    primitive.isBoolean -> primitive.asBoolean

                    // Number（整数转为 Int/Long，其余为 Double）
                    primitive.isNumber -> normalizeNumber(primitive.asNumber)

                    // String
                    primitive.isString -> primitive.asString

                    else -> primitive.toString()
                }
            }

            // Nested numbers go through Gson's own handling, not through normalizeNumber.
            valueElement.isJsonArray -> {
                // 递归解析数组元素（支持嵌套 Map 或基本类型）
                context.deserialize<List<*>>(valueElement, MutableList::class.java)
            }

            valueElement.isJsonObject -> {
                // 递归解析对象
                context.deserialize<Map<*, *>>(valueElement, MutableMap::class.java)
            }

            else -> null
        }

        return Param(key, valueObject)
    }

    // 规范化数字类型：统一转为 Double 或 Int/Long
    fun normalizeNumber(number: Number): Any {
        val doubleValue = number.toDouble()
        return when {
            // 5 gives 5.0 % 1 == 0, within Int range, so Int 5; 4000000000 is whole but outside
            // Int, so Long; 2.5 stays Double 2.5.
            doubleValue % 1 == 0.0 -> { // 整数
                if (doubleValue in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble())
                    number.toInt() else number.toLong()
            }
            else -> doubleValue // 浮点数（如 3.14）
        }
    }
}
