/*
 * Contract for obtaining a new token, returning a status code paired with the token.
 */
package auth.token

import okhttp3.OkHttpClient

interface TokenRefresher {

    fun refreshToken(uid: String, client: OkHttpClient): Pair<Int, String?>

}
