/*
 * Completion callbacks with a success flag. The second also carries LocalDataEntity records.
 */
package com.ralnevan.core.reporter.upload

import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity

interface UploadDataCallback {
    fun onFinish(success: Boolean)
}

interface UploadLocalDataCallback {
    fun onFinish(success: Boolean, data: List<LocalDataEntity>)
}
