// Stand-in for the MobileCore ad SDK, which is not served: it shows no ad.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { INTERSTITIAL, NATIVE_ADS }

    /**
     * The body is empty here, whereas the real SDK starts its ad units at init.
     */
    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... units) {
    }

    public static void setNativeAdsBannerSupport(boolean support) {
    }

    /** Logs that an interstitial was asked for and confirms at once, so the caller goes on. */
    public static void showInterstitial(Activity activity, CallbackResponse callback) {
        Log.i("MobileCore", "interstitial asked for");
        if (callback != null) {
            callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
        }
    }
}
