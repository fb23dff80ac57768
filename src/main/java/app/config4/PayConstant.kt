package app.config4

/**
 * Set through configurePayConstant; each field starts empty.
 */
data class PayConstant(
    var consumeH5: String = "", // 消费记录
    var poundageH5: String = "", // 提现手续费
    var signH5: String = "", // 签约导航
    var helpH5: String = "", // 版本说明
    var payAgreementH5: String = "", // 充值协议
    var customH5: String = "" // 联系客服

)
