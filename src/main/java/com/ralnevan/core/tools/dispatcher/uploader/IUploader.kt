/*
 * Contract for an uploader set up with a context and project config: uploadData sends one record's
 * properties plus common fields to a log store, uploadLocalData a batch of queued LocalDataEntity
 * rows; both callbacks may be null.
 */
package com.ralnevan.core.tools.dispatcher.uploader

import android.content.Context
import com.ralnevan.core.config.UploaderProjectConfig
import com.ralnevan.core.reporter.upload.UploadDataCallback
import com.ralnevan.core.reporter.upload.UploadLocalDataCallback
import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity

interface IUploader {
    fun initialize(context: Context, config: UploaderProjectConfig)

    fun uploadData(
        projectName: String?,
        logStore: String,
        properties: Map<String, String>,
        commonData: Map<String, String>,
        callback: UploadDataCallback?
    )

    fun uploadLocalData(data: List<LocalDataEntity>, callback: UploadLocalDataCallback?)
}
