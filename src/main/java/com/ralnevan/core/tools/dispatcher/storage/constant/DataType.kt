package com.ralnevan.core.tools.dispatcher.storage.constant

/**
 * Kind of a stored record: value is what the local_data `type` column holds, logStore the
 * Aliyun log store its records go to.
 */
enum class DataType(val value: String, val logStore: String) {
    EVENT("event", "apm-event"),
    BLOCK("block", "apm-block"),
    FPS("fps", "apm-fps"),
    OKHTTP("okhttp", "apm-okhttp"),
    RENDER("render", "apm-render"),
    INFLATE("inflate", "apm-inflate"),
    FUNCTION("function", "apm-function"),
    DB("db", "apm-db");

    companion object {
        fun of(value: String?): DataType? = values().find { it.value == value }
    }
}
