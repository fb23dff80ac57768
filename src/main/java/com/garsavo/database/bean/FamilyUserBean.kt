/*
 * Describes one family member's profile; its identity rests on user_id alone.
 */
package com.garsavo.database.bean

import com.core.common.bean.BaseBean
import java.io.Serializable

class FamilyUserBean : BaseBean(), Serializable {
    var user_id: String = ""

    var member_id: String? = null
    var age: Int = 0
    var sex: Int = 0
    var avatar: String? = null
    /**
     * Only user_id decides equality and hashCode, so beans that differ in other fields collapse in
     * a set. Changing user_id while the bean is in a hash set breaks lookup, and a subclass
     * instance never equals this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (FamilyUserBean::class.java != other?.javaClass) return false
        other as FamilyUserBean
        if (user_id != other.user_id) return false
        return true
    }

    override fun hashCode(): Int {
        return user_id.hashCode()
    }

    var nickname: String? = null
    var avatar_dynamic_url: String? = null
    var avatar_static_url: String? = null
    var vip_level_icon: String? = null
    var consume_level_icon: String? = null
    var member_role: Int? = null
}
