/*
 * Launches the gallery screen through Start.launch and checks its jobs: the first-launch settings
 * and counters, the large preview, setting the system wallpaper, saving a copy into Downloads
 * behind the storage permission, and sharing through a content URI. Image checks compare single
 * pixels, each against the decoded wallpaper resource's corner. Counters are read back from
 * prefs() by key. Screens that the buttons start are taken from the activity shadow's queue and
 * built as clan by openNext.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.prefs;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

    /**
     * Reads the centre pixel of the bitmap behind the large preview. It throws if the view holds
     * no drawable or a non-bitmap one, so a missing preview fails the test rather than passing.
     */
    private static int previewColour(Activity activity) {
        ImageView preview = activity.findViewById(R.id.rivals);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /**
     * Turns the name at position in the outrageous array into an id of the resource type named by
     * setting("durban") in this package. It then decodes that resource and returns its top-left
     * pixel.
     */
    private static int wallpaperColour(Activity activity, int position) {
        String name = activity.getResources().getStringArray(R.array.outrageous)[position];
        int id = activity.getResources().getIdentifier(name, setting("durban"), activity.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), id);
        return bitmap.getPixel(0, 0);
    }

    /**
     * The Downloads file name for the first wallpaper: two settings before its array name and two
     * after.
     */
    private static String savedName(Activity activity) {
        return setting("frogs") + setting("napa") + activity.getResources().getStringArray(R.array.outrageous)[0]
                + setting("mistake") + setting("technique");
    }

    /**
     * Fails if the activity started nothing; otherwise builds and fully sets up a clan screen from
     * the queued intent.
     */
    private static Activity openNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(clan.class, next).setup().get();
    }

    @Test
    public void launchLoadsSettingsAndShowsTheFirstWallpaperLarge() throws Exception {
        Activity activity = Start.launch();
        assertTrue(activity instanceof shelby);
        // After one launch, polymer matches fairview, followed matches assistance, and the
        // upgrades counter is 1.
        assertEquals(setting("fairview"), setting("polymer"));
        assertEquals(1, prefs().getLong("upgrades", 0));
        assertEquals(setting("followed"), setting("assistance"));
        Gallery gallery = activity.findViewById(R.id.defenders);
        assertEquals(activity.getResources().getStringArray(R.array.duties).length, gallery.getCount());
        assertEquals(wallpaperColour(activity, 0), previewColour(activity));
    }

    @Test
    public void pickingAnotherWallpaperShowsItLarge() throws Exception {
        Activity activity = Start.launch();
        Gallery gallery = activity.findViewById(R.id.defenders);
        gallery.setSelection(2);
        ((ImageView) activity.findViewById(R.id.rivals)).setImageDrawable(null);
        Start.settle(activity);
        assertEquals(wallpaperColour(activity, 2), previewColour(activity));
    }

    @Test
    public void setWallpaperAppliesItCountsItAndOpensThePrompt() throws Exception {
        Activity activity = Start.launch();
        activity.findViewById(R.id.orgy).performClick();
        // The shadow wallpaper manager keeps the bitmap set for the system screen, so its corner
        // pixel shows which wallpaper was applied.
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(wallpaperColour(activity, 0), set.getPixel(0, 0));
        // One set raises both the wicker and quest counters to 1.
        assertEquals(1, prefs().getLong("wicker", 0));
        assertEquals(1, prefs().getLong("quest", 0));
        Activity prompt = openNext(activity);
        assertEquals(setting("fantasies"),
                ((TextView) prompt.findViewById(R.id.timing)).getText().toString());
    }

    @Test
    public void saveAsksForStorageThenCopiesTheWallpaperIntoDownloads() throws Exception {
        Activity activity = Start.launch();
        activity.findViewById(R.id.message).performClick();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity).getNextStartedActivity(); // the permission dialog
        // Past the dialog intent nothing is queued, so no prompt opens before an answer; a denial
        // below starts nothing either.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        String name = savedName(activity);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // Once granted, the copy exists under savedName and decodes to the first wallpaper, and
        // both rockport and nation reach 1.
        assertTrue(saved.exists());
        assertEquals(wallpaperColour(activity, 0), BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));
        assertEquals(1, prefs().getLong("rockport", 0));
        assertEquals(1, prefs().getLong("nation", 0));
        Activity prompt = openNext(activity);
        assertEquals(setting("domain") + name,
                ((TextView) prompt.findViewById(R.id.timing)).getText().toString());

        // A second save with the permission held leaves the file's length unchanged.
        long length = saved.length();
        activity.findViewById(R.id.message).performClick();
        assertEquals(length, saved.length());
    }

    @Test
    public void saveThatCannotWriteOpensNoPromptAndCountsNothing() throws Exception {
        Activity activity = Start.launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A directory made at the exact target path blocks the file write. mkdirs returns true
        // only if it created the path, so the path did not exist before.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                savedName(activity)).mkdirs());
        activity.findViewById(R.id.message).performClick();
        // Storage is already granted, so no dialog is queued; a null here means no prompt opened,
        // and rockport stays 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, prefs().getLong("rockport", 0));
    }

    @Test
    public void shareSendsThePickedWallpaperThroughTheFileProvider() throws Exception {
        Activity activity = Start.launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.unreal).performClick();
        // The chooser wraps an ACTION_SEND whose stream and data are the same URI, whose authority
        // is the package name and whose type is PNG. Decoding that URI through the content
        // resolver must give the first wallpaper.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName(), uri.getAuthority());
        assertEquals(uri, send.getData());
        assertEquals("image/png", send.getType());
        Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        assertEquals(wallpaperColour(activity, 0), shared.getPixel(0, 0));
    }
}
