/*
 * An immutable triple naming a project, its test log store and its log store.
 */
package com.ralnevan.core.config

data class UploaderProjectConfig(
    val project: String,
    val testLogStore: String,
    val logStore: String
)
