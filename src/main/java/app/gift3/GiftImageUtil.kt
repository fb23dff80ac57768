/*
 * Turns an image URL into one that asks for a circular PNG crop through an x-oss-process query
 * parameter.
 */
package app.gift3

import text.StringUtils
import app.log2.LogFacade

object GiftImageUtil {
    @JvmStatic
    fun toCircleImageUrl(imageUrl: String?): String? {
        LogFacade.info("GiftImageUtil", "getImageUrlWithCircle :: url = $imageUrl")
        var url = imageUrl
        // URLs that are empty, null or already carry x-oss-process come back unchanged. Otherwise,
        // anything from the first "@" on is dropped before the parameter is added with "?" or "&".
        if (!StringUtils.isEmpty(url) && url != null && !url.contains("x-oss-process")) {
            if (url.contains("@")) {
                val strings = url.split("@".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                url = strings[0]
            }
            url = if (url.contains("?")) {
                "$url&x-oss-process=image/circle,r_400/format,png"
            } else {
                "$url?x-oss-process=image/circle,r_400/format,png"
            }
        }
        return url
    }
}
