/*
 * Writes log entities to the database off the caller's thread: enqueue puts each entity in a
 * bounded queue, and one background thread, started when the object loads, takes them one at a
 * time and inserts each in its own transaction.
 */
package app.log4

import app.log2.LoggerHolder.logger
import com.base.log.db.LogEntity
import com.base.log.db.LogDb
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

object LogWriter {
    private val tag = LogWriter::class.java.simpleName
    /**
     * Holds at most 300 entities; when full, offer discards the new one without blocking the
     * caller.
     */
    private val queue = LinkedBlockingQueue<LogEntity>(300)
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        executor.execute {
            writeLoop()
        }
    }

    private fun writeLoop() {
        logger.i(tag, "QUEUE start")
        while (true) {
            val entity = queue.take()
            if (entity != null) {
                try {
                    LogDb.inTransaction { database ->
                        database.logDao.insert(entity)
                    }
                } catch (e: Exception) {
                    // A failed insert loses only that entity; the loop keeps taking the next one.
                    logger.e(tag, "write database failed")
                    e.printStackTrace()
                }
            }
        }
    }

    fun enqueue(entity: LogEntity) {
        queue.offer(entity)
    }

}
