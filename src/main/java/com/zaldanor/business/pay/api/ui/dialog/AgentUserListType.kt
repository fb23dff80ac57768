/*
 * Carries the full List<CommonMemberBean> type for PayAgentCoinDialogInjection's resolve call.
 */
package com.zaldanor.business.pay.api.ui.dialog

import com.core.common.bean.member.response.CommonMemberBean
import com.google.gson.reflect.TypeToken

class AgentUserListType : TypeToken<List<CommonMemberBean>>() {

}
