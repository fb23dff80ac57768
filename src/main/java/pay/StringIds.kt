/*
 * Exposes string resource ids as public static fields, so Java code reads StringIds.confirm
 * directly. Each is an int read from R once, when the object is first loaded, and becomes text
 * only through Context.getString or a similar call. Names mix camelCase, snake_case and upper
 * case. Each field takes its resource's name, apart from the two price prefix fields, which share
 * one resource under two names.
 */
package pay

/**
 * Holds string resource ids, each initialised from the generated R.
 */
object StringIds {
    @JvmField
    val copySuccess = com.zaldanor.R.string.copySuccess

    @JvmField
    val sayHiPrice = com.zaldanor.R.string.sayHiPrice

    /**
     * iconTextTemplate, PRICE_FORMAT and the other format or template ids need getString(id,
     * args). If there are fewer arguments than placeholders in the resource text, the underlying
     * String.format throws.
     */
    @JvmField
    val iconTextTemplate = com.zaldanor.R.string.iconTextTemplate

    @JvmField
    val PRICE_FORMAT = com.zaldanor.R.string.PRICE_FORMAT

    @JvmField
    val pay_svip_guide_title = com.zaldanor.R.string.pay_svip_guide_title

    @JvmField
    val pay_svip_guide_count = com.zaldanor.R.string.pay_svip_guide_count

    @JvmField
    val pay_vip_guide_title = com.zaldanor.R.string.pay_vip_guide_title

    @JvmField
    val pay_vip_guide_count = com.zaldanor.R.string.pay_vip_guide_count

    /**
     * The svip and vip strings come in parallel pairs, such as svipExpireTip and vipExpireTip, and
     * nothing here picks one of a pair.
     */
    @JvmField
    val svipExpireTip = com.zaldanor.R.string.svipExpireTip

    @JvmField
    val vipExpireTip = com.zaldanor.R.string.vipExpireTip

    @JvmField
    val origin_price_format = com.zaldanor.R.string.origin_price_format

    @JvmField
    val svip_getitfor = com.zaldanor.R.string.svip_getitfor

    @JvmField
    val vip_getitfor = com.zaldanor.R.string.vip_getitfor

    @JvmField
    val privilege_suffix = com.zaldanor.R.string.privilege_suffix

    /**
     * premiumSuccessType1, premiumSuccessType2 and premiumSuccessDefault are three separate ids.
     * This object has no mapping from a type value to them.
     */
    @JvmField
    val premiumSuccessType1 = com.zaldanor.R.string.premiumSuccessType1

    @JvmField
    val premiumSuccessType2 = com.zaldanor.R.string.premiumSuccessType2

    @JvmField
    val premiumSuccessDefault = com.zaldanor.R.string.premiumSuccessDefault

    @JvmField
    val firstPayTitle = com.zaldanor.R.string.firstPayTitle

    @JvmField
    val doubleDiscountTitle = com.zaldanor.R.string.doubleDiscountTitle

    /**
     * The three NotEnough ids are independent messages, one per action name. Each is chosen by
     * name, not derived.
     */
    @JvmField
    val playGameNotEnough = com.zaldanor.R.string.playGameNotEnough

    @JvmField
    val sayHiNotEnough = com.zaldanor.R.string.sayHiNotEnough

    @JvmField
    val sendGiftNotEnough = com.zaldanor.R.string.sendGiftNotEnough

    @JvmField
    val defaultRetainTitle = com.zaldanor.R.string.defaultRetainTitle

    @JvmField
    val retainCountdown = com.zaldanor.R.string.retainCountdown

    @JvmField
    val pay_vip_experience_days = com.zaldanor.R.string.pay_vip_experience_days

    @JvmField
    val skuCountText = com.zaldanor.R.string.skuCountText

    @JvmField
    val sendAtDesc = com.zaldanor.R.string.sendAtDesc

    @JvmField
    val didBuyText = com.zaldanor.R.string.didBuyText

    @JvmField
    val skuUnit = com.zaldanor.R.string.skuUnit

    @JvmField
    val bagInfoText = com.zaldanor.R.string.bagInfoText

    @JvmField
    val sendAtFormatted = com.zaldanor.R.string.sendAtFormatted

    @JvmField
    val premiumDays = com.zaldanor.R.string.premiumDays

    @JvmField
    val premiumRightsTip = com.zaldanor.R.string.premiumRightsTip

    @JvmField
    val price_unavailable = com.zaldanor.R.string.price_unavailable

    @JvmField
    val subscription_already_active = com.zaldanor.R.string.subscription_already_active

    @JvmField
    val confirm = com.zaldanor.R.string.confirm

    @JvmField
    val pay_verifying = com.zaldanor.R.string.pay_verifying

    @JvmField
    val subscribe_success = com.zaldanor.R.string.subscribe_success

    @JvmField
    val pay_success = com.zaldanor.R.string.pay_success

    @JvmField
    val privilegeCountUnit = com.zaldanor.R.string.privilegeCountUnit

    @JvmField
    val VIP_AGREEMENT_TITLE = com.zaldanor.R.string.VIP_AGREEMENT_TITLE

    @JvmField
    val PRIVACY_POLICY_TITLE = com.zaldanor.R.string.PRIVACY_POLICY_TITLE

    @JvmField
    val TERMS_TEMPLATE = com.zaldanor.R.string.TERMS_TEMPLATE

    @JvmField
    val VIP_EXPIRE_DATE = com.zaldanor.R.string.VIP_EXPIRE_DATE

    @JvmField
    val NOT_VIP = com.zaldanor.R.string.NOT_VIP

    /**
     * The four PAY_STATUS_ ids cover pending, cancelled, failed and unknown. This object does not
     * translate a payment result into one of them.
     */
    @JvmField
    val PAY_STATUS_PENDING = com.zaldanor.R.string.PAY_STATUS_PENDING

    @JvmField
    val PAY_STATUS_CANCELLED = com.zaldanor.R.string.PAY_STATUS_CANCELLED

    @JvmField
    val PAY_STATUS_FAILED = com.zaldanor.R.string.PAY_STATUS_FAILED

    @JvmField
    val PAY_STATUS_UNKNOWN = com.zaldanor.R.string.PAY_STATUS_UNKNOWN

    @JvmField
    val newVipTitle = com.zaldanor.R.string.newVipTitle

    @JvmField
    val becomeVipTitle = com.zaldanor.R.string.becomeVipTitle

    @JvmField
    val svipTitle = com.zaldanor.R.string.svipTitle

    @JvmField
    val vipTitle = com.zaldanor.R.string.vipTitle

    @JvmField
    val noCoinTitle = com.zaldanor.R.string.noCoinTitle

    @JvmField
    val buyCoinTitle = com.zaldanor.R.string.buyCoinTitle

    /**
     * VIP_TITLE is its own R entry, apart from vipTitle and svipTitle above.
     */
    @JvmField
    val VIP_TITLE = com.zaldanor.R.string.VIP_TITLE

    @JvmField
    val GIFT_TITLE = com.zaldanor.R.string.GIFT_TITLE

    @JvmField
    val PREMIUM_TITLE_FORMAT = com.zaldanor.R.string.PREMIUM_TITLE_FORMAT

    @JvmField
    val DEFAULT_TITLE = com.zaldanor.R.string.DEFAULT_TITLE

    @JvmField
    val SKU_COUNT_UNIT = com.zaldanor.R.string.SKU_COUNT_UNIT

    @JvmField
    val LOADING = com.zaldanor.R.string.LOADING

    @JvmField
    val QR_PAY_TITLE = com.zaldanor.R.string.QR_PAY_TITLE

    @JvmField
    val BANK_TRANSFER_TITLE = com.zaldanor.R.string.BANK_TRANSFER_TITLE

    @JvmField
    val BACK_TO_PAY_METHOD = com.zaldanor.R.string.BACK_TO_PAY_METHOD

    /**
     * COPY_SUCCESS and copySuccess above are separate R entries, so they may carry different text.
     * Changing one string leaves the other as it was.
     */
    @JvmField
    val COPY_SUCCESS = com.zaldanor.R.string.COPY_SUCCESS

    @JvmField
    val SAVE_IMAGE_SUCCESS = com.zaldanor.R.string.SAVE_IMAGE_SUCCESS

    @JvmField
    val pricePrefix = com.zaldanor.R.string.pay_price_prefix

    /**
     * PRICE_PREFIX repeats pricePrefix: both hold pay_price_prefix, so editing that one resource
     * changes the text under both names.
     */
    @JvmField
    val PRICE_PREFIX = com.zaldanor.R.string.pay_price_prefix
}
