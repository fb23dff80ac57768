/*
 * Holds the APM library's process-wide state and its single worker thread. initialize fills config
 * and sets up the collected tags and uploaders on the caller's thread. It then queues the store's
 * opening as the executor's first task. The executor has one thread, so later runOnApmThread tasks
 * and upload runs come after that task. Until initialize sets context, runOnApmThread drops work.
 */
package com.ralnevan.core

import android.content.Context
import com.ralnevan.core.config.ApmConfig
import com.ralnevan.core.event.EventService
import com.ralnevan.core.reporter.upload.MiddlePlatformUploader
import com.ralnevan.core.reporter.upload.NewAliyunUploader
import com.ralnevan.core.reporter.upload.UploadTask
import com.ralnevan.core.tools.dispatcher.collector.CollectManager
import com.ralnevan.core.tools.dispatcher.storage.StorageManager
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Entry of the APM library: configuration, the store, custom events and the uploaders.
 * initialize runs the config block, opens the store on the APM thread and schedules the upload
 * of stored records every uploader.interval ms after uploader.initialDelay ms.
 */
object ApmService {
    private val TAG = ApmService::class.java.simpleName

    /**
     * Volatile, so other threads see initialize's write. A non-null value marks the service as
     * initialized.
     */
    @Volatile
    var context: Context? = null
        private set

    var config: ApmConfig = ApmConfig()
        private set

    private val eventService = EventService()
    private val aliyunUploader = NewAliyunUploader()

    /**
     * JvmName renames the Java getter so it does not clash with getMiddlePlatformUploader() below.
     */
    @get:JvmName("middlePlatformUploaderInstance")
    val middlePlatformUploader = MiddlePlatformUploader()

    /**
     * One daemon thread runs store setup, APM tasks and uploads one at a time, and it does not
     * keep the process alive.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "apm-worker").apply { isDaemon = true }
    }

    /**
     * Null until the worker's first task has run prepare. If that task throws, it stays null, and
     * upload runs and APM tasks do nothing.
     */
    @Volatile
    private var storage: StorageManager? = null

    fun initialize(context: Context, init: ApmConfig.() -> Unit) {
        // A second call only logs. The first call's config and schedule stay as they were.
        if (this.context != null) {
            logger.warn(TAG, "initialize :: already initialized")
            return
        }
        // Keeps the application context so that a passed Activity is not held.
        val appContext = context.applicationContext ?: context
        // config is filled before context is set, so runOnApmThread never sees a ready service
        // with default settings.
        config.init()
        this.context = appContext
        logger.info(TAG, "initialize :: $config")
        CollectManager.initialize(appContext)
        aliyunUploader.initialize(appContext, config.uploader.aliyunConfig)
        middlePlatformUploader.initialize(appContext, config.uploader.middlePlatformConfig)
        executor.execute {
            val store = StorageManager(appContext)
            store.prepare()
            storage = store
        }
        // Each run starts interval ms after the previous one ends. Runs before the store exists do
        // nothing.
        executor.scheduleWithFixedDelay(
            { storage?.let { UploadTask(aliyunUploader, it).run() } },
            config.uploader.initialDelay,
            config.uploader.interval,
            TimeUnit.MILLISECONDS
        )
    }

    fun getEventService(): EventService = eventService

    fun getMiddlePlatformUploader(): MiddlePlatformUploader = middlePlatformUploader

    /**
     * Runs the action on the APM thread once the store is open; before initialize it is dropped.
     */
    internal fun runOnApmThread(action: (StorageManager) -> Unit) {
        // Checked on the caller's thread. Work sent before initialize is lost, not queued.
        if (context == null) {
            logger.verbose(TAG, "runOnApmThread :: not initialized, dropped")
            return
        }
        executor.execute {
            val store = storage ?: return@execute
            // An exception is logged with its message and is not rethrown.
            try {
                action(store)
            } catch (e: Exception) {
                logger.error(TAG, "runOnApmThread :: error, exp = ${e.message}")
            }
        }
    }
}
