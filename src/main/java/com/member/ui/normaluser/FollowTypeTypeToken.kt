/*
 * Gives the injector the runtime Type of Int for follow_type.
 */
package com.member.ui.normaluser

import com.google.gson.reflect.TypeToken

class FollowTypeTypeToken : TypeToken<Int>()
