package com.member.ui.dialog

import com.google.gson.reflect.TypeToken

/**
 * 用户昵称注入类型
 */
class NickNameType : TypeToken<String?>()
