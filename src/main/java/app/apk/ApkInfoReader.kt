/*
 * Builds an AppMetaBean from an APK file's signature block and manifest. getAppMeta forwards to
 * getAppInfo, which opens the archive with apk-parser's ApkFile and asks findRsaFile to find a
 * META-INF .RSA entry through a separate ZipFile scan. It then hands that entry's bytes to
 * Ksu.getStuffs for the organization and reads the package name and label from the manifest.
 * startTime is set once, when the object is first initialized, so each logged cost is the time
 * since then, not since the call.
 */
package app.apk

import net.dongliu.apk.parser.ApkFile
import net.dongliu.apk.parser.bean.ApkMeta
import android.content.Context
import com.obrovan.rs.bean.AppMetaBean
import com.obrovan.rs.utils.Ksu
import java.util.Locale
import java.util.zip.ZipFile

object ApkInfoReader {
    private val TAG = "ApkTool"

    private var startTime = System.currentTimeMillis()

    fun getAppMeta(filename: String?): AppMetaBean? {
        return getAppInfo(filename)
    }

    fun getFilesDirPath(context: Context?): String? {
        return context?.filesDir?.absolutePath
    }

    /**
     * Returns the first entry, in archive order, whose name starts with META-INF/ and ends with
     * .RSA, matched case-sensitively, or null if none matches; returning from inside use still
     * closes the ZipFile.
     */
    private fun findRsaFile(filename: String): String? {
        LogUtil.log(TAG, "findRsaFile( filename = $filename )")

        val resultFilename: String?

        ZipFile(filename).use { zipFile ->
            val entries = zipFile.entries()

            for (entry in entries) {
                if (entry.name.startsWith("META-INF/") && entry.name.endsWith(".RSA")) {
                    LogUtil.log(TAG, "findRsaFile :: ${entry.name}")
                    LogUtil.log(TAG, "findRsaFile :: cost ${System.currentTimeMillis() - startTime}")

                    return entry.name
                }
            }

            resultFilename = null
        }

        return resultFilename
    }

    /**
     * Any Exception is printed and swallowed, which gives null; a blank path or an archive with no
     * .RSA entry also gives null.
     */
    private fun getAppInfo(filename: String?): AppMetaBean? {
        LogUtil.log(TAG, "getAppInfo( filename = $filename )")

        var bean: AppMetaBean? = null
        var parser: ApkFile? = null

        try {
            parser = ApkFile(filename)
            // Labels are resolved in simplified Chinese where the manifest provides that locale.
            parser.setPreferredLocale(Locale.SIMPLIFIED_CHINESE)

            if (!filename.isNullOrBlank()) {                                                        // file path not null.

                val rsaFilename = findRsaFile(filename)                                             // find rsa filename in zip

                if (!rsaFilename.isNullOrBlank()) {                                                 // rsa file exists.
                    val rsaContent: ByteArray = parser.getFileData(rsaFilename)

                    val metaBean = AppMetaBean()

                    val resultCert: String? = Ksu.getStuffs(rsaContent)

                    if (LogUtil !== null) {
                        LogUtil.log(TAG, "getAppInfo :: native result = $resultCert")
                        LogUtil.log(TAG, "getAppInfo :: native cost = ${System.currentTimeMillis() - startTime}")
                    }

                    // A null result from getStuffs is stored as unknown.
                    metaBean.organization = resultCert ?: "unknown"

                    val meta: ApkMeta? = parser.getApkMeta()

                    if (meta != null) {
                        metaBean.packageName = meta.getPackageName()
                        metaBean.appName = meta.getLabel()
                    }

                    if (LogUtil !== null) {
                        LogUtil.log(TAG, "getAppInfo :: meta cost = ${System.currentTimeMillis() - startTime}")
                    }

                    parser.close()

                    if (LogUtil !== null) {
                        LogUtil.log(TAG, "getAppInfo :: cost = ${System.currentTimeMillis() - startTime}")
                    }

                    bean = metaBean
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            parser?.close()
        }

        return bean
    }
}
