/*
 * Gson type token that keeps the full List<String> type at runtime.
 */
package com.member.detail

import com.google.gson.reflect.TypeToken

internal val StringListType = object : TypeToken<List<String>>() {}
