/*
 * Runs one upload round. It reads the stored records, locks them and hands them to the uploader.
 * The uploader reports the result back through the callback, which passes it to store.markResult.
 * Any exception is caught and logged.
 */
package com.ralnevan.core.reporter.upload

import com.ralnevan.core.logger
import com.ralnevan.core.tools.dispatcher.storage.IStorageManager
import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.ralnevan.core.tools.dispatcher.uploader.IUploader

class UploadTask(private val uploader: IUploader, private val store: IStorageManager) : Runnable {
    private val TAG = UploadTask::class.java.simpleName

    override fun run() {
        try {
            val data = store.getData()
            if (data.isNotEmpty()) {
                // Locking happens before the upload starts, and markResult is later given the list
                // the uploader passes back.
                store.lockData(data)
                uploader.uploadLocalData(data, object : UploadLocalDataCallback {
                    override fun onFinish(success: Boolean, data: List<LocalDataEntity>) {
                        store.markResult(success, data)
                    }
                })
                logger.verbose(TAG, "run :: uploading : count = ${data.size} ")
            } else {
                logger.verbose(TAG, "run :: no local data")
            }
        } catch (e: Exception) {
            // If this is reached after lockData, markResult is not called for that batch.
            logger.error(TAG, "run :: error, exp = ${e.message}")
            e.printStackTrace()
        }
    }
}
