/*
 * Holds a user's id, avatar, nickname, age, sex, intimacy level and member id. sex and member_id
 * default to -1.
 */
package com.garsavo.database.bean

import com.core.common.bean.BaseBean

class UserBean : BaseBean() {
    var id: String = ""

    //用户头像
    var avatar_url: String? = null

    //用户昵称
    var nick_name: String? = null

    //年龄
    var age: Int = 0

    //性别
    var sex: Int = -1

    //亲密度等级
    var intimacy_level: Int? = 0

    //用户MemberId
    var member_id: Int = -1
}
