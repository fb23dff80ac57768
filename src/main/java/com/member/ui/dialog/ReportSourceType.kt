package com.member.ui.dialog

import com.google.gson.reflect.TypeToken

/**
 * 举报来源注入类型
 */
class ReportSourceType : TypeToken<String?>()
