package model

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Video

/**
 * One video of a member's profile list: the video, whether it starts by itself, and how far it
 * has played (0-100, set by the player's progress and 100 on completion).
 */
class MemberPerson(
    var video: Video? = null,
    var isAutoPlay: Boolean = false,
) : BaseBean() {
    var progress: Long? = null
        private set

    fun setProgress(progress: Long) {
        this.progress = progress
    }
}
