package com.member.ui.dialog

import types.TypeToken

/**
 * 用户昵称注入类型
 */
class NickNameType : TypeToken<String?>()
