package testing

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import javax.imageio.ImageIO

/**
 * Puts the picture or video [name] into the device's gallery as a phone's camera does: entered in the media store
 * under DCIM/Camera and written through it. Robolectric's media store (its FakeMediaProvider) leaves the entry's kind
 * (media_type) unset, which a phone's media provider sets from the MIME type, so it is set here.
 */
fun addToGallery(name: String) {
    val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver
    val video = name.endsWith(".mp4")
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else if (name.endsWith(".png")) "image/png" else "image/jpeg")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
    }
    val uri = resolver.insert(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
    resolver.openOutputStream(uri)!!.use { it.write(media(name)) }
    val kind = if (video) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
    resolver.update(uri, ContentValues().apply { put(MediaStore.Files.FileColumns.MEDIA_TYPE, kind) }, null, null)
}

/**
 * A small real picture or video named [name], by its ending: a PNG (.png) or JPEG picture of one shape, or (.mp4) an
 * MP4 that shows one such picture, upright, for a second (its one frame a JPEG picture).
 */
fun media(name: String): ByteArray {
    val video = name.endsWith(".mp4")
    val picture = BufferedImage(if (video) 240 else 320, if (video) 320 else 240, BufferedImage.TYPE_INT_RGB)
    picture.createGraphics().apply {
        color = Color(0xDDE6F7)
        fillRect(0, 0, picture.width, picture.height)
        color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.7f, 0.8f)
        fillOval(picture.width / 4, picture.height / 4, picture.width / 2, picture.width / 2)
        dispose()
    }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, if (name.endsWith(".png")) "png" else "jpg", it) }.toByteArray()
    return if (video) mp4(bytes, picture.width, picture.height) else bytes
}

/** The bytes [write] writes. */
private fun data(write: DataOutputStream.() -> Unit): ByteArray = ByteArrayOutputStream().also { DataOutputStream(it).write() }.toByteArray()

/** An MP4 box: its size, its type and its [body]. */
private fun box(type: String, vararg body: ByteArray): ByteArray = data {
    writeInt(8 + body.sumOf { it.size })
    writeBytes(type)
    body.forEach { write(it) }
}

/** The unit matrix of a movie and of a track header. */
private val matrix = data { intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach { writeInt(it) } }

/** An MP4 of one video track that holds the one JPEG frame [jpeg] ([width] x [height]) for a second. */
private fun mp4(jpeg: ByteArray, width: Int, height: Int): ByteArray {
    val type = box("ftyp", data { writeBytes("isom"); writeInt(512); writeBytes("isommp41") })
    // The movie (moov) comes first; the frame's offset in the file (stco) is known once its size is.
    fun movie(offset: Int) = box(
        "moov",
        box("mvhd", data { writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(1000); writeInt(0x10000); writeShort(0x100); write(ByteArray(10)) }, matrix, data { write(ByteArray(24)); writeInt(2) }),
        box(
            "trak",
            box("tkhd", data { writeInt(3); writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(1000); write(ByteArray(16)) }, matrix, data { writeInt(width shl 16); writeInt(height shl 16) }),
            box(
                "mdia",
                box("mdhd", data { writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(1000); writeShort(0x55c4); writeShort(0) }),
                box("hdlr", data { writeInt(0); writeInt(0); writeBytes("vide"); write(ByteArray(12)); writeBytes("VideoHandler"); writeByte(0) }),
                box(
                    "minf",
                    box("vmhd", data { writeInt(1); write(ByteArray(8)) }),
                    box("dinf", box("dref", data { writeInt(0); writeInt(1) }, box("url ", data { writeInt(1) }))),
                    box(
                        "stbl",
                        box("stsd", data { writeInt(0); writeInt(1) }, box("jpeg", data {
                            write(ByteArray(6)); writeShort(1); write(ByteArray(16)); writeShort(width); writeShort(height)
                            writeInt(0x480000); writeInt(0x480000); writeInt(0); writeShort(1); write(ByteArray(32)); writeShort(24); writeShort(-1)
                        })),
                        box("stts", data { writeInt(0); writeInt(1); writeInt(1); writeInt(1000) }),
                        box("stsc", data { writeInt(0); writeInt(1); writeInt(1); writeInt(1); writeInt(1) }),
                        box("stsz", data { writeInt(0); writeInt(0); writeInt(1); writeInt(jpeg.size) }),
                        box("stco", data { writeInt(0); writeInt(1); writeInt(offset) })
                    )
                )
            )
        )
    )
    return type + movie(type.size + movie(0).size + 8) + box("mdat", jpeg)
}
