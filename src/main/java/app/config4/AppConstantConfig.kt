package app.config4

/**
 * Each configure function mutates the current section in place and returns that same instance. It
 * never replaces the field, so earlier references see the changes.
 */
data class AppConstantConfig(
    var privacyConstant: PrivacyConstant = PrivacyConstant(),
    var memberConstant: MemberConstant = MemberConstant(),
    var memberSetConstant: MemberSetConstant = MemberSetConstant(),
    var payConstant: PayConstant = PayConstant(),
) {
    /** The party web page the gift panel's lucky-gift record opens. */
    var partyWebUrl: String = ""

    /** The daily-task page the party room's task entry opens (half screen). */
    var dailyTaskUrl: String = ""

    /** The page a party room's mic-limit notice (code 500200) opens on confirm. */
    var limitMicUrl: String = ""

    fun configureMemberConstant(init: MemberConstant.() -> Unit): MemberConstant {
        this.memberConstant.init()
        return this.memberConstant
    }

    fun configureMemberSetConstant(init: MemberSetConstant.() -> Unit): MemberSetConstant {
        this.memberSetConstant.init()
        return this.memberSetConstant
    }

    fun configurePayConstant(init: PayConstant.() -> Unit): PayConstant {
        this.payConstant.init()
        return this.payConstant
    }

    fun configurePrivacyConstant(init: PrivacyConstant.() -> Unit): PrivacyConstant {
        this.privacyConstant.init()
        return this.privacyConstant
    }
}
