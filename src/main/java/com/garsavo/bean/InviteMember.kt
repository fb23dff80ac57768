/*
 * Describes one member as a mutable BaseBean, nesting a Video list, a props bean and a level
 * object. IMCustomMsg holds it in love_invite_member.
 */
package com.garsavo.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.LevelIntimacy
import com.core.common.bean.member.Video
import com.core.common.bean.member.response.MemberPropsBean
import java.util.ArrayList

class InviteMember: BaseBean() {
    var note_name: String? = null
    var thumbsUp: Int? = null
    // filled only by deserialization; no public setter
    var video_cost: Int? = null
        private set
    var id: String? = null
    var source: String? = null

    /**
     * Sits beside a separate id field; both are nullable strings, and nothing here links them.
     */
    var member_id: String? = null
    var avatar: String? = null
    var nickname: String? = null
    /**
     * A mutable java.util.ArrayList of Video entries, null until set.
     */
    var upload_video: ArrayList<Video>? = null
    var nation: String? = null
    var city_name: String? = null
    /**
     * age starts at 0 rather than null, unlike the other numeric fields in this class.
     */
    var age: Int? = 0
    var gender: Int? = null
    var national_flag: String? = null
    var avatar_frame: MemberPropsBean? = null
    // filled only by deserialization; no public setter
    var wealth_level: LevelIntimacy? = null
        private set
    var liveCamVideoId: String? = null
    var mode: String? = null
    var come_from: Int? = null
    var timestamp: Long? = null
    var tips: String? = null
}
