/*
 * Keeps the current member as JSON in StorageInitializer.cache under current_member_info, with a
 * parsed Member copy in memory. updateMember fetches the self member through MemberFetcherImpl,
 * stores a successful body, posts MemberRequestEvent and then calls the caller back. getMember
 * reads memory first, then storage. Saving also copies token and member_id into their own cache
 * keys, and clearMember removes all three keys together with the memory copy.
 */
package app.member

import eventbus.EventBusHelper
import logging.LoggerFactory
import app.member2.MemberFetcher
import app.member2.MemberFetcherImpl
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.JsonUtils
import com.core.common.bean.member.Member
import com.core.common.event.member.MemberRequestEvent
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject
import text.StringUtils

class MemberManager : MemberUpdater {
    private val TAG = MemberManager::class.java.simpleName

    /**
     * 内存中缓存的member对象
     */
    private var member: Member? = null

    private val lock = ReentrantLock()
    private val fetcher: MemberFetcher = MemberFetcherImpl()
    /**
     * Returns at once; the fetch starts inside MainThread.executeAsync, and the callback fires
     * later with the raw member JSON and code.
     */
    public override fun updateMember(callback: ((bodyStr: String?, code: Int?) -> Unit)?) {
        MainThread.executeAsync {
            requestMember(callback)
        }
    }

    private fun requestMember(callback: ((bodyStr: String?, code: Int?) -> Unit)?) {
        // The fetcher result is passed back through MainThread.executeAsync before it is handled.
        fetcher.getSelfMember { success, member, code ->
            LoggerFactory.get().info(TAG, "updateMember\$getMember :: member = $member")
            MainThread.executeAsync {
                handleMemberResult(success, member, callback, code)
            }
        }
    }

    /**
     * 处理member请求结果
     */
    private fun handleMemberResult(
        success: Boolean,
        member: String?,
        callback: ((bodyStr: String?, code: Int?) -> Unit)?,
        code: Int?
    ) {
        // Only a successful response with a body is stored, replacing the stored member
        // (updateExists false); the event is posted after the cache write.
        if (success && member != null) {
            saveMemberInternal(member, false)
            // 保存完成后发布事件
            EventBusHelper.post(MemberRequestEvent())
        }

        // 通知回调
        MainThread.runDelayedOnMain {
            notifyCallback(callback, member, code)
        }
    }

    /**
     * 通知回调
     */
    private fun notifyCallback(
        callback: ((bodyStr: String?, code: Int?) -> Unit)?,
        member: String?,
        code: Int?
    ) {
        callback?.invoke(member, code)
    }

    /**
     * 加载JSON字符串的member信息
     */
    fun loadMemberJson(): String? {
        return StorageInitializer.cache.getString("current_member_info")
    }

    /**
     * If nothing is stored, a new empty Member is returned on each call and not kept; if stored
     * JSON fails to parse, the empty fallback is cached in memory.
     */
    fun getMember(): Member {
        // 首先尝试使用内存中的member
        val currentMember = member
        if (currentMember != null) {
            return currentMember
        }

        // 检查本地缓存中是否已经存在member信息
        val memberJsonStr = loadMemberJson()
        return if (memberJsonStr == null || StringUtils.isEmpty(memberJsonStr)) {
            LoggerFactory.get().error(TAG, "getMemberAs :: no save member info found")
            Member()
        } else {
            val target = JsonUtils.fromJson(memberJsonStr, Member::class.java) ?: Member()
            // 将加载的member缓存到内存中
            member = target
            target
        }
    }

    /**
     * 清除本地缓存及内存中的member信息
     */
    fun clearMember() {
        // These are the same three keys that saveMemberInternal writes.
        val cache = StorageInitializer.cache

        cache.remove("current_member_info")
        cache.remove("pre_local_user_id")
        cache.remove("pre_local_user_token")

        // 清空内存中的member
        member = null
    }

    /**
     * 保存member对象到本地缓存中
     */
    fun <T : Member?> saveMember2(member: T?) {
        // Serializes the object and saves it in replace mode through saveMemberJson; a null member
        // is only logged.
        LoggerFactory.get().info(TAG, "saveMember(T)")

        if (member != null) {
            val memberString = JsonUtils.toJson(member)
            // 直接已经获取了json字符串，那么就可以采用替换的方式（即updateExists === false）
            saveMemberJson(memberString)
        } else {
            LoggerFactory.get().error(TAG, "saveMember(T) :: error, member is null")
        }
    }

    /**
     * 保存member的json字符串到本地缓存中
     */
    fun saveMemberJson(memberJsonStr: String?) {
        LoggerFactory.get().info(TAG, "saveMember(String)")
        saveMemberInternal(memberJsonStr, false)
    }

    /**
     * With updateExists true the stored JSON is the base and the incoming fields merge over it,
     * e.g. stored {name:"a",vip:{lvl:1}} plus {vip:{exp:5}} saves {name:"a",vip:{lvl:1,exp:5}};
     * with false the incoming JSON replaces it. Each caller in this class passes false.
     */
    fun saveMemberInternal(memberJsonStr: String?, updateExists: Boolean) {
        if (memberJsonStr == null || StringUtils.isEmpty(memberJsonStr)) {
            LoggerFactory.get().error(TAG, "saveMemberInternal :: error, json string is empty")
            return
        }

        try {
            // Invalid JSON throws here, before any write, so the cache and the memory copy stay
            // unchanged.
            var newRoot = JSONObject(memberJsonStr)
            if (updateExists) {
                // 更新已有的member
                val oldRootJsonStr = loadMemberJson()

                val oldRoot = if (oldRootJsonStr != null && !StringUtils.isEmpty(oldRootJsonStr))
                    JSONObject(oldRootJsonStr)
                else JSONObject()

                // 原有的先作为source
                newRoot = oldRoot.mergeJson(newRoot)
            }

            // 打印member的json字符串，用于日志记录
            LoggerFactory.get().info(TAG, "saveMemberInternal :: save : updating member to $newRoot")

            val cache = StorageInitializer.cache

            // 实际保存member的json字符串
            cache.putString("current_member_info", newRoot.toString())

            // 保存其他附加字段
            newRoot.opt("token")?.let {
                val token = it.toString()

                if (!StringUtils.isEmpty(token)) {
                    LoggerFactory.get().infoWithPersist(
                        TAG,
                        "saveMemberInternal :: save : updating token",
                        true
                    )
                    cache.putString("pre_local_user_token", token)
                }
            }

            newRoot.opt("member_id")?.let {
                // Same rule as for token: member_id goes to pre_local_user_id only when present
                // and non-empty.
                val token = it.toString()

                if (!StringUtils.isEmpty(token)) {
                    LoggerFactory.get().infoWithPersist(
                        TAG,
                        "saveMemberInternal :: save : updating uid(encrypt id) to $token",
                        true
                    )
                    cache.putString("pre_local_user_id", token)
                }
            }

            // 更新内存中的member
            member = JsonUtils.fromJson(memberJsonStr, Member::class.java)
        } catch (e: Exception) {
            // An exception after the first putString leaves the cache writes already made in
            // place.
            LoggerFactory.get().error(TAG, "saveMember :: error, exp = ${e.message}")
            e.printStackTrace()
        }
    }
}
