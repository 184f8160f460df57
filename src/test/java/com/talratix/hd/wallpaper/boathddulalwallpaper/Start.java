/*
 * Starts the app as Android does, with Robolectric as its host: resolves the launcher activity
 * from the manifest through the package manager, launches it and prints what its screen shows.
 * Run with: mvn -q test-compile exec:java
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Launches the manifest's launcher activity the way the home screen does. */
    static Activity launch() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).clearNextStartedActivities();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        settle(activity);
        return activity;
    }

    /** The "promotion" preferences that shelby loads the settings into. */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("promotion", Context.MODE_PRIVATE);
    }

    /** One setting, as shelby loaded it. */
    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** Lets the main thread and background work (the preview's decode) run until the preview shows. */
    static void settle(Activity activity) throws InterruptedException {
        ImageView preview = activity.findViewById(R.id.rivals);
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            if (preview == null || preview.getDrawable() != null) {
                return;
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void show() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getLocalClassName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof Gallery) {
            System.out.println("  gallery: " + ((Gallery) view).getCount() + " wallpapers, item "
                    + ((Gallery) view).getSelectedItemPosition() + " picked");
        } else if (view instanceof ImageView && view.getId() == R.id.rivals) {
            System.out.println("  preview: " + (((ImageView) view).getDrawable() != null
                    ? "shows the picked wallpaper" : "empty"));
        }
        if (view instanceof ViewGroup && !(view instanceof Gallery)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
