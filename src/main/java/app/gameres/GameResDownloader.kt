/*
 * Keeps a local copy of each game's resource archive in step with the server's game list.
 * requestGameList fetches the list, caches its JSON in the persistent prefs and hands the items to
 * downloadResources. That method queues one download per https item whose cached version differs
 * from the version stored under GAME_RES_ID plus the game id. Each finished archive is unzipped
 * into game_res/<game id> and deleted; success stores the version, while failure blanks it so the
 * next run retries. Outcomes go to the optional callback and, when SwitchState is enabled, to the
 * event bus.
 */
package app.gameres

import android.text.TextUtils
import app.config3.ConfigLog
import app.config5.ConfigRepository
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.FileUtil
import app.util.JsonUtils
import com.ralnevan.core.ApmService
import com.core.common.bean.member.response.GameListBean
import com.core.common.event.game.EventGameConfig
import com.core.common.utils.CommonUtils
import com.quararo.config.bean.event.EventLoadGameMessage
import eventbus.EventBusHelper
import game.file.GameFileZipWriter
import app.download.DownloadListener
import app.download.DownloadManager
import app.download.DownloadQueue
import app.download.DownloadTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.SwitchState
import text.StringUtils
import java.io.File
import java.io.FileInputStream

class GameResDownloader {
    companion object{
        const val TAG = "GameResDownloader"
        const val REPORT_DOWNLOAD = "game_res_download"
        const val GAME_RES_JSON = "game_res_json"
        /**
         * Prefix for the per-game key, so game id 7 uses game_res_id_7, whose value is the last
         * installed version or an empty string after a failure.
         */
        const val GAME_RES_ID = "game_res_id_"
    }
    fun requestGameList(){
        ConfigLog.logger.info(TAG, "downGameResList:: ")
        ConfigRepository.fetchGameList { status, response ->onGameListResult(status, response) }
    }

    private fun onGameListResult(status: Boolean, response: GameListBean?) {
        if (status){
            ConfigLog.logger.info(TAG, "downGameResList:: res list size=${response?.item?.size}")
            // Must run before downloadResources, because needDownloadGameRes reads new versions
            // back from this cached JSON and would otherwise compare against an older list.
            StorageInitializer.getNotClearPref().putString(GAME_RES_JSON, JsonUtils.toJson(response))
            EventBusHelper.post(EventGameConfig())
            val list = response?.item
            // Downloads start off the fetch callback with 10 queue retries; a null list simply
            // yields no tasks in downloadResources.
            MainThread.executeAsync { downloadResources(list, 10) }
        }else{
            ConfigLog.logger.error(TAG, "downGameResList:: error")
        }
    }

    fun downloadResources(list: List<GameListBean.GameBean?>?, retryCount: Int, forceDownload: Boolean = false, callback: ((gameId: String, success: Boolean) -> Unit)? = null) {
        ConfigLog.logger.info(TAG, "downloadRes:: list_size= ${list?.size}, retryCount=$retryCount, forceDownload=$forceDownload")
        // move stored versions from the clearable prefs to the persistent ones
        list?.forEach {
            val oldId = StorageInitializer.getPref().getString(GAME_RES_ID + it?.game_id)
            if (oldId != null && oldId != ""){
                StorageInitializer.getNotClearPref().putString(GAME_RES_ID + it?.game_id, oldId)
                StorageInitializer.getPref().remove(GAME_RES_ID + it?.game_id)
            }
        }
        // Items with a null or non-https URL are dropped here, before any version check.
        val items = list?.filter { it?.download_url?.startsWith("https://") == true }
        val tasks = items?.mapNotNull {
            // forceDownload bypasses the version comparison; otherwise a game whose stored version
            // matches the cached one yields no task.
            if (!needDownloadGameRes(it?.game_id) && !forceDownload) null
            else DownloadManager.getInstance().newTask(it?.download_url)
                .setPath(getResDir() + File.separator + it?.game_id, true)
                // tag is the game id, key 1 holds the game version
                .setTag(it?.game_id)
                .setTag(1, it?.game_version)
        }
        // Returns before any queue exists, so the callback is never invoked when nothing needs
        // downloading.
        if (tasks.isNullOrEmpty()){
            ConfigLog.logger.info(TAG, "downloadRes:: task is null")
            return
        }
        ConfigLog.logger.info(TAG, "downloadRes:: tasks_size=${tasks.size}")
        // Taken once for the whole queue, so each game's reported time counts from the batch start
        // rather than from its own download.
        val time = System.currentTimeMillis()
        DownloadQueue(object: DownloadListenerAdapter(){

            override fun onCompleted(task: DownloadTask?) {
                ConfigLog.logger.info(TAG, "downloadRes:: completed task=${task?.getUrl()}")
                // A completion report is still treated as failure when the file is not at
                // game_res/<game id>/<file name>.
                val resFileDir = getResDir() + File.separator + task?.getTag() + File.separator + task?.getFileName()
                val f = File(resFileDir)
                if(!f.exists()){
                    val status = task?.getStatus()
                    val code = task?.getError()?.message
                    val url = task?.getUrl()
                    ConfigLog.logger.error(TAG, "downloadRes:: completed:: download error code = $status,msg=$code url=$url")
                    clearResId(task, task?.getError()?.message)
                    callback?.invoke(task?.getTag().toString(), false)
                }else {
                    // Runs off the listener; the archive is deleted after unzipRes returns whether
                    // extraction succeeded or not, and a success report is tracked in both cases.
                    MainThread.executeAsync {
                        unzipRes(resFileDir, task, callback)
                        FileUtil.deleteFile(resFileDir)
                        ApmService.getEventService().track(REPORT_DOWNLOAD) {
                            put("time", "${System.currentTimeMillis() - time}")
                            put("game_id", task?.getTag().toString())
                            put("state", "success")
                        }
                    }
                }
            }

            override fun onFailed(task: DownloadTask?, e: Throwable?) {
                ConfigLog.logger.error(TAG, "downloadRes::  error msg=${e?.message}")
                callback?.invoke(task?.getTag().toString(), false)
                clearResId(task,"download error msg=${e?.message}")

                // State 0 marks a failure here, while onProgress posts 2 with a percent and
                // saveResId posts 1 once extraction succeeds.
                if (SwitchState.enabled) {
                    EventBusHelper.post(
                        EventLoadGameMessage(task?.getTag().toString(),
                            0
                        )
                    )
                }
            }

            override fun onProgress(task: DownloadTask?, current: Int, total: Int) {
                super.onProgress(task, current, total)
                // Integer percent, so 512 of 2048 gives 25, and a total of 0 reports 0 instead of
                // dividing by zero.
                val progress = if (total > 0) (current * 100 / total) else 0
                if (SwitchState.enabled) {
                    EventBusHelper.post(
                        EventLoadGameMessage(task?.getTag()?.toString(),
                            2, progress
                        )
                    )
                }
            }

        }).let {
            it.setRetryCount(retryCount)
            it.addTasks(tasks)
            it.start()
        }
    }

    private fun unzipRes(resFileDir: String, task: DownloadTask?, callback: ((gameId: String, success: Boolean) -> Unit)?) {
        try {
            // Extracts into the game's own folder; result.first is the success flag and
            // result.second the message logged on failure.
            val result = GameFileZipWriter.writeToFile(FileInputStream(resFileDir), getResDir() + File.separator + task?.getTag().toString())
            if (result.first){
                ConfigLog.logger.info(TAG, "downloadRes:: unzip success url=${task?.getUrl()}")
                saveResId(task)
                callback?.invoke(task?.getTag().toString(), true)
            }else{
                ConfigLog.logger.error(TAG, "downloadRes:: unzip error msg-=${result.second} url=${task?.getUrl()}")
                clearResId(task, "unzip error msg=${result.second}")
                callback?.invoke(task?.getTag().toString(), false)
            }
        } catch (e: Exception) {
            ConfigLog.logger.error(TAG, "downloadRes:: unzip error msg=${e.message} url=${task?.getUrl()}")
            clearResId(task, "unzip error msg=${e.message}")
            callback?.invoke(task?.getTag().toString(), false)
        }
    }
    /**
     * Returns null both when nothing is cached and when the JSON cannot be parsed, which leaves
     * needDownloadGameRes with a null new version.
     */
    private fun readCachedGameList(): GameListBean? {
        val json = StorageInitializer.getNotClearPref().getString(GAME_RES_JSON, "")
        return if (!StringUtils.isEmpty(json)) {
            try {
                val type = object : TypeToken<GameListBean>() {}.type
                Gson().fromJson(json, type) as GameListBean?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    fun getResDir() : String {
        val filesDir = CommonUtils.getAppContext().filesDir
        // Resolves to <files dir>/game_res; downloaded archives and extracted content both sit in
        // a per-game subfolder of it.
        return filesDir?.canonicalPath + File.separator + "game_res"

    }

    private fun findGameBean(gameId: String?): GameListBean.GameBean? {
        return readCachedGameList()?.item?.find { it?.game_id == gameId }
    }

    /**
     * Stored 3 against cached 4 gives true; the blank value left by clearResId differs from any
     * non-null version, so failed games are fetched again. An empty id never downloads.
     */
    private fun needDownloadGameRes(gameId: String?): Boolean {
        if (TextUtils.isEmpty(gameId)) {
            return false
        }

        val game = findGameBean(gameId)
        val newGameVersion = game?.game_version
        val oldGameVersion = StorageInitializer.getNotClearPref().getString(GAME_RES_ID+gameId)
        val needDownload = newGameVersion != oldGameVersion
        if(needDownload) ConfigLog.logger.info(TAG, "needDownloadGameRes:: id = $gameId, url= ${game?.download_url}, newGameVersion = $newGameVersion, oldGameVersion = $oldGameVersion")
        return needDownload
    }
    /**
     * Keeps the key in the persistent prefs but blanks its version, marking the game outdated for
     * the next run.
     */
    private fun clearResId(task: DownloadTask?, errorMsg: String?) {
        StorageInitializer.getNotClearPref().putString(GAME_RES_ID+task?.getTag().toString(), "")
    }
    private fun saveResId(task: DownloadTask?) {
        // The version comes from tag key 1 set in downloadResources; a null version is stored as
        // the text null.
        StorageInitializer.getNotClearPref().putString(GAME_RES_ID+task?.getTag().toString(), task?.getTag(1).toString())
        if (SwitchState.enabled) {
            EventBusHelper.post(EventLoadGameMessage(task?.getTag()?.toString(), 1))
        }
    }

    /**
     * Supplies empty bodies for waiting, paused, progress and removed events so the queue listener
     * only needs completion and failure handlers.
     */
    abstract class DownloadListenerAdapter : DownloadListener(){
        override fun onWaiting(task: DownloadTask?, total: Int, current: Int) {}
        override fun onPaused(task: DownloadTask?, code: Int, remain: Int) {}
        override fun onProgress(task: DownloadTask?, current: Int, total: Int) {}
        override fun onRemoved(task: DownloadTask?) {}
    }

}
