/*
 * Runs each GiftApi request and turns the outcome into a plain callback. For every call a fresh
 * service is created from RetrofitClient.retrofit, and its outcome handlers are registered through
 * the request block. Private helpers then pass a success flag and either the payload or a fallback
 * value to the caller's callback. Every helper calls the callback before it logs, so the caller
 * runs before the log line is written.
 */
package gift

import retrofit2.Call
import network.RetrofitClient
import network.request
import logging.LoggerFactory
import com.business.gift.panel.bean.GiftResponse
import com.business.gift.panel.bean.GiftRose
import com.core.common.api.ApiResult
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.ConsumeLevelDetailResponse
import com.core.common.bean.member.response.GiftProgressBarResponse

object GiftRepository {
    /**
     * Logging tag shared by all methods of this object.
     */
    private val tag = GiftRepository::class.java.simpleName
    /**
     * The category argument is sent as the "scene" query parameter. The callback receives
     * (success, an always-null second value, an error message, gift response).
     */
    fun getGiftList(category:String?,roomId:String?, cb: Function4<Boolean, String?, String?, GiftResponse?, Unit>){
        LoggerFactory.getLogger().info(tag, "getGiftList:: category=$category")
        // Only onSuccess and onFailure are registered here, while the other four methods also
        // handle onError.
        RetrofitClient.retrofit.create(GiftApi::class.java).getGiftList(category,roomId).request {
            onSuccess {call, giftList ->
                onGiftListSuccess(cb,call,giftList);
            }
            onFailure { call, throwable ->
                onGiftListFailure(cb,call,throwable)
            }

        }
    }

    /**
     * The call argument is not used. On success the message slots are null and the parsed
     * GiftResponse is passed through as given.
     */
    private fun onGiftListSuccess(cb: Function4<Boolean, String?, String?, GiftResponse?, Unit>, call: Call<*>, giftList:GiftResponse?){
        cb(true, null, null, giftList)
    }
    private fun onGiftListFailure(cb: Function4<Boolean, String?, String?, GiftResponse?, Unit>, call: Call<*>, t: Throwable?){
        // The failure message is the throwable's message, and is null when the throwable or its
        // message is null.
        cb(false, null, t?.message, null)
    }
    /**
     * The callback gets (success, Member). The Member is taken from the response's data field
     * instead of passing the whole response.
     */
    fun getConsumeLevel(cb: Function2<Boolean, Member?, Unit>){
        LoggerFactory.getLogger().info(tag, "getConsumeLevel")
        RetrofitClient.retrofit.create(GiftApi::class.java).getConsumeLevel().request {
            onSuccess {call, response ->
                onConsumeLevelSuccess(cb,call,response)
            }
            onError { call, response ->
                onConsumeLevelError(cb,call ,response)
            }
            onFailure { call, throwable ->
                onConsumeLevelFailure(cb,call ,throwable)
            }

        }
    }
    private fun onConsumeLevelSuccess(cb: Function2<Boolean, Member?, Unit>, call: Call<*>,response: ConsumeLevelDetailResponse?){
        // A null response yields a null Member while still reporting success.
        cb(true,response?.data)
        LoggerFactory.getLogger()
            .info(tag, "getConsumeLevel:: data=" + response)
    }
    /**
     * onError delivers an ApiResult whose code and error are only logged. The caller just sees
     * false with null.
     */
    private fun onConsumeLevelError(cb: Function2<Boolean, Member?, Unit>,
                                    call: Call<*>,
                                    response: ApiResult?){
        cb(false,null)
        LoggerFactory.getLogger()
            .error(tag, "getConsumeLevel:: onResponse:: onError:: code=" + response?.code + ", error=" + response?.error )
    }
    private fun onConsumeLevelFailure(cb: Function2<Boolean, Member?, Unit>,
                                      call: Call<*>, t: Throwable?){
        cb(false,null)
        LoggerFactory.getLogger()
            .error(tag, "getConsumeLevel:: onResponse:: onFailure:: error=" + t?.message + " ")
    }

    /**
     * The callback gets (success, rose coin count). Long is non-null here, so 0 stands in when
     * there is no value.
     */
    fun getRoseCount(cb: Function2<Boolean, Long, Unit>){
        LoggerFactory.getLogger().info(tag, "getRoseCount")
        RetrofitClient.retrofit.create(GiftApi::class.java).getRoseAsset().request {
            onSuccess {call, response ->
                onRoseCountSuccess(cb,call,response)
            }
            onError { call, response ->
                onRoseCountError(cb,call ,response)
            }
            onFailure { call, throwable ->
                onRoseCountFailure(cb,call ,throwable)
            }

        }
    }
    private fun onRoseCountSuccess(cb: Function2<Boolean, Long, Unit>, call: Call<*>,response: GiftRose?){
        // coin falls back to 0 when the response or its coin is null, so a successful call can
        // still report 0.
        cb(true,response?.coin ?: 0)
        LoggerFactory.getLogger()
            .info(tag, "getRoseCount:: data=" + response)
    }
    private fun onRoseCountError(cb: Function2<Boolean, Long, Unit>,
                                 call: Call<*>,
                                 response: ApiResult?){
        // Both error paths also report 0, so callers must check the flag to tell a failure apart
        // from a real zero balance.
        cb(false,0)
        LoggerFactory.getLogger()
            .error(tag, "getRoseCount:: onResponse:: onError:: code=" + response?.code + ", error=" + response?.error )
    }
    private fun onRoseCountFailure(cb: Function2<Boolean, Long, Unit>,
                                   call: Call<*>, t: Throwable?){
        cb(false,0)
        LoggerFactory.getLogger()
            .error(tag, "getRoseCount:: onResponse:: onFailure:: error=" + t?.message + " ")
    }

    /**
     * Unlike getConsumeLevel, the whole GiftProgressBarResponse is passed to the callback rather
     * than an unwrapped data field.
     */
    fun getProgressBar(giftId:Int?,boxId:Int?,cb: Function2<Boolean, GiftProgressBarResponse?, Unit>){
        LoggerFactory.getLogger().info(tag, "getProgressBar")
        RetrofitClient.retrofit.create(GiftApi::class.java).getGiftProgressBar(giftId,boxId).request {
            onSuccess {call, response ->
                onProgressBarSuccess(cb,call,response)
            }
            onError { call, response ->
                onProgressBarError(cb, call, response)
            }
            onFailure { call, throwable ->
                onProgressBarFailure(cb,call, throwable)
            }

        }
    }
    private fun onProgressBarSuccess(cb: Function2<Boolean, GiftProgressBarResponse?, Unit>,
                                     call: Call<*>,response: GiftProgressBarResponse?){
        cb(true,response)
        LoggerFactory.getLogger()
            .info(tag, "getProgressBar:: data=" + response)
    }
    private fun onProgressBarError(cb: Function2<Boolean, GiftProgressBarResponse?, Unit>,
                                 call: Call<*>,
                                 response: ApiResult?){
        // Error and failure both give (false, null) and differ only in what is logged.
        cb(false,null)
        LoggerFactory.getLogger()
            .error(tag, "getProgressBar:: onResponse:: onError:: code=" + response?.code + ", error=" + response?.error )
    }
    private fun onProgressBarFailure(cb: Function2<Boolean, GiftProgressBarResponse?, Unit>,
                                   call: Call<*>, t: Throwable?){
        cb(false,null)
        LoggerFactory.getLogger()
            .error(tag, "getProgressBar:: onResponse:: onFailure:: error=" + t?.message + " ")
    }
    /**
     * Follows the same three-handler pattern, passing the OperationPositionBean through unchanged
     * on success.
     */
    fun getOperation(cb: Function2<Boolean, OperationPositionBean?, Unit>){
        LoggerFactory.getLogger().info(tag, "getOperation")
        RetrofitClient.retrofit.create(GiftApi::class.java).getOperation().request {
            onSuccess {call, response ->
                onOperationSuccess(cb,call,response)
            }
            onError { call, response ->
                onOperationError(cb, call, response)
            }
            onFailure { call, throwable ->
                onOperationFailure(cb,call, throwable)
            }

        }
    }
    private fun onOperationSuccess(cb: Function2<Boolean, OperationPositionBean?, Unit>, call: Call<*>, response: OperationPositionBean?){
        cb(true,response)
        LoggerFactory.getLogger()
            .info(tag, "getOperation:: data=" + response)
    }
    private fun onOperationError(cb: Function2<Boolean, OperationPositionBean?, Unit>,
                                   call: Call<*>,
                                   response: ApiResult?){
        cb(false,null)
        LoggerFactory.getLogger()
            .error(tag, "getOperation:: onResponse:: onError:: code=" + response?.code + ", error=" + response?.error )
    }
    private fun onOperationFailure(cb: Function2<Boolean, OperationPositionBean?, Unit>,
                                     call: Call<*>, t: Throwable?){
        cb(false,null)
        LoggerFactory.getLogger()
            .error(tag, "getOperation:: onResponse:: onFailure:: error=" + t?.message + " ")
    }


}
