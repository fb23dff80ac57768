/*
 * Both tests build a zip in memory and pass it to H5FileZipWriter.writeToFile with a fresh temp
 * folder. They check the returned flag in result.first and the files on disk.
 */
package h5.zip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * H5 offline package: the downloaded zip is unpacked into the H5 folder; an entry that points
 * outside the folder is refused.
 */
@RunWith(RobolectricTestRunner::class)
class H5FileZipWriterTest {

    /**
     * Each pair becomes one entry, name then text. A name ending in "/" with empty text gives a
     * directory entry, as "dist/" does below.
     */
    private fun zip(vararg entries: Pair<String, String>): ByteArrayInputStream {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            for ((name, text) in entries) {
                z.putNextEntry(ZipEntry(name))
                z.write(text.toByteArray())
                z.closeEntry()
            }
        }
        return ByteArrayInputStream(out.toByteArray())
    }

    /**
     * The canonical path ends with a separator, so concatenating an entry name, as in dir +
     * "dist/index.html", gives the file's path.
     */
    private fun folder(): String = Files.createTempDirectory("h5").toFile().canonicalPath + File.separator

    @Test
    fun unpacksThePackage() {
        val dir = folder()
        // The directory entry comes before its file, as a packed folder would list it.
        val result = H5FileZipWriter.writeToFile(zip("dist/" to "", "dist/index.html" to "<html/>"), dir)
        assertTrue(result.first)
        assertEquals("<html/>", File(dir + "dist/index.html").readText())
    }

    @Test
    fun refusesAnEntryOutsideTheFolder() {
        val dir = folder()
        // "../evil.html" resolves to the temp folder's parent.
        val result = H5FileZipWriter.writeToFile(zip("../evil.html" to "x"), dir)
        assertFalse(result.first)
        // The file system is checked too, not only the flag, so a write that happened before the
        // refusal would still fail the test.
        assertFalse(File(File(dir).parentFile, "evil.html").exists())
    }
}
