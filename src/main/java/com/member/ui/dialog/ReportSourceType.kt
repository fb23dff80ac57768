package com.member.ui.dialog

import types.TypeToken

/**
 * 举报来源注入类型
 */
class ReportSourceType : TypeToken<String?>()
