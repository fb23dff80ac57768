/*
 * Room queries on im_db_msg: insert skips an existing svrMsgId and returns -1, queryMsgs reads an
 * inclusive convSeqId range in ascending order, and deleteBefore removes rows by sendTime,
 * returning the count.
 */
package app.im.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MsgDao {

    /** msg*/
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(msgEntity: MsgEntity?): Long

    @Query("SELECT * FROM im_db_msg WHERE convId = :convId AND convSeqId BETWEEN :fromSeq AND :toSeq order by convSeqId ASC")
    fun queryMsgs(convId: String?, fromSeq: Long, toSeq: Long): List<MsgEntity>

    @Query("SELECT COUNT(*) from im_db_msg where svrMsgId = :msgId")
    fun countByMsgId(msgId: Long): Int

    @Query("DELETE FROM im_db_msg WHERE sendTime< :time")
    fun deleteBefore(time: Long): Int

}
