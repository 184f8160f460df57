/*
 * Checks theta's gate helpers against prefs written directly: per-day show and click counts keyed
 * by placement, and the sequence shouldShow returns over repeated calls.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.prefs;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;

/** theta's gates: the daily view and click counts and shouldShow's pacing. */
@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    /**
     * java.sql.Date prints year-month-day in the default time zone; dropping the dashes gives the
     * eight-digit day part of the count keys.
     */
    private static String day(long millis) {
        return new Date(millis).toString().replace("-", "");
    }

    @Test
    public void dailyCountsReadOnlyTodaysKeyForThePlacement() throws Exception {
        Activity home = Start.launch();
        long now = System.currentTimeMillis();
        // Shows live under "benin" + day + placement and clicks under "consistent" + day +
        // placement. Yesterday's 7 and the other placement's 9 must not be counted.
        prefs().edit()
                .putLong("benin" + day(now) + "here", 3).putLong("benin" + day(now - 86_400_000L) + "here", 7)
                .putLong("consistent" + day(now) + "here", 2).putLong("consistent" + day(now) + "there", 9)
                .apply();
        assertEquals(3, theta.showsToday(home, "here"));
        assertEquals(2, theta.clicksToday(home, "here"));
        assertEquals(0, theta.showsToday(home, "there"));
    }

    @Test
    public void dhipinOpensPastTheFirstClicksEveryNthTimeBelowTheDailyDraw() throws Exception {
        Activity home = Start.launch();
        prefs().edit().putLong("limaplace", 4).apply();
        // With arguments 2, 3 and 5 and limaplace at 4, the third, sixth and ninth calls return
        // true. At 5, three calls all return false.
        assertEquals("..x..x..x", calls(home, 9));

        prefs().edit().putLong("limaplace", 5).apply();
        assertEquals("...", calls(home, 3));
    }

    /**
     * Writes x for true and a dot for false, one per call. Identical calls give different answers,
     * so each call depends on what earlier ones stored.
     */
    private static String calls(Activity home, int count) {
        StringBuilder opened = new StringBuilder();
        for (int call = 0; call < count; call++) {
            opened.append(theta.shouldShow(home, "place", 2L, 3L, 5L) ? "x" : ".");
        }
        return opened.toString();
    }
}
