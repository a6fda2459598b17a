// Stand-in for the StartApp ad SDK, which is not served: it shows no splash.
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;

public class StartAppAd {
    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }
}
