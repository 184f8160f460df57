/*
 * Opens the clan prompt the way the gallery does, by setting a wallpaper. It then checks the
 * prompt's texts, how the second button hides and the first recentres, where each first-button
 * click leads, the second button's gate, and whether the screen stays when it comes back. Each
 * prompt() call sets the wallpaper again, so counters in prefs grow and later prompts in a test
 * see earlier ones. Configs go in locally through useLocalConfig or into the database, which
 * @After empties.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import static com.talratix.hd.wallpaper.boathddulalwallpaper.RemoteConfigTest.remoteConfig;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.RemoteConfigTest.useLocalConfig;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.prefs;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 7, 8, 9 and 12: the prompt screen clan, its buttons and its return markers. */
@RunWith(RobolectricTestRunner.class)
public class PromptTest {

    @After
    public void emptyTheDatabase() {
        RemoteConfigTest.configRef().setValue(null);
    }

    /** Sets the wallpaper in the gallery, which opens the prompt. */
    private static ActivityController<clan> prompt(Activity home) {
        // Clears started intents so the one taken below comes from this click, not from the launch
        // or an earlier prompt.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.orgy).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(clan.class.getName(), next.getComponent().getClassName());
        // Returns the controller so callers can pause and resume the screen.
        return Robolectric.buildActivity(clan.class, next).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void promptShowsItsTextsAndTheRatingBranchHidesTheSecondButtonByViewCount() throws Exception {
        Activity home = Start.launch();
        clan first = prompt(home).get();
        assertEquals(setting("abhra"), text(first, R.id.faint));
        assertEquals(setting("fedex"), text(first, R.id.creative));
        assertEquals(setting("empty"), text(first, R.id.polishing));
        assertEquals(setting("festival"), text(first, R.id.declaring));
        // On the first prompt the interior view and second button both show, and deemed closes it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.interior).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.creative).getVisibility());
        first.findViewById(R.id.deemed).performClick();
        assertTrue(first.isFinishing());

        clan second = prompt(home).get();
        // On the second prompt the second button is gone and faint drops its right alignment to
        // sit centred. talib has counted that one hide.
        assertEquals(View.GONE, second.findViewById(R.id.creative).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) second.findViewById(R.id.faint).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("talib", 0));
    }

    @Test
    public void ratingRuleFollowsTheConfigTheCountsAndTheFiveHideLimit() throws Exception {
        Activity home = Start.launch();
        filter config = remoteConfig("");
        // With suketu differing from the verifying setting, the second prompt keeps its button.
        // The first prompt() call only advances the counts.
        config.suketu = setting("verifying") + "-other";
        useLocalConfig(config);
        prompt(home);
        assertEquals(View.VISIBLE, prompt(home).get().findViewById(R.id.creative).getVisibility());

        // quest at 10 and nation at 6 hide the button again under this config.
        prefs().edit().putLong("quest", 10).putLong("nation", 6).apply();
        assertEquals(View.GONE, prompt(home).get().findViewById(R.id.creative).getVisibility());

        // At talib 5 the interior view is gone and polishing shows the formed text.
        prefs().edit().putLong("talib", 5).apply();
        clan limited = prompt(home).get();
        assertEquals(View.GONE, limited.findViewById(R.id.interior).getVisibility());
        assertEquals(setting("formed"), text(limited, R.id.polishing));
    }

    @Test
    public void firstButtonRatesInTheStoreAppThenOpensThePromoLinkOrMoreApps() throws Exception {
        Activity home = Start.launch();
        // A store activity registered for the variety package, filtered on ACTION_VIEW with the
        // chellamani link's scheme, lets the rate intent resolve to it.
        ComponentName store = new ComponentName(setting("variety"), "Store");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme(android.net.Uri.parse(setting("chellamani")).getScheme());
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(store, market);

        clan first = prompt(home).get();
        first.findViewById(R.id.faint).performClick();
        // First click: the rate link targets that store explicitly with the package name appended,
        // and queer counts 1.
        Intent rate = shadowOf(first).getNextStartedActivity();
        assertEquals(store, rate.getComponent());
        assertEquals(setting("chellamani") + home.getPackageName(), rate.getDataString());
        assertEquals(1, prefs().getLong("queer", 0));

        clan second = prompt(home).get();
        second.findViewById(R.id.faint).performClick();
        Intent promo = shadowOf(second).getNextStartedActivity();
        // Second click opens the limiting+patrick link with the flag bits parsed from enjoys set,
        // and polymer reads embroidery.
        assertEquals(setting("limiting") + setting("patrick"), promo.getDataString());
        assertEquals(Integer.parseInt(setting("enjoys")), promo.getFlags() & Integer.parseInt(setting("enjoys")));
        assertEquals(setting("embroidery"), setting("polymer"));

        clan third = prompt(home).get();
        third.findViewById(R.id.faint).performClick();
        // Third click opens the ears screen.
        assertEquals(ears.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterRatingNoGateShowsAds() throws Exception {
        Activity home = Start.launch();
        // Once rated, a later prompt starts no countdown even with an open gate stored in
        // references31.
        prompt(home).get().findViewById(R.id.faint).performClick();
        filter config = remoteConfig("");
        config.references31 = RemoteConfigTest.OPEN_GATE;
        useLocalConfig(config);
        clan again = prompt(home).get();
        assertNull(RemoteConfigTest.adCountdown(again));
    }

    @Test
    public void secondButtonShowsALoadedInterstitialWhenItsGatePassesElseFinishes() throws Exception {
        Activity home = Start.launch();
        clan plain = prompt(home).get();
        // With no gate behind it, the second button just closes the prompt.
        plain.findViewById(R.id.creative).performClick();
        assertTrue(plain.isFinishing());

        filter config = remoteConfig("");
        // With a countdown-0 gate in references32, the click keeps the prompt open and moves
        // polymer to subhang.
        config.references32 = "5,0,5,0,1,1000,facebook,placement";
        useLocalConfig(config);
        clan gated = prompt(home).get();
        gated.findViewById(R.id.creative).performClick();
        assertFalse(gated.isFinishing());
        assertEquals(setting("subhang"), setting("polymer"));
    }

    @Test
    public void comingBackStaysOnlyFromAKnownFlow() throws Exception {
        Activity home = Start.launch();
        ActivityController<clan> controller = prompt(home);
        String[] staying = {setting("regularly"), setting("champagne")};
        for (String marker : staying) {
            prefs().edit().putString("polymer", marker).apply();
            controller.pause().resume();
            // The marker is the assertion message, so a failure names the marker that closed the
            // screen.
            assertFalse(marker, controller.get().isFinishing());
        }
        // Under subhang the outcome turns on theta.shownSlot: idea keeps the prompt open, and
        // originally finishes it.
        theta.shownSlot = setting("idea");
        prefs().edit().putString("polymer", setting("subhang")).apply();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        theta.shownSlot = setting("originally");
        prefs().edit().putString("polymer", setting("subhang")).apply();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        ActivityController<clan> other = prompt(home);
        // A fresh prompt resumed under acre finishes.
        prefs().edit().putString("polymer", setting("acre")).apply();
        other.pause().resume();
        assertTrue(other.get().isFinishing());
    }
}
