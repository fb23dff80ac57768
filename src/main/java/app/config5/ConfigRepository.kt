/*
 * Wraps the ConfigApi endpoints in callback-style fetch functions, so callers never touch Retrofit
 * directly. Each fetch builds the API through RetrofitClient.create, starts the request and binds
 * a private helper. That helper maps the outcome to (true, data) or (false, null) and passes the
 * callback to MainThread.runDelayedOnMain. The target pay config request works differently: it
 * uses a plain Retrofit Call with a nested retrofit2.Callback, which reads the body code itself
 * and can show a toast.
 */
package app.config5

import app.config3.LOGGER
import app.task.MainThread
import network.RetrofitClient
import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.AdPlacementInfoBean
import com.core.common.bean.member.PayFeedbackConfigBean
import com.core.common.bean.member.response.GameListBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.quararo.config.bean.H5ZipBean
import com.quararo.config.bean.TargetPayConfig
import net.rallazo.ApiCall
import reporter.ErrorReporter

object ConfigRepository {

    private val TAG: String = ConfigRepository::class.java.simpleName

    /**
     * Always asks for game list type 3. The callback is nullable, so a null callback still sends
     * the request and simply drops the outcome.
     */
    fun fetchGameList(callback: ((Boolean, gameList: GameListBean?) -> Unit)?) {
        RetrofitClient.create(ConfigApi::class.java)
            .getGameList(3)
            .async {
                bindGameListCallback(callback, this)
            }
    }

    /**
     * A server answer with success false and a thrown error both reach the callback as (false,
     * null), so callers cannot tell them apart.
     */
    private fun bindGameListCallback(callback: ((Boolean, gameList: GameListBean?) -> Unit)?, c: ApiCall.Callback<GameListBean>) {
        c.setOnResult { success, it ->
            MainThread.runDelayedOnMain {
                if (success) {
                    callback?.invoke(true, it.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
        }
        c.setOnError {
            // The error goes to ErrorReporter before the callback is scheduled.
            ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), it)
            MainThread.runDelayedOnMain {
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * A null url leaves out the local_url query parameter, because Retrofit skips null query
     * values.
     */
    fun fetchH5Zip(url: String?, callback: ((Boolean, H5ZipBean?) -> Unit)?) {
        RetrofitClient.create(ConfigApi::class.java)
            .getH5DistZipUrl(url)
            .async {
                bindH5ZipCallback(callback, this)
            }
    }

    private fun bindH5ZipCallback(callback: ((Boolean, H5ZipBean?) -> Unit)?, c: ApiCall.Callback<H5ZipBean>) {
        c.setOnResult { success, it ->
            MainThread.runDelayedOnMain {
                if (success) {
                    callback?.invoke(true, it.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
        }
        c.setOnError {
            ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), it)
            MainThread.runDelayedOnMain {
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * Relies on the "Pay" default category declared in ConfigApi.
     */
    fun fetchPayFeedbackConfig(callback: (Boolean, payFeedbackConfig: PayFeedbackConfigBean?) -> Unit) {
        LOGGER.info(TAG, "getPayFeedbackConfig")
        RetrofitClient.create(ConfigApi::class.java)
            .getPayFeedbackConfig()
            .async {
                bindPayFeedbackCallback(callback, this)
            }
    }

    private fun bindPayFeedbackCallback(callback: (Boolean, payFeedbackConfig: PayFeedbackConfigBean?) -> Unit, c: ApiCall.Callback<PayFeedbackConfigBean>) {
        c.setOnResult { success, it ->
            LOGGER.debug(TAG, "getPayFeedbackConfig :: success :: $success, ${it.data}")
            MainThread.runDelayedOnMain {
                if (success) {
                    callback.invoke(true, it.data)
                } else {
                    callback.invoke(false, null)
                }
            }
        }
        // Unlike the game list and H5 paths, this error path prints the stack trace and uses
        // ErrorReporter.log rather than report.
        c.setOnError { exp ->
            exp.printStackTrace()
            ErrorReporter.log(CommonUtils.getAppContext(), exp)
            MainThread.runDelayedOnMain {
                callback.invoke(false, null)
            }
        }
    }

    /**
     * showError only affects the toast shown when the server answers with a non-zero body code.
     * area_short falls back to the SIM-country default from ConfigApi.
     */
    fun requestTargetPayConfig(showError: Boolean = false,
                               bizScene: String?,
                               sku: String? = null,
                               action: ((TargetPayConfig) -> Unit),
                               failureAction: (() -> Unit)? = null) {

        val outer = RetrofitClient.create(ConfigApi::class.java)

        outer.getTargetPayConfig(
            scene = bizScene,
            extra = sku)
            .enqueue(TargetPayConfigCallback(failureAction, showError, action))
    }

    /**
     * Turns the Retrofit response into at most one call of either onSuccessAction or
     * failureAction. Only a body with code 0 and non-null data counts as success.
     */
    private class TargetPayConfigCallback(
        private val failureAction: (() -> Unit)?,
        private val showError: Boolean,
        private val onSuccessAction: ((TargetPayConfig) -> Unit)
    ) : retrofit2.Callback<ResponseBaseBean<TargetPayConfig>> {
        override fun onResponse(
            call: retrofit2.Call<ResponseBaseBean<TargetPayConfig>>,
            response: retrofit2.Response<ResponseBaseBean<TargetPayConfig>>
        ) {
            if (response.isSuccessful) {
                // A null body skips this block and falls through to the shared failure handling
                // below.
                response.body()?.let {response ->
                    if (response.code == 0) {
                        response.data?.let { config ->
                            onSuccessAction.invoke(config)
                            return
                        }
                        // Code 0 with null data leaves the let block and reaches failureAction
                        // below, with no toast.
                        return@let
                    } else {
                        // Example: code 5 with showError true shows response.error as a toast,
                        // then runs failureAction if one was given.
                        if (showError) {
                            ToastUtils.showShortToast(response.error)
                        }
                        // With a null failureAction, this path falls through to the shared block,
                        // which then just returns.
                        failureAction?.let {
                            it.invoke()
                            return
                        }
                    }
                }

                // Missing body or missing data ends up here
                failureAction?.let {
                    it.invoke()
                    return
                }

                return
            }
            // Reached when response.isSuccessful is false.
            failureAction?.let { it.invoke(); return }
        }

        override fun onFailure(
            call: retrofit2.Call<ResponseBaseBean<TargetPayConfig>>,
            t: Throwable
        ) {
            // Network or conversion failures also skip the toast, whatever showError is.
            failureAction?.let { it.invoke() }
        }
    }

    /**
     * 请求广告相关位置信息
     */
    fun fetchAdPlacementInfo(callback: (Boolean, AdPlacementInfoBean?) -> Unit) {
        RetrofitClient.create(ConfigApi::class.java)
            .getAdPlacementInfo()
            .async {
                bindAdPlacementCallback(callback, this)
            }
    }

    private fun bindAdPlacementCallback(callback: (Boolean, AdPlacementInfoBean?) -> Unit, c: ApiCall.Callback<AdPlacementInfoBean>) {
        c.setOnResult { success, it ->
            MainThread.runDelayedOnMain {
                if (success) {
                    callback.invoke(true, it.data)
                } else {
                    callback.invoke(false, null)
                }
            }
        }
        // This error path does not report or log the exception; the callback just gets (false,
        // null).
        c.setOnError {
            MainThread.runDelayedOnMain {
                callback.invoke(false, null)
            }
        }
    }
}
