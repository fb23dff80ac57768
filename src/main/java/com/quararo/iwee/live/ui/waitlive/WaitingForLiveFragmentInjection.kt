/*
 * Fills eight named fields of WaitingForLiveFragment. For each field it asks the injector for a
 * value, passing the field name, a Gson type token, the target class and AUTO mode. A value is
 * assigned only when it is non-null, so a name that resolves to nothing leaves the fragment's
 * current value in place. The fields are resolved in a fixed order, one call each.
 */
package com.quararo.iwee.live.ui.waitlive

import androidx.annotation.Keep
import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import injecttype.InjectType
import com.google.gson.reflect.TypeToken

/**
 * Sets the fields of WaitingForLiveFragment from the values the injector resolves by name.
 */
@Keep
class WaitingForLiveFragmentInjection : AbstractInjection<WaitingForLiveFragment>() {
    /**
     * Reports this injection as belonging to a fragment.
     */
    override fun getType(): InjectType =
        InjectType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // The safe cast gives null for any other target. The resolve calls still run, with a null
        // fragment, and no field is assigned.
        val fragment = target as? WaitingForLiveFragment
        // The cast to a nullable type passes null through, but it throws ClassCastException if the
        // injector returns an object of another class.
        val member = injector.resolve(this, fragment, "member", MemberTypeToken().type, com.garsavo.bean.InviteMember::class, InjectMode.AUTO) as com.garsavo.bean.InviteMember?
        if (member != null) fragment?.member = member
        val comefrom = injector.resolve(this, fragment, "comefrom", ComefromTypeToken().type, Int::class, InjectMode.AUTO) as Int?
        if (comefrom != null) fragment?.comefrom = comefrom
        val source = injector.resolve(this, fragment, "source", SourceTypeToken().type, Int::class, InjectMode.AUTO) as Int?
        if (source != null) fragment?.source = source
        val userType = injector.resolve(this, fragment, "userType", UserTypeTypeToken().type, Int::class, InjectMode.AUTO) as Int?
        if (userType != null) fragment?.userType = userType
        val traceId = injector.resolve(this, fragment, "traceId", TraceIdTypeToken().type, String::class, InjectMode.AUTO) as String?
        if (traceId != null) fragment?.traceId = traceId
        // The cast to Long? needs a boxed Long. A resolved Integer would throw here rather than
        // widen.
        val endTime = injector.resolve(this, fragment, "endTime", EndTimeTypeToken().type, Long::class, InjectMode.AUTO) as Long?
        if (endTime != null) fragment?.endTime = endTime
        val roomInfo = injector.resolve(this, fragment, "roomInfo", RoomInfoTypeToken().type, com.core.common.bean.live.VideoRoom::class, InjectMode.AUTO) as com.core.common.bean.live.VideoRoom?
        if (roomInfo != null) fragment?.roomInfo = roomInfo
        val msg = injector.resolve(this, fragment, "msg", MsgTypeToken().type, com.garsavo.bean.IMCustomMsg::class, InjectMode.AUTO) as com.garsavo.bean.IMCustomMsg?
        if (msg != null) fragment?.msg = msg
    }


    /**
     * Each empty subclass lets TypeToken read its type argument from the generic superclass at
     * runtime. The type property gives that type to the resolve calls.
     */
    class MemberTypeToken : TypeToken<com.garsavo.bean.InviteMember>()
    class ComefromTypeToken : TypeToken<Int>()
    class SourceTypeToken : TypeToken<Int>()
    class UserTypeTypeToken : TypeToken<Int>()
    class TraceIdTypeToken : TypeToken<String>()
    class EndTimeTypeToken : TypeToken<Long>()
    class RoomInfoTypeToken : TypeToken<com.core.common.bean.live.VideoRoom>()
    class MsgTypeToken : TypeToken<com.garsavo.bean.IMCustomMsg>()
}
