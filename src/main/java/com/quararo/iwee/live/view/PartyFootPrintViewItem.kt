/*
 * One avatar tile inside the footprint flipper. initView loads the friend's avatar with a default
 * placeholder and binds a click on the root layout. A click opens either the friend's profile or
 * their live room, depending on the room's mode and join flag. After either branch it logs an
 * avatar click carrying the room ids and a relationship key.
 */
package com.quararo.iwee.live.view

import user.UserManager
import analytics.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ImageShapeBinding
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.norvitra.bean.PartyFootPrint
import com.core.common.utils.MemberPairKeys
import image.ImageLoader
import app.resources.ProfileRouter
import resources.DrawableRes
import app.resources2.LayoutRes
import router.Router

/**
 * 外显处好友脚印
 */

class PartyFootPrintViewItem : ConstraintLayout {

    /**
     * Inflates party_foot_print_item into this view during construction.
     */
    var binding: ImageShapeBinding? = ImageShapeBinding.bind(inflate(context, LayoutRes.party_foot_print_item, this))

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @JvmOverloads
    fun initView(partyFoot: PartyFootPrint?,scene: String?,title: String?,name: String?) {

        // If partyFoot is null, no avatar is loaded.
        partyFoot?.apply {
            ImageLoader.loadImage(binding?.imageView, member_info?.avatar, DrawableRes.default_avatar)
        }
        binding?.rootLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Mode 4 rooms open the profile unless join_directly is exactly 1. Mode 4 with
                // join 0 or null opens the profile; mode 4 with join 1, or any other mode, enters
                // the live room.
                if (partyFoot?.live_room?.mode == 4 && partyFoot?.live_room?.join_directly != 1) {
                    ProfileRouter.openProfile(partyFoot?.member_info?.id, source = "friend_footage_outside")
                }else {
                    val liveId: Int? = partyFoot?.live_room?.live_id
                    val roomId: Int? = partyFoot?.live_room?.room_id
                    val roomMode: Int? = partyFoot?.live_room?.mode
                    // "mine" maps to 16 and "message" to 10. Any other scene, including null, maps
                    // to 9.
                    val source = when(scene){
                        "mine" -> 16
                        "message" -> 10
                        else -> 9
                    }
                    // Uses the same scene split as source, with party_tab_friend_footage as the
                    // fallback.
                    val page = when(scene){
                        "mine" -> "mine_tab_friend_footage"
                        "message" -> "message_tab_friend_footage"
                        else -> "party_tab_friend_footage"
                    }
                    Router.navigate("/evbeRo/live",Pair("live_id",liveId),Pair("room_id",roomId),Pair("room_mode",roomMode),Pair("source",source),Pair("page",page))
                }
                // 外显好友脚印头像
                EventTracker.trackAppClick(
                    title,
                    name,
                    "friend_footage_avatar_outside",
                    "外显好友脚印头像",
                    null,
                    partyFoot?.member_info?.id,
                    partyFoot?.member_info?.member_id
                ) {
                    // Kotlin's toString on a null Int gives the text "null", so a missing id is
                    // sent that way rather than as empty.
                    it.put("room_live_id",partyFoot?.live_room?.live_id.toString())
                    it.put("room_owner_id",partyFoot?.live_room?.room_id.toString())
                    // Builds the key from the signed-in user's id and the friend's id, and sends
                    // "" when buildPairKey returns null.
                    it.put("relationship_id", MemberPairKeys.buildPairKey(UserManager.getInstance().user.id,partyFoot?.member_info?.id)?:"")
                }
            }


        })
    }

}
