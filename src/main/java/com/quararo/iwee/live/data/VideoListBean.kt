package com.quararo.iwee.live.data

import com.core.common.bean.BaseBean
import com.core.common.bean.member.PartyInfo

/**
 * <h1 class="title">直播视频的bean</h1>
 **/
data class VideoListBean(
    val is_over: Boolean? = null,
    val member_list: ArrayList<VideoListItem>? = null,
    val party_room_list: ArrayList<PartyInfo>? = null,
    val should_sink: Int? = null
) : BaseBean()
