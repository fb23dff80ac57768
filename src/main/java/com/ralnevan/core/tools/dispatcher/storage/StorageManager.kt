/*
 * Wraps the local_data DAO as the upload queue. save inserts a record. getData takes up to
 * uploadCounts waiting records. lockData marks them locked while they upload. markResult deletes
 * them on success, or puts them back as waiting with one more attempt counted. ApmService runs
 * prepare on the worker thread before it publishes the store, so callers always see a cleaned and
 * unlocked queue.
 */
package com.ralnevan.core.tools.dispatcher.storage

import android.content.Context
import com.ralnevan.core.ApmService
import com.ralnevan.core.reporter.utils.ApmUuid
import com.ralnevan.core.reporter.utils.EnvironmentUtils
import com.ralnevan.core.tools.dispatcher.storage.constant.DataType
import com.ralnevan.core.tools.dispatcher.storage.db.ApmDatabase
import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity

/**
 * The local_data queue of the APM store.
 */
class StorageManager(context: Context) : IStorageManager {
    /**
     * Built in the constructor. EventService also writes its event rows through this database.
     */
    val database: ApmDatabase = ApmDatabase.create(context)
    private val dao = database.localDataDao()

    /**
     * Drops uploaded records and those older than cachedDuration, and frees the batches a previous
     * process left locked.
     */
    fun prepare() {
        // Records whose time is older than now minus cachedDuration are dropped. With
        // cachedDuration 86400000, that means anything more than a day old.
        dao.cleanup(System.currentTimeMillis() - ApmService.config.collect.cachedDuration)
        val locked = dao.getByStatus(LocalDataEntity.STATUS_LOCKED, -1)
        locked.forEach { it.status = LocalDataEntity.STATUS_WAITING }
        dao.update(locked)
    }

    override fun save(type: DataType, properties: String) {
        dao.insert(
            LocalDataEntity(
                System.currentTimeMillis(),
                type,
                ApmUuid.nextUuid(),
                ApmUuid.instanceId,
                EnvironmentUtils.getCurrentProcessName(),
                properties
            )
        )
    }

    override fun getData(): List<LocalDataEntity> =
        dao.getByStatus(LocalDataEntity.STATUS_WAITING, ApmService.config.collect.eventConfig.uploadCounts)

    override fun lockData(data: List<LocalDataEntity>) {
        // Locks are written to the table, so a batch stays locked until markResult or the next
        // prepare.
        data.forEach { it.status = LocalDataEntity.STATUS_LOCKED }
        dao.update(data)
    }

    override fun markResult(success: Boolean, data: List<LocalDataEntity>) {
        if (success) {
            dao.delete(data)
        } else {
            data.forEach {
                it.status = LocalDataEntity.STATUS_WAITING
                // Each failed attempt adds one to the record's upload count.
                it.uploadTimes += 1
            }
            dao.update(data)
        }
    }
}
