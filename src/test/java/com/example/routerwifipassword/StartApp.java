/*
 * Runs the app off a device as a single Robolectric test: it gets the launcher activity from the
 * package manager and starts it through its full lifecycle. It then prints each make its list
 * adapter holds and draws the window into a PNG. NATIVE graphics mode is what makes the drawing
 * produce real pixels.
 */
package com.example.routerwifipassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the activity that the manifest names as launcher, prints the makes that
 * its list shows and saves a screenshot to target/screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Starting the class that the launch intent names means a manifest change is picked up
        // with no edit here.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The cast assumes the launcher is RouterListActivity; any other launcher throws
        // ClassCastException here.
        ListAdapter makes = ((RouterListFragment) ((RouterListActivity) activity)
                .getSupportFragmentManager().findFragmentById(us.fendarel.wifi.password.listing.R.id.router_list))
                .getListAdapter();
        for (int i = 0; i < makes.getCount(); i++) {
            System.out.println(makes.getItem(i));
        }
        View screen = activity.getWindow().getDecorView();
        // The width and height come from the decor view, which setup() has already measured and
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
