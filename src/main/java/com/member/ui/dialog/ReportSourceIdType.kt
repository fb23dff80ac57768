package com.member.ui.dialog

import com.google.gson.reflect.TypeToken

/**
 * 举报来源Id注入类型
 */
class ReportSourceIdType : TypeToken<String?>()
