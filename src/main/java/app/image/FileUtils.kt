package app.image

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File

object FileUtils {
    /**
     * Convert Bitmap to Drawable
     */
    fun toDrawable(bitmap: Bitmap?): Drawable {
        return BitmapDrawable(bitmap)
    }

    /**
     * Delete folder
     */
    fun deleteDirectory(path: String): Boolean {
        return deleteRecursive(path, true)
    }

    /**
     * deleteDirOnRoot is true only for the top-level call, so only the root is renamed before
     * deletion.
     */
    private fun deleteRecursive(path: String?, deleteDirOnRoot: Boolean): Boolean {
        var dirOrFile: File? = File(path)
        var result = dirOrFile!!.exists()
        if (result) {
            if (deleteDirOnRoot) { // Not called from deleteRecursive, need to replace the name of the folder.
                // The root is renamed first; if the rename fails, the original path is deleted in
                // place.
                dirOrFile = renameForDelete(dirOrFile)
            }
            val subFiles = dirOrFile?.listFiles()
            if (null != subFiles) {
                for (i in subFiles.indices) {
                    if (subFiles[i].isDirectory) {
                        val subPath = subFiles[i].path
                        // The result of a subdirectory delete is ignored; only failed file deletes
                        // at this level make result false.
                        deleteRecursive(subPath, false)
                    } else {
                        if (!subFiles[i].delete()) {
                            result = false
                        }
                    }
                }
            }
        }
        // A path that does not exist returns false. The directory itself is removed only if every
        // direct file was deleted.
        if (result && dirOrFile != null) {
            dirOrFile.delete()
        }
        return result
    }

    fun renameForDelete(dirOrFile: File?): File? {
        // Example: parent "/a" at 12345 ms gives "/a/12345_tmp".
        val newPath: String = dirOrFile?.parent + "/" + System.currentTimeMillis() + "_tmp"
        val newFile = File(newPath)
        return if (dirOrFile != null && dirOrFile.renameTo(newFile)) { // Rename the folder successfully, return to the new folder to delete
            newFile
        } else {
            dirOrFile  // If the folder rename fails, return the original folder to delete
        }
    }
}
