// Stand-in for the consent SDK's ConsentInformation (only its update listener), which no registry here serves.
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
