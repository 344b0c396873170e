/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not on Maven
 * Central. Consent is not required here: the update succeeds, no form shows, ads may be requested.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
