/*
 * Signs a user in with Google through the AndroidX Credential Manager and reports the outcome to a
 * callback as an SdkAccountInfo. initialize stores a client id and builds the shared
 * CredentialManager. If initialize never ran, a login request that reaches the credential call
 * still ends in a failure callback, and logout clears nothing. loginClient prefers the server
 * client id from the active remote configuration, launches the request on AppScope.scope, and
 * sends the response to dispatchCredential or an exception to the failure path. The client id and
 * manager are mutable fields shared by all calls on this singleton.
 */
package login.google

import android.app.Activity
import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import app.base.AppScope
import logging.LoggerFactory
import app.base.StringRes
import app.config3.ConfigManager
import com.ralnevan.core.ApmService
import com.core.common.bean.login.SdkAccountInfo
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.quararo.config.bean.AppConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.launch

object GoogleLoginService {
    /**
     * Equality and hashing use only clientId, so two configs with the same id are equal, and a
     * null id hashes to 0. toString is what the initialize log prints.
     */
    class Config(
        var clientId: String? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Config) return false
            return clientId == other.clientId
        }

        override fun hashCode(): Int {
            return clientId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Config(clientId=$clientId)"
        }
    }

    private val TAG = GoogleLoginService::class.java.simpleName

    private var credentialManager: CredentialManager? = null

    private var clientId: String? = null



    /**
     * Only ConnectionResult.SUCCESS counts as available. Any other result code from Play services
     * returns false.
     */
    fun isGooglePlayAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return resultCode == ConnectionResult.SUCCESS
    }

    fun initialize(activity: Activity, config: Config?) {
        if (config != null) {
            LoggerFactory.getLogger().i(TAG, "initialize:: config=$config")
        } else {
            LoggerFactory.getLogger().e(TAG, "initialize:: config is null")
        }
        // A null config leaves clientId null here. loginClient can still obtain an id from remote
        // configuration later.
        this.clientId = config?.clientId
        // Built from the application context of the activity given here and reused by every later login and logout call.
        this.credentialManager = CredentialManager.create(activity.applicationContext)


        // This check only logs. The manager above is already created, so an empty id does not stop
        // initialization.
        if (this.clientId.isNullOrEmpty()) {
            LoggerFactory.getLogger().e(TAG, "initialize:: clientId is null or empty")
        }
    }

    fun loginClient(context: Context, cb: (Boolean, SdkAccountInfo) -> Unit) {
        val appConfig = ConfigManager.getActiveConfig().get() as AppConfiguration?

        // 防呆
        var tmpId = clientId
        // The remote value replaces the field whenever it is non-null. Only a null remote value
        // brings back the id stored by initialize, and an empty string counts as non-null.
        clientId = appConfig?.google_server_client_id
        if (clientId == null) {
            LoggerFactory.getLogger().e(TAG, "loginClient:: clientId is null")
            clientId = tmpId
        }

        // If neither source gives an id, nothing is launched and cb is never called. The same
        // happens when AppScope.scope is null, because launch is reached through a ?. call.
        clientId?.let {
            val googleIdOption = GetSignInWithGoogleOption.Builder(it).build()
            val request = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
            AppScope.scope?.launch {
                try {
                    // If initialize was never called, the manager is null and the ?. call yields a
                    // null response. dispatchCredential then reports a failure.
                    val response = credentialManager?.getCredential(
                        context = context,
                        request = request,
                    )
                    dispatchCredential(response, cb)
                } catch (e: GetCredentialException) {
                    LoggerFactory.getLogger().e(TAG, "loginClient :: GetCredentialException :: type = $e")
                    // Every GetCredentialException is sent to the APM event service with its type
                    // and message before the callback runs.
                    ApmService.getEventService().track("/login/google") {
                        it["errorType"] = e.type
                        it["errorMsg"] = e.errorMessage.toString()
                    }
                    val accountInfo = SdkAccountInfo()
                    // A cancellation sets errorMsg to the literal "cancel", a custom exception
                    // passes on its own message, and any other failure gets the localized login
                    // error string.
                    if (e is GetCredentialCancellationException) {
                        accountInfo.errorMsg = "cancel"
                    } else if (e is GetCredentialCustomException) {
                        // The toast appears only when the custom exception's type equals exactly
                        // "Google Password Manager". The callback still reports failure
                        // afterwards.
                        if (e.type == "Google Password Manager") {
                            ToastUtils.showShortToast("Please update to the latest version on Google Play Store")
                        }
                        accountInfo.errorMsg = e.message
                    } else {
                        accountInfo.errorMsg = context.getString(StringRes.LOGIN_ERROR_MESSAGE)
                    }
                    cb(false, accountInfo)
                }
            }
        }
    }

    /**
     * Success requires a CustomCredential of the Google ID token type whose data parses. Its ID
     * token goes into authCode and its phone number into phone. Every other case, including a null
     * response, calls cb with false and the localized login error message read from the
     * application context.
     */
    private fun dispatchCredential(response: GetCredentialResponse?, cb: (Boolean, SdkAccountInfo) -> Unit) {
        val credential = response?.credential

        if (credential is CustomCredential) {
            if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val tokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    // 登陆成功
                    val accountInfo = SdkAccountInfo().apply {
                        this.authCode = tokenCredential.idToken
                        this.phone = tokenCredential.phoneNumber
                    }
                    cb(true, accountInfo)
                } catch (e: GoogleIdTokenParsingException) {
                    LoggerFactory.getLogger().e(TAG, "Received an invalid google id token response")
                    val accountInfo = SdkAccountInfo().apply {
                        this.errorMsg = CommonUtils.getAppContext().getString(StringRes.LOGIN_ERROR_MESSAGE)
                    }
                    cb(false, accountInfo)
                }
            } else {
                // Catch any unrecognized credential type here.
                LoggerFactory.getLogger().e(TAG, "Unexpected type of credential")
                val accountInfo = SdkAccountInfo().apply {
                    this.errorMsg = CommonUtils.getAppContext().getString(StringRes.LOGIN_ERROR_MESSAGE)
                }
                cb(false, accountInfo)
            }
        } else {
            // Catch any unrecognized credential type here.
            LoggerFactory.getLogger().e(TAG, "Unexpected type of credential")
            val accountInfo = SdkAccountInfo().apply {
                this.errorMsg = CommonUtils.getAppContext().getString(StringRes.LOGIN_ERROR_MESSAGE)
            }
            cb(false, accountInfo)
        }
    }

    /**
     * Does nothing when Play services is unavailable. Otherwise the clearing runs asynchronously
     * on AppScope, any exception is swallowed, and the caller is never told when or whether it
     * finished.
     */
    fun logoutClient() {
        if (isGooglePlayAvailable(CommonUtils.getAppContext())){
            AppScope.scope?.launch {
                try {
                    credentialManager?.clearCredentialState(ClearCredentialStateRequest())
                } catch (e: Exception) {
                    // do nothing
                }
            }
        }
    }
}
