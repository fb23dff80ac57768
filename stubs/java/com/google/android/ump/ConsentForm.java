// Stand-in for Google's User Messaging Platform (com.google.android.ump), not served from Maven
// Central. Only the dismissal callback of a consent or privacy-options form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
