/*
 * Wraps two consent flows: the User Messaging Platform status check and ATSDK's GDPR dialog
 * followed by its init. requestConsent asks UMP for fresh consent info and tells the callback
 * whether privacy options are required and whether ads may be requested. showConsentAndInit shows
 * the ATSDK dialog and initializes the SDK once it is dismissed, keeping a process-wide flag so
 * later calls go straight to onComplete. isPrivacyOptionsRequired and showPrivacyOptions read and
 * show the UMP privacy options.
 */
package com.core.common.utils

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.secmtp.sdk.core.api.ATSDK
import app.log2.LogFacade

object GdprConsentManager {

    /**
     * Volatile so a value set in the dialog callback is seen by calls on other threads; it becomes
     * true only after that callback has run ATSDK.init.
     */
    @Volatile
    private var initialized = false

    fun requestConsent(activity: Activity, callback: ((Boolean, Boolean) -> Unit)?) {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { onRequirementChecked(consentInformation, callback) },
            { error -> onRequirementCheckFailed(callback, error) }
        )
    }

    private fun onRequirementChecked(
        consentInformation: ConsentInformation,
        callback: ((Boolean, Boolean) -> Unit)?
    ) {
        val shouldRequest =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        val canRequestAds = consentInformation.canRequestAds()
        LogFacade.info(
            "GdprConsentManager",
            "GDPR requirement check: isRequired=$shouldRequest, canRequestAds=$canRequestAds"
        )
        callback?.invoke(shouldRequest, canRequestAds)
    }

    private fun onRequirementCheckFailed(callback: ((Boolean, Boolean) -> Unit)?, error: FormError) {
        LogFacade.warn("GdprConsentManager", "GDPR requirement check failed: ${error.message}")
        // A failed check is reported as not required with ads allowed, so callers carry on as if
        // no privacy options were needed.
        callback?.invoke(false, true)
    }

    fun showConsentAndInit(activity: Activity, appId: String, appKey: String, onComplete: (() -> Unit)?) {
        if (initialized) {
            LogFacade.info("GdprConsentManager", "TopOn SDK already initialized, skipping...")
            onComplete?.invoke()
            return
        }

        LogFacade.info("GdprConsentManager", "Showing GDPR consent dialog...")

        ATSDK.showGDPRConsentDialog(activity) { consentInfo ->
            LogFacade.info("GdprConsentManager", "GDPR consent dialog dismissed, consent info: $consentInfo")
            ATSDK.init(activity, appId, appKey)
            initialized = true
            LogFacade.info("GdprConsentManager", "TopOn SDK initialized after GDPR consent")
            onComplete?.invoke()
        }
    }

    fun isPrivacyOptionsRequired(context: Context): Boolean {
        // Reads the status UMP kept from its last update, such as one started by requestConsent,
        // without sending a new request.
        return UserMessagingPlatform.getConsentInformation(context).privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    fun showPrivacyOptions(activity: Activity, onResult: ((String?) -> Unit)?) {
        LogFacade.info("GdprConsentManager", "Showing privacy options form...")
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            if (formError != null) {
                LogFacade.warn("GdprConsentManager", "Privacy options form error: ${formError.message}")
                onResult?.invoke(formError.message)
            } else {
                LogFacade.info("GdprConsentManager", "Privacy settings updated successfully")
                onResult?.invoke(null)
            }
        }
    }
}
