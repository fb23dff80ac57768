/*
 * OkHttp request body that streams a file in 8 KB chunks and reports the upload percentage to an
 * optional listener after each chunk. Its length and type come from the file and the given media
 * type.
 */
package com.core.common.utils

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

class ProgressRequestBody(
    val mediaType: MediaType,
    private val file: File,
    val listener: ProgressListener?
) : RequestBody() {
    private var bytesWritten: Long = 0
    val tag = ProgressRequestBody::class.java.simpleName
    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType {
        return mediaType
    }

    override fun writeTo(sink: BufferedSink) {
        // Reset on each write so a retried request counts from zero; 8192 of 16384 bytes reports
        // 50, and an empty file reports nothing because the first read returns -1.
        bytesWritten = 0
        val fis = file.source().buffer()
        var read: Long
        val buffer = ByteArray(8192)

        fis.use {
        while (fis.read(buffer).also { read = it.toLong() } > 0) {
            sink.write(buffer, 0, read.toInt())
            bytesWritten += read
            val progain = (bytesWritten * 1.0f / contentLength() * 100).toInt()
            "writeTo: progress=$progain%"
            listener?.onProgress(progain)
        }
        }
    }

    interface ProgressListener {
        fun onProgress(percentage: Int)
    }

}
