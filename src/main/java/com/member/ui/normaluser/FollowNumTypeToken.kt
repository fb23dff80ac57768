/*
 * Gives the injector the runtime Type of Int for follow_num.
 */
package com.member.ui.normaluser

import com.google.gson.reflect.TypeToken

class FollowNumTypeToken : TypeToken<Int>()
