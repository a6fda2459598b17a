/*
 * Shows a one-time prompt asking the user to rate the app in the store, and keeps the answer in
 * the default shared preferences. rateDialogShowed shows the dialog only while the rated flag is
 * unset. Rate opens the store page for the app's own package and sets the flag. Cancel bumps a
 * stored cancel count and leaves the flag unset, so a later call can show the prompt again.
 */
package com.example.routerwifipassword;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class Rater {
    /**
     * Preference keys; changing either string hides previously stored values, so users who already
     * rated would see the prompt again.
     */
    private static final String KEY_RATED = "ratedaa";
    private static final String KEY_RATE_CNT = "rate_cntaa";

    public static boolean rateDialogShowed(final Context ctx) {
        boolean result = false;
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        boolean rated = prefs.getBoolean(KEY_RATED, false);
        if(!rated){
            String title = "Rate us in market";
            String message = "Dear users, If you like our app, please give us 5 stars. Your sustained support is the source of our improvement.";
            new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String pckg = ctx.getPackageName();
                    try {
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + pckg)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The flag is written even when no app handles the store link. Once it is
                    // stored, this method never shows the dialog again.
                    SharedPreferences.Editor pEditor = prefs.edit();
                    pEditor.putBoolean(KEY_RATED, true);
                    pEditor.commit();
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The count is read at click time, default 0, rather than when the dialog was
                    // built; a stored 2 becomes 3.
                    incrRateCnt(prefs, prefs.getInt(KEY_RATE_CNT, 0));
                }
            }).create().show();
            // True as soon as the dialog is shown, before the user answers; false means the rated
            // flag was already set and nothing was displayed.
            result = true;
        }
        return result;
    }

    private static void incrRateCnt(SharedPreferences prefs, int rateCnt) {
        SharedPreferences.Editor pEditor = prefs.edit();
        pEditor.putInt(KEY_RATE_CNT, rateCnt + 1);
        pEditor.commit();
    }
}
