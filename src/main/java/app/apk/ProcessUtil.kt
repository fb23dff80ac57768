/*
 * Runs the receiver as a command through Runtime.exec and returns its trimmed standard output
 * after the process ends, or an empty string if an IOException occurs.
 */
package app.apk

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

fun String.execCommand(): String {
    var resultBuffer = ""

    try {
        val process = Runtime.getRuntime().exec(this)
        val inputStreamReader = InputStreamReader(process.inputStream)
        val reader = BufferedReader(inputStreamReader)
        resultBuffer = reader.use { it.readText().trim() }
        process.waitFor()

    } catch (e: IOException) {
        e.printStackTrace()
    }

    return resultBuffer
}
