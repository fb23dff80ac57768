/*
 * Pairs each login channel with its string value; CAPTCHA carries "phone_auth".
 */
package auth2

// 登录渠道枚举
enum class LoginChannel(val value: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    CAPTCHA("phone_auth"),
    DEVICE("device"),
}
