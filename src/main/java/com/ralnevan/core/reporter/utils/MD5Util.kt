/*
 * Hashes a string with MD5 and returns it as 32 lowercase hex digits.
 */
package com.ralnevan.core.reporter.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {
    fun stringToMD5(plainText: String): String {
        var secretBytes: ByteArray? = null
        try {
            // Kotlin's toByteArray encodes the text as UTF-8.
            secretBytes = MessageDigest.getInstance("md5").digest(plainText.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("没有这个md5算法！")
        }
        // BigInteger drops leading zeros, so a digest whose first byte is 0x0a gives 31 digits and
        // the loop adds one '0' in front.
        var md5code = BigInteger(1, secretBytes!!).toString(16)
        // 如果生成数字未满32位，需要前面补0
        for (i in 0 until 32 - md5code.length) {
            md5code = "0$md5code"
        }
        return md5code
    }
}
