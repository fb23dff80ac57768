/*
 * Offers stateless helpers for SHA-256 hex hashing, Base64 encoding, AES decryption and gzip
 * inflation. A caller can chain decryptAes and gunzip to turn an encrypted, compressed payload
 * into plain bytes. No state is kept between calls.
 */
package app.store2

import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.GZIPInputStream
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    fun sha256Hex(source: String?): String? {
        return try {
            val md: MessageDigest = MessageDigest.getInstance("SHA-256")
            // The elvis return exits sha256Hex with null when source is null. Otherwise the UTF-8
            // bytes are hashed into 32 bytes, giving a 64-character hex string.
            val hash: ByteArray = md.digest(source?.toByteArray(Charsets.UTF_8) ?: return null)
            toHex(hash)
        } catch (e: Exception) {
            null
        }
    }

    private fun toHex(bs: ByteArray): String {
        val sb = StringBuilder()
        for (b in bs) {
            // Masking with 0xff maps negative bytes into 0..255, so -1 becomes "ff". Single-digit
            // results get a leading zero, so 10 becomes "0a".
            val x: String = Integer.toHexString(b.toInt() and 0xff)
            if (x.length == 1) {
                sb.append("0").append(x)
            } else {
                sb.append(x)
            }
        }
        return sb.toString()
    }

    fun encodeBase64(byteArray: ByteArray): String {
        return try {
            // Base64.DEFAULT breaks long output into lines and ends it with a newline. Any
            // exception yields an empty string.
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * AES CTR
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptAes(encryptedByteArray: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        val skeySpec = SecretKeySpec(key, "AES")
        val ivParameterSpec = IvParameterSpec(iv)
        // CTR needs a 16-byte iv and an AES key of 16, 24 or 32 bytes, or init throws. Without
        // padding, the output is exactly as long as the input.
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
        return cipher.doFinal(encryptedByteArray)
    }

    @Throws(IOException::class)
    fun gunzip(compressedData: ByteArray): ByteArray {

        val bais = ByteArrayInputStream(compressedData)
        val baos = ByteArrayOutputStream()

        GZIPInputStream(bais).use { gis ->
            val buffer = ByteArray(1024)
            var len: Int
            // Copies in 1024-byte chunks until read returns -1. The use block closes the gzip
            // stream even when malformed data makes read throw IOException.
            while (gis.read(buffer).also { len = it } != -1) {
                baos.write(buffer, 0, len)
            }
        }

        return baos.toByteArray()
    }
}
