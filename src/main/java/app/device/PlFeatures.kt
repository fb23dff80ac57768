/*
 * Collects four device traits into one comma-separated string, encrypts it and hands the result to
 * a callback. getPlFeats does the collecting, logging and encryption on a background thread and
 * calls back from that thread. A null context calls back with null at once, on the caller's
 * thread.
 */
package app.device

import android.content.Context
import app.apk.ApkInfoReader
import app.apk.ExecutorUtil
import app.apk.ShellUtil
import crypto.EncryptUtil
import logging.LogHolder
import java.io.File

object PlFeatures {
    private val tag: String = PlFeatures::class.java.simpleName

    /**
     * A null input is encrypted as an empty string.
     */
    fun encrypt(src: String?) = EncryptUtil.encrypt(src ?: "")

    @JvmStatic
    fun getPlFeats(
        context: Context?,
        callback: ((String?) -> Unit)?
    ) {
        if (context == null) {
            callback?.invoke(null)
            return
        }
        ExecutorUtil.runInBackground {
            val features = buildFeatures(context)
            LogHolder.logger.i(tag, "getPlFeats :: features = $features")
            val encrypted = encrypt(features)
            LogHolder.logger.i(tag, "getPlFeats :: encrypt = $encrypted")
            callback?.invoke(encrypted)
        }
    }

    // Joins the feature values with commas after stripping commas from each value.
    fun buildFeatures(context: Context?): String {
        // Blank or missing getprop output becomes "-1"; the later values fall back to "unknown"
        // and "null" the same way.
        val nativeBridge = ShellUtil.exe("getprop ro.dalvik.vm.native.bridge").orDefault("-1")
        val hasNb = try {
            File("/system/lib/libnb.so").exists()
        } catch (e: Exception) {
            false
        }
        val frameworkRes = ApkInfoReader.getAppMeta("/system/framework/framework-res.apk")
        val organization = frameworkRes?.organization.orDefault("unknown")
        val filesDir = ApkInfoReader.getFilesDirPath(context).orDefault("null")
        // Stripping commas keeps the field count at four. For example, "0", false, "Foo, Bar" and
        // "/data/files" give "0,false,Foo Bar,/data/files".
        val sb = StringBuilder()
        sb.append(nativeBridge.replace(",", "")).append(",")
        sb.append(hasNb).append(",")
        sb.append(organization.replace(",", "")).append(",")
        sb.append(filesDir.replace(",", ""))
        return sb.toString()
    }

    private fun String?.orDefault(default: String): String {
        return if (this == null || isBlank()) default else this
    }
}
