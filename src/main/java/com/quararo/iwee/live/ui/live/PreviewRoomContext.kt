/*
 * Bundles the preview's anchor session, live manager and member. The room is read from the manager
 * on each access. Ownership needs a non-empty room owner id equal to the member's, so two null ids
 * never count as a match.
 */
package com.quararo.iwee.live.ui.live

import android.text.TextUtils
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member

open class PreviewRoomContext(
   val anchor: AnchorSession?,
   val previewState: LiveManager?,
   val member: Member?
){
    val room:VideoRoom?

        get(){
            return previewState?.roomHolder?.room
        }

    val isRoomOwner:Boolean

        get(){
            return !TextUtils.isEmpty(room?.member?.id)&&room?.member?.id==member?.id
        }


}
