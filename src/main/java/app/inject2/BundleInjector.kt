/*
 * Reads one value for a key from a Fragment's arguments Bundle or an Activity's Intent extras and
 * converts it to the requested type. getVariable picks the Bundle by the injection's type, then
 * chooses a decoding path by the InjectMode. Primitive values go through resolvePrimitiveType and
 * JSON text goes through resolveJsonType. Serializable, Parcelable and Parcelable lists are read
 * straight from the Bundle. Most failure paths log and return null rather than throwing, so
 * callers must handle a null result.
 */
package app.inject2

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import app.util.JsonUtils
import util.PrimitiveTypes
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import logging.LogHolder
import injecttype.InjectType
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * inject value from [Bundle]
 *
 */
class BundleInjector : Injector {

    private val TAG = BundleInjector::class.java.simpleName

    override fun <T, C> getVariable(
        injection: AbstractInjection<C>,
        owner: C,
        key: String,
        parameterType: Type,
        parameterClass: KClass<*>,
        serialization: InjectMode
    ): T? {
        // The owner is cast with as?, so an owner that does not match the injection type gives a
        // null bundle and is caught by the null check below.
        val bundle: Bundle? = when (injection.type) {
            InjectType.FRAGMENT -> {
                (owner as? Fragment)?.arguments
            }
            InjectType.ACTIVITY -> {
                (owner as? Activity)?.intent?.extras
            }
            else -> {
                LogHolder.getLogger().e(
                    TAG,
                    "getVariable :: resolving[$key] : error, Injector only support Activity and Fragment"
                )
                return null
            }
        }

        if (bundle == null) {
            LogHolder.getLogger()
                .e(TAG, "getVariable :: resolving[$key] : error, bundle is null")
            return null
        }

        // This when is an expression with no else branch, so any new InjectMode constant needs its
        // own branch here.
        val value: Any? = when (serialization) {
            InjectMode.PRIMITIVE -> {
                LogHolder.getLogger().d(TAG, "getVariable :: resolving[$key] : Primitive")
                resolvePrimitiveType<Any>(key, bundle, parameterClass)
            }
            InjectMode.JSON -> {
                LogHolder.getLogger().d(TAG, "getVariable :: resolving[$key] : Json")
                // JSON mode parses the text stored under the key itself, not under the "_origin"
                // key used for primitives.
                resolveJsonType<Any>(key, bundle.getString(key), parameterType)
            }
            InjectMode.SERIALIZABLE -> {
                LogHolder.getLogger().d(TAG, "getVariable :: resolving[$key] : Serializable")
                bundle.getSerializable(key)
            }
            InjectMode.PARCELABLE -> {
                LogHolder.getLogger().d(TAG, "getVariable :: resolving[$key] : Parcelable")
                bundle.getParcelable<Parcelable>(key)
            }
            InjectMode.PARCELABLE_LIST -> {
                LogHolder.getLogger().d(TAG, "getVariable :: resolving[$key] : ParcelableList")
                bundle.getParcelableArrayList<Parcelable>(key)
            }
            InjectMode.AUTO -> {
                // AUTO chooses in a fixed order: a nested Bundle first, then any class that
                // PrimitiveTypes.isPrimitive accepts, and JSON for everything else, such as a data
                // class.
                if (parameterClass == Bundle::class) {
                    LogHolder.getLogger()
                        .d(TAG, "getVariable :: resolving[$key] : auto resolve to Bundle")
                    bundle.getBundle(key)
                } else if (PrimitiveTypes.isPrimitive(parameterClass.java)) {
                    LogHolder.getLogger()
                        .d(TAG, "getVariable :: resolving[$key] : auto resolve to Primitive")
                    resolvePrimitiveType<Any>(key, bundle, parameterClass)
                } else {
                    LogHolder.getLogger().d(TAG, "getVariable :: resolving[$key] : auto resolve to Json")
                    resolveJsonType<Any>(key, bundle.getString(key), parameterType)
                }
            }
        }
        LogHolder.getLogger()
            .d(TAG, "getVariable :: resolved[$key] : value = $value, type = $serialization")
        // T is erased, so this cast does no runtime check, and a value of the wrong type only
        // fails where the caller uses it.
        @Suppress("UNCHECKED_CAST")
        return value as? T
    }

    /**
     * A null or blank json, such as "   ", returns null without parsing. Parse exceptions are
     * logged and swallowed, so a malformed string also gives null.
     */
    fun <T> resolveJsonType(key: String, json: String?, type: Type): T? {
        LogHolder.getLogger().d(TAG, "resolveJsonType :: key = $key, json = $json")
        var value: T? = null
        if (json != null && !json.isBlank()) {
            try {
                value = JsonUtils.fromJson(json, type)
            } catch (exp: Exception) {
                LogHolder.getLogger().e(TAG, "resolveJsonType :: key = $key : failed with exp = ${exp.message}")
                exp.printStackTrace()
            }
        }
        return value
    }

    /**
     * Boolean and Char read the raw entry under key and cast it. The numeric types and String read
     * text under "<key>_origin" and parse it leniently. For example, with key "age", an entry
     * "age_origin" = "42" gives Int 42, while "4x2" gives null. Classes not listed here log an
     * error and return null.
     */
    fun <T> resolvePrimitiveType(key: String, bundle: Bundle, kClass: KClass<*>): T? {
        @Suppress("UNCHECKED_CAST")
        if (kClass == Boolean::class) {
            // An entry of another type under key yields null rather than an exception.
            val value = bundle.get(key) as? Boolean
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value, type = Boolean")
            return value as T?
        } else if (kClass == Byte::class) {
            // toByteOrNull rejects values outside -128..127, so "300" gives null.
            val value = bundle.getString("${key}_origin")?.toByteOrNull() as? T
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Byte")
            return value
        } else if (kClass == Char::class) {
            val value = bundle.get(key) as? Char
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Char")
            return value as T?
        } else if (kClass == Short::class) {
            val value = bundle.getString("${key}_origin")?.toShortOrNull() as? T
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Short")
            return value
        } else if (kClass == Int::class) {
            val value = bundle.getString("${key}_origin")?.toIntOrNull() as? T
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Int")
            return value
        } else if (kClass == Long::class) {
            val value = bundle.getString("${key}_origin")?.toLongOrNull() as? T
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Long")
            return value
        } else if (kClass == Float::class) {
            val value = bundle.getString("${key}_origin")?.toFloatOrNull() as? T
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Float")
            return value
        } else if (kClass == Double::class) {
            val value = bundle.getString("${key}_origin")?.toDoubleOrNull() as? T
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value, type is Double")
            return value
        } else if (kClass == String::class) {
            val value = bundle.getString("${key}_origin") as T?
            LogHolder.getLogger()
                .d(TAG, "resolvePrimitiveType :: key = $key, value = $value type is String")
            return value
        } else {
            //not support
            LogHolder.getLogger().e(
                TAG, "resolvePrimitiveType :: type is resolve as basic, but not support " +
                        "by router injector, key = $key, type = $kClass"
            )
            return null
        }
    }
}
