/*
 * Screens incoming messages for duplicates and age, and throttles joins. Recently seen timestamps
 * and live ids are stored as comma-joined strings under two keys in StorageInitializer.cache. The
 * get methods split and parse the stored string into a LinkedList. The save methods append a
 * value, trim the oldest entries and rewrite the whole string. The validate methods check a value
 * against the stored list and save it when it is new, and the timestamp check can also compare the
 * message age with ServerTime.
 */
package message.util

import android.text.TextUtils

import app.im2.ServerTime

import app.storage.StorageInitializer

import logging.LogHolder

import java.util.LinkedList

import kotlin.math.abs

object MessageValidator {



    /**
     * 解析时间戳, 只允许解析出数字
     */
    fun parseTimestamp(timestampString: String?): Long?{
        // Only digits and '-' are kept. For example, "12:34" becomes 1234, while "1-2" and values
        // too large for a Long fail toLong and give null, as does a string with no digits.
        if(TextUtils.isEmpty(timestampString)){
            return null
        }
        val builder = StringBuilder()
        val len = timestampString!!.length
        for(i in 0 until len){
            val c = timestampString[i]
            if(c in '0'..'9' || c == '-'){
                builder.append(c)
            }
        }

        val str = builder.toString()
        if(TextUtils.isEmpty(str)){
            return  null
        }
        val ret = try {
            str.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
        return ret
    }

    /**
     * Only reads the stored ids and never saves. An empty id gives false here, while
     * validateLiveId treats an empty id as passing.
     */
    fun isNewLiveId(liveId:String?):Boolean{
        return if(TextUtils.isEmpty(liveId)){
            false
        }else{
            val msgLiveIds = getPrefsLiveIds()
            !(!msgLiveIds.isNullOrEmpty() && msgLiveIds.contains(liveId))
        }
    }

    fun savePrefsLiveId(liveId:String?, prefsLiveIds: LinkedList<String>?){
        if(TextUtils.isEmpty(liveId)){
            return
        }
        // When a list is passed in, that same list is changed and saved, which saves a second read
        // of the cache.
        var msgLiveIds = prefsLiveIds

        if(msgLiveIds == null){
            msgLiveIds = getPrefsLiveIds()
        }
        // Once 32 ids are stored, the oldest are removed until 16 remain, and the new id is then
        // added. For example, 32 stored ids become 17.
        if (msgLiveIds.size >= 32) {
            while (msgLiveIds.size > 16) {
                msgLiveIds.removeAt(0)
            }
        }

        msgLiveIds.addLast(liveId?: "")
        // Rebuilds the whole comma-separated string, so the cache always holds the full trimmed
        // list.
        val prefsStr = StringBuilder()
        for ((i, timestamp) in msgLiveIds.withIndex()) {
            prefsStr.append(timestamp)
            if (i != msgLiveIds.size - 1) {
                prefsStr.append(",")
            }
        }

        LogHolder.logger.d("MessageValidUtils", "savePrefsLiveIds :: liveId = $liveId")
        LogHolder.logger.d("MessageValidUtils", "savePrefsLiveIds :: saved LiveIds = $prefsStr")

        StorageInitializer.cache.putString("PREF_KEY_MSG_LIVE_ID", prefsStr.toString())

    }

    fun getPrefsLiveIds(): LinkedList<String> {
        val SAVE_SEPARATOR = ","
        val strSavedLiveId =
            StorageInitializer.cache.getString("PREF_KEY_MSG_LIVE_ID", "")

        val splitResult = strSavedLiveId.split(SAVE_SEPARATOR)
        val msgLiveIds = LinkedList<String>()
        if (!splitResult.isNullOrEmpty()) {
            for (item in splitResult) {
                val liveId = item.trim().toString()
                msgLiveIds.addLast(liveId)
            }
        }

        LogHolder.logger.d("MessageValidUtils", "getPrefsTimestamps :: msgTimestamps = $msgLiveIds")
        return msgLiveIds
    }


    /**
     * 检测timestamp 是否在有效时间之内(默认 2 分钟)
     *如果是新的消息，返回true
     */
    fun validateAndSaveTimestamp(currMsgTimestampStr: Long?, pass: Boolean = true, refreshInSeconds:Int? = null): Boolean {
        // A null or non-positive timestamp is accepted and is not stored.
        return if(currMsgTimestampStr.let { it == null || it <= 0 }){
            LogHolder.logger.d("MessageValidUtils", "validAndSaveMsgTimestamp :: current message tiemstamp is null or empty, valid pass")
            true
        } else {
            //超出有效时间的消息直接丢弃
            if(!pass){
                val current = ServerTime.currentTimeMillis()
                LogHolder.logger.d("MessageValidUtils", "validAndSaveMsgTimestamp :: timestamp = $currMsgTimestampStr, current = $current")
                val diff = abs(current - (currMsgTimestampStr ?: 0))
                LogHolder.logger.d("MessageValidUtils", "validAndSaveMsgTimestamp :: diff = $diff")

                // For example, refreshInSeconds = 30 allows 30000 ms, and null allows 120000 ms.
                // Because diff is absolute, timestamps too far in the future are also rejected.
                val refesreshMiliSeconds = refreshInSeconds?.let { it*1000 } ?: 120000
                if(diff > refesreshMiliSeconds){
                    return false
                }
            }

            var result = true
            //校验重复消息
            currMsgTimestampStr?.let{
                if(!isNewTimestamp(it)) {
                    result = false
                }else{
                    savePrefsTimestamp(it, null)
                }
            }
            result
        }
    }

    /**
     * 查询本地是否已经存在该消息, 如果存在，弃用这条消息
     */
    fun isNewTimestamp(timestamp:Long?):Boolean{
        // A null or non-positive timestamp counts as new and skips the cache read.
        var result = true

        timestamp?.let { currMsgTimestamp ->
            if(currMsgTimestamp > 0) {
                val msgTimestamps = getPrefsTimestamps()
                if (!msgTimestamps.isNullOrEmpty()) {
                    if(msgTimestamps.contains(currMsgTimestamp)) {
                        result = false
                    }
                }
            }
        }

        LogHolder.logger.d("MessageValidUtils", "validDumplicateMsg :: timestamp = $timestamp, retVal = $result")
        return result
    }


    /**
     * 存储时间节点数据
     */
    fun savePrefsTimestamp(timestamp: Long, msgTimestamps: LinkedList<Long>?) {

        var msgTimestamps = msgTimestamps
        if(msgTimestamps == null) {
            msgTimestamps = getPrefsTimestamps()
        }
        // Uses the same trimming as the live ids: at 32 entries the oldest are removed down to 16
        // before the new value is added.
        if (msgTimestamps.size >= 32) {
            while (msgTimestamps.size > 16) {
                msgTimestamps.removeAt(0)
            }
        }

        msgTimestamps.addLast(timestamp)
        val prefsStr = StringBuilder()
        for ((i, timestamp) in msgTimestamps.withIndex()) {
            prefsStr.append(timestamp)
            if (i != msgTimestamps.size - 1) {
                prefsStr.append(",")
            }
        }

        LogHolder.logger.d("MessageValidUtils", "savePrefsTimestamps :: timestamp = $timestamp")
        LogHolder.logger.d("MessageValidUtils", "savePrefsTimestamps :: saved string = $prefsStr")

        StorageInitializer.cache.putString("PREF_KEY_MSG_TIMESTAMP", prefsStr.toString())
    }


    /**
     * 获取时间节点数据
     */
    fun getPrefsTimestamps(): LinkedList<Long> {
        val SAVE_SEPARATOR = ","
        val strSavedTimestamps =
            StorageInitializer.cache.getString("PREF_KEY_MSG_TIMESTAMP", "")

        val splitResult = strSavedTimestamps.split(SAVE_SEPARATOR)
        // Entries that parseTimestamp cannot turn into a number are skipped, so the list holds
        // only parsed values.
        val msgTimestamps = LinkedList<Long?>()
        if (!splitResult.isNullOrEmpty()) {
            for (item in splitResult) {
                val timestamp = parseTimestamp(item.trim().toString())
                timestamp?.let {
                    msgTimestamps.addLast(timestamp)
                }
            }
        }

        LogHolder.logger.d("MessageValidUtils", "getPrefsTimestamps :: msgTimestamps = $msgTimestamps")
        // Only non-null values were added above, so the list can be returned as a list of Long.
        return msgTimestamps as LinkedList<Long>
    }


    /**
     * Kept in memory only and shared by all callers, so it resets when the process restarts.
     */
    var lastJoinTime = 0L

    /**
     * 消息防抖, 防止消息狂点
     */
    fun checkJoinCooldown(): Boolean {
        // A call within 1500 ms of the last accepted call returns false without moving
        // lastJoinTime. For example, calls at 0, 1000 and 1600 ms are accepted, rejected and
        // accepted.
        if (System.currentTimeMillis() - lastJoinTime < 1500L) {
            LogHolder.logger.d("MessageValidUtils", "validAppPage :: lastJoinTime is $lastJoinTime, pass this IM message")
            return false
        } else {
            lastJoinTime = System.currentTimeMillis()
            return true
        }
    }

    /**
     * 查询本地是否已经存在该消息, 如果存在，弃用这条消息
     */
    fun validateLiveId(liveId:String?):Boolean{
        // An empty id passes. Any other id is rejected if it is already stored, and otherwise it
        // is saved using the list just read.
        var result = true

        if(TextUtils.isEmpty(liveId)){
            result = true
        }else{
            val msgLiveIds = getPrefsLiveIds()
            if(!msgLiveIds.isNullOrEmpty() && msgLiveIds.contains(liveId)) {
                result = false
            }else{
                savePrefsLiveId(liveId,msgLiveIds)
            }
        }

        LogHolder.logger.d("MessageValidUtils", "validLiveId :: liveId = $liveId, retVal = $result")
        return result
    }
}
