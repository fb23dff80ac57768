/*
 * Base for OkHttp authenticators that expose an access and refresh token, can invalidate them, and
 * keep an optional TokenRefresher.
 */
package app.network

import auth.token.TokenRefresher
import okhttp3.Authenticator

abstract class AuthenticatorBase(val monitor: TokenRefresher?): Authenticator{

    abstract val accessToken: String
    abstract val refreshToken: String

    abstract fun invalidateToken()
}
