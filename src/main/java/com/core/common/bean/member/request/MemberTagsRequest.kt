/*
 * Not a data class, so equals and copy are not generated; interestes must be given.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean
import java.util.ArrayList

class MemberTagsRequest(
    val interestes: ArrayList<String>,
) : BaseBean()
