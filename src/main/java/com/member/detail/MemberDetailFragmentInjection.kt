/*
 * Copies four values, "member_id", "private_chat", "jump_type" and "is_edit", from the injector
 * into a MemberDetailFragment. Each value is looked up with its matching type token in AUTO mode.
 * A field is written only when the target is a MemberDetailFragment and the lookup returns
 * non-null, so missing keys leave the fragment's current values untouched.
 */
package com.member.detail

import injection.AbstractInjection
import injector.Injector
import injectmode.InjectMode
import androidx.annotation.Keep
import injecttype.InjectType

@Keep
class MemberDetailFragmentInjection : AbstractInjection<MemberDetailFragment>() {
    /**
     * Reports that this injection targets a fragment.
     */
    override fun getType(): InjectType {
        return InjectType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        // The as? cast gives null for any other target type; the lookups still run, but no field
        // is assigned.
        val fragment = (target as? MemberDetailFragment)
        val memberIdToken: String? = injector.get(
            this,
            fragment,
            "member_id",
            MemberIdToken.getType(),
            String::class,
            InjectMode.AUTO
        ) as String?
        if (memberIdToken != null && fragment != null) {
            fragment.memberId = memberIdToken
        }

        val memberPrivateChatToken: Boolean? = injector.get(
            this,
            fragment,
            "private_chat",
            PrivateChatToken.getType(),
            Boolean::class,
            InjectMode.AUTO
        ) as Boolean?
        if (memberPrivateChatToken != null && fragment != null) {
            fragment.privateChat = memberPrivateChatToken
        }

        val jumpTypeToken: String? = injector.get(
            this,
            fragment,
            "jump_type",
            JumpTypeToken.getType(),
            String::class,
            InjectMode.AUTO
        ) as String?
        if (jumpTypeToken != null && fragment != null) {
            fragment.jumpType = jumpTypeToken
        }

        val isEditFlag: Boolean? = injector.get(
            this,
            fragment,
            "is_edit",
            IsEditFlagType.getType(),
            Boolean::class,
            InjectMode.AUTO
        ) as Boolean?
        if (isEditFlag != null && fragment != null) {
            fragment.edit = isEditFlag
        }
    }
}
