/*
 * Room access to the conversation table: insert skips a row whose convId already exists and
 * returns -1, and countByConvId tests presence.
 */
package app.im.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConversationDao {


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(convEntity: ConversationEntity?): Long


    @Query("SELECT COUNT(*) from im_db_conversation where convId = :convId ")
    fun countByConvId(convId: String?): Int
}
