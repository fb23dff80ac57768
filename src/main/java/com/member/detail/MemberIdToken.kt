/*
 * Gson type token for String, used to resolve the fragment's "member_id" value during injection.
 */
package com.member.detail

import com.google.gson.reflect.TypeToken

internal val MemberIdToken = object : TypeToken<String>() {

}
