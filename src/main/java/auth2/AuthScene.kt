/*
 * Maps a scene string to an auth scene. fromValue returns LOGIN for null or any unmatched string.
 */
package auth2

// 认证场景枚举
enum class AuthScene(val value: String) {
    LOGIN("login"),
    AUTH_BIND("auth_bind"),
    VERIFICATION("verification");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): AuthScene {
            // Example: both "login" and "foo" yield LOGIN.
            return when (value) {
                AUTH_BIND.value -> AUTH_BIND
                VERIFICATION.value -> VERIFICATION
                else -> LOGIN
            }
        }
    }
}
