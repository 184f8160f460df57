/*
 * Opens the ears screen directly from a launched gallery and checks its heading and the polymer
 * setting, then its eight entries, share menu item and close button. The four arrays are parallel:
 * index i names one entry's image view, title view, title key and link key. They must keep the
 * same length and order.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the more-apps screen ears, as clan's first button opens it. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void moreAppsListsEightEntriesOpensTheirLinksClosesAndShares() throws Exception {
        Activity home = Start.launch();
        Activity screen = Robolectric.buildActivity(ears.class, new Intent(home, ears.class)).setup().get();
        assertEquals(setting("jagadayu"), ((TextView) screen.findViewById(R.id.appealed)).getText().toString());
        assertEquals(setting("acre"), setting("polymer"));

        int[] images = {R.id.idiots, R.id.somdev, R.id.ivoire, R.id.mayer, R.id.inesh, R.id.arka, R.id.vanderbilt, R.id.speed};
        int[] titles = {R.id.remarks, R.id.damian, R.id.jaigopal, R.id.outerwear, R.id.stripped, R.id.barbie, R.id.extreme, R.id.edited};
        String[] titleKeys = {"kaiser", "relates", "estate", "backstreet", "pharma", "damp", "shaker", "parasmani"};
        String[] appKeys = {"percentile", "minus", "kenneth", "newton", "lingerie", "ifdef", "flavored", "dice"};
        for (int i = 0; i < images.length; i++) {
            assertEquals(setting(titleKeys[i]), ((TextView) screen.findViewById(titles[i])).getText().toString());
            // Each image click queues an ACTION_VIEW whose data is the structures setting followed
            // by that entry's app setting.
            screen.findViewById(images[i]).performClick();
            Intent link = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(setting("structures") + setting(appKeys[i]), link.getDataString());
        }

        // Share sends the structures setting plus this package's name as text, with the leading
        // setting as its type.
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(setting("structures") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("leading"), share.getType());

        // mammalian closes the screen.
        screen.findViewById(R.id.mammalian).performClick();
        assertTrue(screen.isFinishing());
    }
}
