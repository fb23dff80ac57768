/*
 * Injects the agent member list into a PayAgentCoinDialog by resolving the "agent_user_list" value
 * as a List<CommonMemberBean>, with AgentUserListType supplying the generic type.
 */
package com.zaldanor.business.pay.api.ui.dialog

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import injecttype.InjectType
import androidx.annotation.Keep
import com.core.common.bean.member.response.CommonMemberBean

@Keep
class PayAgentCoinDialogInjection : AbstractInjection<PayAgentCoinDialog>() {
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val dest = target as? PayAgentCoinDialog
        val value0 = injector.resolve(
            this,
            dest,
            "agent_user_list",
            AgentUserListType().type,
            List::class,
            InjectMode.AUTO
        ) as List<CommonMemberBean>?
        if (value0 != null && dest != null) {
            // Assigns only when the target is a PayAgentCoinDialog and a value was resolved;
            // otherwise any existing list stays as it is.
            dest.list = value0
        }
    }
}
