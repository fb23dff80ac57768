/*
 * Copies a Reader into a Writer through a fixed buffer and counts the chars, and readText collects
 * everything into a String.
 */
package streams

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

internal fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // The loop runs until read returns a negative value at end of stream.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

// readText
internal fun Reader.readText(): String {
    val writer = StringWriter()
    copyTo(writer)
    return writer.toString()
}
