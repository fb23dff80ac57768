/*
 * Classifies and names media URLs. isVideoUrl tests the ending against a fixed extension list.
 * extractFileName percent-decodes a URL, strips the extension and returns the last path segment;
 * if that segment has Chinese characters, it falls back to the parent directory name, and when
 * neither fits it returns an empty string.
 */
package app.live

import android.net.Uri
import app.live.track.LiveRoomManager
import text.StringUtils
import java.io.File
import java.util.regex.Pattern

object MediaUrlUtils {

    private val TAG: String = MediaUrlUtils::class.java.simpleName

    /**
     * 判断一个 url 是否为视频
     */
    @JvmStatic
    fun isVideoUrl(url: String?): Boolean {
        // Whole-string, case-sensitive match that needs at least one character before the
        // extension and no dot: "a.mp4" and "clipmp4" pass, while "video.MP4" and "mp4" fail.
        return url != null && !url.isBlank() && Regex(".+((mp4)|(mov)|(mpeg)|(m4v)|(avi)|(mkv)|(rmvb)|(3gp)|(flv)|(vob)|(wmv))\$").matches(url)
    }

    /**
     * 提取出 url 中不含中文的文件名称, 文件名含中文时取上一级目录名
     */
    fun extractFileName(url: String?): String {
        LiveRoomManager.logger.i(TAG, "getFileNameWithoutChinese :: url = $url")
        if (StringUtils.isEmpty(url)) {
            return ""
        }
        var fileName: String? = Uri.decode(url)
        LiveRoomManager.logger.i(TAG, "getFileNameWithoutChinese :: decodeUrl = $fileName")
        if (StringUtils.isEmpty(fileName)) {
            fileName = url
        }
        val extIndex = fileName!!.lastIndexOf(".")
        // A string with no dot, or whose last dot is at index 0, yields "".
        if (extIndex <= 0) return ""
        fileName = fileName.substring(0, extIndex)
        LiveRoomManager.logger.i(TAG, "getFileNameWithoutChinese :: subUrl = $fileName")

        val separator = File.separator
        if (fileName.endsWith(separator)) return ""
        val lastIndex = fileName.lastIndexOf(separator)
        LiveRoomManager.logger.i(TAG, "getFileNameWithoutChinese :: lastSeparatorIndex = $lastIndex")
        if (lastIndex < 0 || lastIndex + 1 >= fileName.length) return ""

        val finalName = fileName.substring(lastIndex + 1, fileName.length)
        LiveRoomManager.logger.i(TAG, "getFileNameWithoutChinese :: fileName = $finalName")

        val pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
        val matcher = pattern.matcher(finalName)
        if (!matcher.find()) {
            return finalName
        }
        // A separator at index 0 leaves no parent segment to use.
        if (lastIndex <= 0) return ""

        val lastTowIndex = fileName.lastIndexOf(separator, lastIndex - 1)
        LiveRoomManager.logger.i(TAG, "getFileNameWithoutChinese :: lastTowSeparatorIndex = $lastTowIndex")
        // No earlier separator, or an empty parent segment as in "//", yields "".
        if (lastTowIndex < 0 || (lastTowIndex + 1) >= lastIndex) return ""

        val dirName = fileName.substring(lastTowIndex + 1, lastIndex)
        LiveRoomManager.logger.i(TAG, "getFileNameWithoutChinese :: fileName = $dirName")
        if (!pattern.matcher(dirName).find()) {
            return dirName
        }
        return ""
    }
}
