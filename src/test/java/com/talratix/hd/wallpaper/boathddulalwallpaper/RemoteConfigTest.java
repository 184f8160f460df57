/*
 * Tests the launch-time config version check against the database and holds helpers the other test
 * classes share. publish wraps a filter config and a version in a philippine at configRef.
 * useLocalConfig stores a config as JSON under the columnists pref, and read pulls a value back by
 * idling the main looper. adCountdown drains the started-for-result queue to find the crack
 * countdown an open gate starts. bamboo holds the stored version, and required() is the version
 * the app publishes to an empty node.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import static android.os.Looper.getMainLooper;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.prefs;
import static com.talratix.hd.wallpaper.boathddulalwallpaper.Start.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 6: the config version read on launch, against the database replacement. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /** maxShows, countdown, maxClicks, minCount, interval, dailyMax, network, unit: an open gate. */
    static final String OPEN_GATE = "5,1000,5,0,1,1000,admob,unit-1";

    /**
     * The path joins two settings; every test here launches before first using it.
     */
    static DatabaseReference configRef() {
        return FirebaseDatabase.getInstance().getReference(
                setting("subscriber") + setting("starch"));
    }

    static filter remoteConfig(String references21) {
        // Each call parses a fresh copy of the local config, so callers may change fields freely;
        // only references21 and sadiq are overwritten.
        filter config = new Gson().fromJson(setting("columnists"), filter.class);
        config.references21 = references21;
        config.sadiq = "remote";
        return config;
    }

    /** Stores a config as the local one that the gates read. */
    static void useLocalConfig(filter config) {
        prefs().edit().putString("columnists", new Gson().toJson(config)).apply();
    }

    static void publish(long version, filter config) {
        // The version goes in walmart and the config in shravankumar, written at the node itself
        // so the old contents are replaced.
        philippine state = new philippine();
        state.walmart = version;
        state.shravankumar = config;
        configRef().setValue(state);
    }

    private static <T> T read(DatabaseReference ref, Class<T> type) {
        // A one-element array lets the listener hand its value out. Idling runs the callback
        // before returning; a cancel or an absent value leaves null.
        final Object[] value = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return type.cast(value[0]);
    }

    /** The countdown that the first gate's interstitial starts, if any. */
    static ShadowActivity.IntentForResult adCountdown(Activity activity) {
        ShadowActivity.IntentForResult started;
        do {
            // Skips entries until one targets crack, and returns null once the queue is empty.
            // Skipped entries are consumed, so a second call starts after them.
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && !new ComponentName(activity, crack.class).equals(started.intent.getComponent()));
        return started;
    }

    @After
    public void emptyTheDatabase() {
        configRef().setValue(null);
    }

    private static long required() {
        // Throws NumberFormatException unless the tourists setting is a whole number.
        return Long.parseLong(setting("tourists"));
    }

    @Test
    public void noConfigThereItPublishesTheLocalOne() throws Exception {
        Start.launch();
        // With the node cleared, the second launch publishes required() as the version and the
        // local config's JSON.
        configRef().setValue(null);
        Start.launch();
        assertEquals(Long.valueOf(required()), read(configRef().child("walmart"), Long.class));
        assertEquals(setting("columnists"),
                new Gson().toJson(read(configRef(), philippine.class).shravankumar));
    }

    @Test
    public void sameVersionKeepsTheLocalConfig() throws Exception {
        Start.launch();
        String local = setting("columnists");
        // A remote open gate at the same version is ignored: the local config stays and no
        // countdown starts.
        publish(required(), remoteConfig(OPEN_GATE));
        Activity home = Start.launch();
        assertEquals(local, setting("columnists"));
        assertNull(adCountdown(home));
    }

    @Test
    public void otherVersionFetchesTheRemoteConfigAndRunsTheGates() throws Exception {
        Start.launch();
        filter remote = remoteConfig(OPEN_GATE);
        publish(7, remote);
        Activity home = Start.launch();
        // Version 7 differs, so the remote JSON replaces the local config, bamboo becomes 7, and
        // the open gate starts crack.
        assertEquals(new Gson().toJson(remote), setting("columnists"));
        assertEquals(7, prefs().getLong("bamboo", 0));
        assertEquals(crack.class.getName(), adCountdown(home).intent.getComponent().getClassName());
    }

    @Test
    public void version999KeepsALocalConfigThatIsNewEnough() throws Exception {
        Start.launch();
        String local = setting("columnists");
        filter remote = remoteConfig(OPEN_GATE);
        publish(999, remote);
        // Version 999 is ignored while bamboo holds what the first launch stored. Setting bamboo
        // to required() - 1 makes the same publish fetch the remote config and store 999.
        Start.launch();
        assertEquals(local, setting("columnists"));

        prefs().edit().putLong("bamboo", required() - 1).apply();
        Start.launch();
        assertEquals(new Gson().toJson(remote), setting("columnists"));
        assertEquals(999, prefs().getLong("bamboo", 0));
    }

    @Test
    public void offlineRunsTheGatesOnALocalConfigOnlyWhenNewEnough() throws Exception {
        Start.launch();
        useLocalConfig(remoteConfig(OPEN_GATE));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the local open gate still starts a countdown, but not once
        // bamboo is one below required().
        shadowOf(network).setActiveNetworkInfo(null);
        assertNotNull(adCountdown(Start.launch()));

        prefs().edit().putLong("bamboo", required() - 1).apply();
        assertNull(adCountdown(Start.launch()));
    }
}
