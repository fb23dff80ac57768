package app.live

import app.log2.LogFacade
import java.math.BigDecimal

object TextFormatter {

    /**
     * 格式化数量显示
     */
    fun formatCount(count: Int): String {
        // Negative counts fall through to "100k+".
        return if (count in 0..999) { // 小于1千 正常显示
            count.toString()
        } else if (count in 1000..99999) { // 大于1千 小于10万 以千为单位
            // 1234 gives "1.2k"; 99999 rounds to "100.0k".
            BigDecimal(count * 1.0 / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat().toString() + "k"
        } else {
            "100k+"
        }
    }

    /**
     * 输入 OSS 文件 原图 URL 地址,
     * 输出 OSS 文件 缩略图 URL 地址
     */
    fun String.buildOssResizeUrl(width: Int, height: Int): String {
        // "a.jpg" with 100, 50 gives "a.jpg?x-oss-process=image/resize,w_100,h_50".
        return this + "?x-oss-process=image/resize,w_${width},h_${height}"
    }

    /**
     * 去除首尾空白, 并合并连续相同的空格、换行和制表符
     * @param input 输入字符串
     * @return 处理后的字符串, 输入为 null 时返回空串
     */
    fun removeSpaces(input: String?): String {
        val text = input?.trim() ?: ""
        LogFacade.info("StringUtils", "finishBtn :: click :: text = #$text#")
        val sb = StringBuilder()
        for (element in text) {
            // After trim the first character is never whitespace, so sb is non-empty whenever
            // last() is reached.
            if ((element != ' ' && element != '\n' && element != '\t') || sb.last() != element) {
                sb.append(element)
            }
        }
        return sb.toString()
    }

}
