/*
 * Loads the app configuration from one of two endpoints and reports the outcome through a single
 * callback of success flag, message and config. fetchAppConfig uses the BASIC client mode with the
 * static-config endpoint, and fetchAppConfigFull uses the FULL mode with the getcfg endpoint. Both
 * hand the ApiCall callback to a companion helper, which turns results and thrown errors into that
 * one callback.
 */
package app.config5

import network.RetrofitClient
import com.quararo.config.bean.AppConfiguration
import net.rallazo.ApiCall

class AppConfigLoader {

    fun fetchAppConfig(cb: (Boolean, msg: String, config: AppConfiguration?) -> Unit) {
        RetrofitClient.createWithMode(RetrofitClient.Mode.BASIC, ConfigApi::class.java).getStaticConfig()
                .async { bindAppConfigCallback(cb, this) }
    }

    fun fetchAppConfigFull(cb: (Boolean, msg: String, config: AppConfiguration?) -> Unit) {
        RetrofitClient.createWithMode(RetrofitClient.Mode.FULL, ConfigApi::class.java).getAppConfig()
            .async { bindAppConfigFullCallback(cb, this) }
    }

    companion object {
        private fun bindAppConfigCallback(cb: (Boolean, msg: String, config: AppConfiguration?) -> Unit, callback: ApiCall.Callback<AppConfiguration>) {
            // A missing error text becomes an empty string, and data is passed through as-is even
            // when success is false.
            callback.setOnResult { success ,response ->
                cb.invoke(success, response.error ?: "", response.data)
            }
            callback.setOnError {
                // A thrown error always reports false with a null config, and an empty message if
                // the exception has none.
                cb.invoke(false, it.message ?: "", null)
            }
        }

        private fun bindAppConfigFullCallback(cb: (Boolean, msg: String, config: AppConfiguration?) -> Unit, callback: ApiCall.Callback<AppConfiguration>) {
            callback.setOnResult { success ,response ->
                cb.invoke(success, response.error ?: "", response.data)
            }
            callback.setOnError {
                cb.invoke(false, it.message ?: "", null)
            }
        }
    }
}
