/*
 * Gives the injector the runtime Type of Int for followed_num.
 */
package com.member.ui.normaluser

import com.google.gson.reflect.TypeToken

class FollowedNumTypeToken : TypeToken<Int>()
