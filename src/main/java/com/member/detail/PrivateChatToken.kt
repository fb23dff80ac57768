/*
 * Gson type token for Boolean, used to resolve the fragment's "private_chat" value during
 * injection.
 */
package com.member.detail

import com.google.gson.reflect.TypeToken

internal val PrivateChatToken = object : TypeToken<Boolean>() {

}
