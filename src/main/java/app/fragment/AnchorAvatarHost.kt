/*
 * Contract for a host that supplies its fragment and an origin code, and accepts a possibly null
 * avatar list.
 */
package app.fragment

import androidx.fragment.app.Fragment
import com.quararo.common.data.bean.AvatarListItem

interface AnchorAvatarHost {
    fun getFragment(): Fragment

    fun getComefrom(): Int

    fun getAnchorAvatars(avatars: ArrayList<AvatarListItem>?)
}
