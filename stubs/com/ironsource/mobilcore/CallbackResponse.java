// Stand-in for the MobileCore ad SDK's callback, which is not served.
package com.ironsource.mobilcore;

public interface CallbackResponse {
    enum TYPE { INTERSTITIAL_CLOSED }

    void onConfirmation(TYPE type);
}
