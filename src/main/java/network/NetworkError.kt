/*
 * Bundles a failed request's code, message, URL, cause and ignore flag.
 */
package network

import java.net.URL

data class NetworkError constructor(
    val code: Int,
    val msg: String,
    val url: URL,
    val ignore: Boolean,
    val throwable: Throwable
)
