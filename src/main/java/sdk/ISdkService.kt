package sdk

import action.SdkAction
import android.content.Context

/**
 * A device-fingerprint service: attached with its settings, started with init arguments, then
 * asked for its session token.
 */
interface ISdkService {
    fun getToken(): String

    fun refreshSession(source: String)

    fun setAction(action: SdkAction)

    fun setSdkListener(listener: ISdkListener)

    fun attach(context: Context, config: SdkConfig)

    fun initWithArgs(args: MutableMap<String, String>)
}
