package com.quararo.iwee.live.data

import com.core.common.bean.BaseBean
import com.core.common.bean.member.PartyInfo

/**
 * One card of the anchor video lists: the anchor (or a party room when item_type says so), its
 * status (1 online, 4 busy), call price and free-call flag, and the video shown on the card.
 */
class VideoListItem : BaseBean() {
    var member_id: String? = null
    var member_uid: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var age: Int? = null
    var nation: String? = null
    var nation_flag: String? = null
    var system_language: String? = null
    var target_distance_str: String? = null
    var status: Int? = null
    var item_type: String? = null
    var tag_type: String? = null
    var free: Int? = null
    var price: Int? = null
    var show_live: Int? = null
    var countdown: Int? = null
    var video_url: String? = null
    /** Local path of the downloaded card video. */
    var video_file: String? = null
    var pictures: ArrayList<VideoListPicBean>? = null
    var party_info: PartyInfo? = null
}
