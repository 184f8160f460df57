/*
 * Publishes configs at version 7 through RemoteConfigTest's helpers and relaunches so the gallery
 * reads them. It then checks theta's interstitials: the crack countdown and its result, an
 * immediate show with no countdown, preload slots as screens change, and a toast for an unknown
 * network. Progress is read from theta's daily counts, its static slots and the polymer setting.
 * Each test launches once before publishing, because configRef builds its path from settings.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import static android.os.Looper.getMainLooper;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.RemoteConfigTest.adCountdown;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.RemoteConfigTest.publish;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.RemoteConfigTest.remoteConfig;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job 11: theta's interstitials on the three networks, and the countdown screen before them. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialsTest {

    @After
    public void emptyTheDatabase() {
        RemoteConfigTest.configRef().setValue(null);
    }

    @Test
    public void admobInterstitialShowsOnceTheCountdownEnds() throws Exception {
        Start.launch();
        publish(7, remoteConfig(RemoteConfigTest.OPEN_GATE));
        Activity home = Start.launch();
        // The relaunch counts one pagina show and queues crack, and polymer reads regularly before
        // that screen runs.
        assertEquals(1, theta.showsToday(home, setting("pagina")));
        ShadowActivity.IntentForResult countdown = adCountdown(home);
        assertEquals(setting("regularly"), setting("polymer"));

        Activity screen = Robolectric.buildActivity(crack.class, countdown.intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The message is the first child of the layout placed in the content root.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(setting("followed"), message.getText().toString());
        // OPEN_GATE's countdown field is 1000, so the screen is open at 900 ms and finishes after
        // 100 ms more, with RESULT_OK and the extending extra.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(screen.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(setting("extending")));

        // Handing that result back to the gallery moves polymer to subhang.
        shadowOf(home).receiveResult(countdown.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(setting("subhang"), setting("polymer"));
    }

    @Test
    public void countdownWithoutADelayStays() {
        // Started with a bare intent, crack stays open even after a simulated minute.
        Activity screen = Robolectric.buildActivity(crack.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unityShowsAtOnceAndAPreloadedOneOnTheGalleryScrollCount() throws Exception {
        Start.launch();
        // With a countdown field of 0, the first gate shows without crack and counts one pagina
        // click. references22 holds the gate that the gallery's item views reach.
        filter config = remoteConfig("5,0,5,0,1,1000,unity,game#first");
        config.references22 = "5,0,5,0,1,1000,unity,game#later";
        publish(7, config);
        Activity home = Start.launch();
        assertEquals(1, theta.clicksToday(home, setting("pagina")));
        assertEquals(setting("fairview"), setting("polymer"));

        Gallery gallery = home.findViewById(R.id.defenders);
        // Ten getView calls for position 0 leave polymer at subhang and count one vyasa show.
        for (int i = 0; i < 10; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(setting("subhang"), setting("polymer"));
        assertEquals(1, theta.showsToday(home, setting("vyasa")));

        // A further launch adds exactly one pagina click to the count taken here.
        long shown = theta.clicksToday(home, setting("pagina"));
        Start.launch();
        assertEquals(shown + 1, theta.clicksToday(home, setting("pagina")));
    }

    @Test
    public void comingBackToTheGalleryPreloadsForItAgain() throws Exception {
        Start.launch();
        // An empty first gate string parses to all-zero limits; only the two later gates carry
        // units.
        filter config = remoteConfig("");
        config.references22 = "5,0,5,0,1,1000,admob,unit-2";
        config.references32 = "5,0,5,0,1,1000,admob,unit-3";
        publish(7, config);
        // The controller keeps the gallery so it can be paused and resumed. preloadSlot goes from
        // vyasa to originally while clan is open, and back on resume.
        ActivityController<shelby> home = Robolectric.buildActivity(shelby.class).setup();
        assertEquals(setting("vyasa"), theta.preloadSlot);

        home.get().findViewById(R.id.orgy).performClick();
        home.pause();
        Robolectric.buildActivity(clan.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        assertEquals(setting("originally"), theta.preloadSlot);

        home.resume();
        assertEquals(setting("vyasa"), theta.preloadSlot);
    }

    @Test
    public void diagnosticsToastAnUnknownNetworkEachTimeTheGalleryComesBack() throws Exception {
        Start.launch();
        filter config = remoteConfig("");
        config.genomic = setting("floral");
        config.references22 = "3,0,3,0,1,1000,nosuchnet,x";
        publish(7, config);
        Activity home = Start.launch();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (int i = 0; i < 2; i++) {
            // Resetting the toast record each round means the qayyam toast must come from that
            // round's pause and resume.
            ShadowToast.reset();
            host.callActivityOnPause(home);
            host.callActivityOnResume(home);
            assertEquals(setting("qayyam"), ShadowToast.getTextOfLatestToast());
        }
        // The unknown network neither closes the gallery nor removes its view.
        assertFalse(home.isFinishing());
        assertNotNull(home.findViewById(R.id.defenders));
    }
}
