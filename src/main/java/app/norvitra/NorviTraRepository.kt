/*
 * Wraps each NorviTraApi call in a callback API. Every method creates a service through
 * RetrofitClient, starts the call with async, and hands the outcome to its callback through
 * MainThread.runDelayedOnMain. Callbacks receive true with the response data when the result
 * reports success, and false with null on an unsuccessful result or an error. Only
 * fetchMemberAvatars reports errors to ErrorReporter, and reportEvbeRoPop registers no handlers at
 * all.
 */
package app.norvitra

import network.RetrofitClient
import reporter.ErrorReporter
import app.task.MainThread
import com.core.common.bean.live.ReportEvbeRoPopRequest
import com.core.common.bean.member.response.PiggyBean
import com.core.common.norvitra.bean.MemberAvatarsBean
import com.core.common.norvitra.bean.PartyFootPrintList
import com.core.common.norvitra.bean.NorviTraBannerGame
import com.core.common.utils.CommonUtils

object NorviTraRepository {
    // 获取横幅游戏列表
    fun fetchBannerGames(
        callback: ((success: Boolean, data: NorviTraBannerGame?) -> Unit)?
    ) {
        // The callback is nullable here; when it is null the call still runs and its result is
        // dropped.
        RetrofitClient.create(NorviTraApi::class.java)
            .getRewardBanners().async {
                setOnResult { success, response ->
                    MainThread.runDelayedOnMain {
                        if (success) {
                            callback?.invoke(true, response.data)
                        } else {
                            callback?.invoke(false, null)
                        }
                    }
                }
                setOnError {
                    MainThread.runDelayedOnMain {
                        callback?.invoke(false, null)
                    }
                }
            }
    }

    // 获取成员头像列表
    fun fetchMemberAvatars(
        target: Int, page: Int, pageSize: Int,
        callback: ((success: Boolean, data: ArrayList<MemberAvatarsBean>?) -> Unit)?
    ) {
        (RetrofitClient.create(NorviTraApi::class.java)
            .getMemberAvatars(target, page, pageSize))?.async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        callback?.invoke(false, null)
                    }
                }
            }
            // Prints the stack trace and reports the exception with the app context before the
            // callback gets false.
            setOnError { exp ->
                exp.printStackTrace()
                ErrorReporter.report(CommonUtils.getAppContext(), exp)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    // 获取进房足迹房间
    fun fetchFootPrints(
        scene: String, page: Int = 1,
        callback: ((success: Boolean, data: PartyFootPrintList?) -> Unit)?
    ) {
        // Page size is fixed at 20, and page defaults to 1.
        RetrofitClient.create(NorviTraApi::class.java)
            .getFriendLiving(scene, page, 20).async {
                setOnResult { success, response ->
                    MainThread.runDelayedOnMain {
                        if (success) {
                            callback?.invoke(true, response.data)
                        } else {
                            callback?.invoke(false, null)
                        }
                    }
                }
                setOnError {
                    MainThread.runDelayedOnMain {
                        callback?.invoke(false, null)
                    }
                }
            }
    }

    // 获取小猪金库信息
    fun fetchPiggyBank(callback: (success: Boolean, data: PiggyBean?) -> Unit) {
        RetrofitClient.create(NorviTraApi::class.java)
            .getPiggyBankInfo().async {
                setOnResult { success, response ->
                    MainThread.runDelayedOnMain {
                        if (success) {
                            callback.invoke(true, response.data)
                        } else {
                            callback.invoke(false, null)
                        }
                    }
                }
                setOnError {
                    MainThread.runDelayedOnMain {
                        callback.invoke(false, null)
                    }
                }
            }
    }


    // 上报派对房间 pop
    fun reportEvbeRoPop(pop: String?, num: Int? = null) {
        // The empty async block sets no result or error handler, so the outcome of the report is
        // not observed.
        RetrofitClient.create(NorviTraApi::class.java)
            .reportEvbeRoPop(ReportEvbeRoPopRequest(pop, num)).async {

            }
    }

    // 领取小猪金库奖励
    fun fetchPiggyBankInfo(callback: (success: Boolean, data: PiggyBean?, message: String?) -> Unit) {
        // Despite its name this claims the reward through takePiggyBankReward; a failed result
        // passes response.error as the message, while an error passes a null message.
        RetrofitClient.create(NorviTraApi::class.java)
            .takePiggyBankReward().async {
                setOnResult { success, response ->
                    MainThread.runDelayedOnMain {
                        if (success) {
                            callback.invoke(true, response.data, null)
                        } else {
                            callback.invoke(false, null, response.error)
                        }
                    }
                }
                setOnError {
                    MainThread.runDelayedOnMain {
                        callback.invoke(false, null, null)
                    }
                }
            }
    }
}
