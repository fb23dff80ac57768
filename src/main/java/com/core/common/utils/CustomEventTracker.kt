/*
 * Sends GrowingIO custom events and catches any exception so tracking never breaks the caller,
 * logging success or failure through LogFacade. The `track` and `trackEventFromJson` path turns an
 * `Event`'s params text into a string map with Gson, then hands it to `trackEventWithAttributes`,
 * which does the actual send.
 */
package com.core.common.utils

import analytics2.Event
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.growingio.android.sdk.autotrack.GrowingAutotracker
import app.log2.LogFacade

/**
 * GrowingIO 自定义事件追踪封装类
 * 提供便捷的方法追踪自定义事件
 */
object CustomEventTracker {

    /**
     * 追踪自定义事件
     * @param eventName 事件名称
     */
    fun trackEvent(eventName: String) {
        try {
            GrowingAutotracker.get().trackCustomEvent(eventName)
            LogFacade.debug("GrowingIOTracker", "追踪自定义事件: $eventName")
        } catch (e: Exception) {
            LogFacade.error("GrowingIOTracker", "追踪自定义事件失败: $eventName")
        }
    }

    /**
     * 追踪带参数的自定义事件
     * @param eventName 事件名称
     * @param attributes 事件属性
     */
    fun trackEventWithAttributes(eventName: String?, attributes: Map<String, String>) {
        try {
            GrowingAutotracker.get()
                .trackCustomEvent(eventName, attributes)
            LogFacade.debug("GrowingIOTracker", "追踪自定义事件: $eventName, 属性: $attributes")
        } catch (e: Exception) {
            LogFacade.error("GrowingIOTracker", "追踪自定义事件失败: $eventName")
        }
    }

    /** The same as trackEventFromJson, under the name the event builders call. */
    fun track(event: Event?) = trackEventFromJson(event)

    /**
     * 从JSON字符串追踪事件
     * @param event 事件数据
     */
    fun trackEventFromJson(event: Event?) {
        try {
            // A null event gives the text "null" here; Gson then yields null, the non-null `Map`
            // assignment throws, and the catch logs a failure.
            val attributesJson = event?.params.toString()
            val gson = Gson()
            // The anonymous `TypeToken` subclass keeps the generic arguments, so Gson builds a
            // `Map<String, String>` rather than a raw map.
            val type = object : TypeToken<Map<String, String>>() {}.type
            val attributes: Map<String, String> = gson.fromJson(attributesJson, type)
            trackEventWithAttributes(event?.name, attributes)
            LogFacade.debug("GrowingIOTracker", "追踪自定义事件: ${event?.name}, 属性: $attributes")
        } catch (e: Exception) {
            LogFacade.error("GrowingIOTracker", "追踪自定义事件失败: ${event?.name}")
        }
    }
}
