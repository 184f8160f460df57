/*
 * Manages interstitial ads from three networks behind one static API. It picks the network by
 * comparing the name given to setNetwork with names that init loads from the "promotion"
 * preferences, so init and setNetwork must run before any load or show call. loadAndShow requests
 * an ad and shows it once loaded; preload only fetches one, which isPreloaded checks and
 * showPreloaded displays later. Each path keeps its own ad objects, and fromCallback tells
 * showInterstitial which set to use. Shows and clicks are counted per day under keys built from a
 * prefix, the dashless date and a slot name; showsToday and clicksToday read them back, and
 * shouldShow gates showing on a per-theme call counter. All state lives in static fields shared by
 * every caller.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class theta {
    /**
     * Application context of the latest init or showPreloaded activity; isPreloaded, showPreloaded
     * and showInterstitial use it for their toasts.
     */
    private static Context village;
    /**
     * Activity passed to the latest loadAndShow or preload. isPreloaded and showPreloaded compare
     * its class name with the caller's, and the ad callbacks and Unity shows run against it.
     */
    private static Activity sailors;
    /**
     * Activity passed to showPreloaded, from which the crack activity is started.
     */
    private static Activity yorker;
    /**
     * Handle to the "promotion" preferences file. Almost every method reassigns it from its own
     * activity before reading, and showInterstitial relies on whichever assignment came last.
     */
    private static SharedPreferences prefs;

    /**
     * Unity game id and placement split from the id given to loadAndShow; isPreloaded clears both.
     */
    public static String dayashankar = "";
    public static String follow = "";
    /**
     * Slot names. Both loaders set lastSlot; loadAndShow sets directSlot and preload sets
     * preloadSlot, and these two are used to credit clicks; the two show methods set shownSlot.
     */
    public static String lastSlot;
    public static String directSlot;
    public static String shownSlot;
    public static String preloadSlot;
    /**
     * Unity game id and placement split from the id given to preload; showInterstitial shows the
     * afforded placement for preloaded ads.
     */
    public static String fish = "";
    public static String afforded = "";
    /**
     * Lower-cased name from setNetwork, matched against admobNetwork, facebookNetwork and
     * unityNetwork.
     */
    private static String network;


    /**
     * The activity of the latest loadAndShow or preload, held as a Context; it is used for toasts
     * and for the Intent built in showLoaded.
     */
    private static Context future;
    /**
     * True when showLoaded ran from a load callback and false after showPreloaded;
     * showInterstitial uses it to choose the directly loaded ad over the preloaded one.
     */
    private static boolean fromCallback;
    /**
     * Read in init; handleResult acts only on results that carry this code.
     */
    private static int requestCode;
    /**
     * Filled by init. jealous is the empty string, used as the string default and as the dash
     * replacement; booty is the dash; trader is appended to error messages; the three network
     * names are matched against network. A null facebookNetwork means init has not yet loaded
     * them.
     */
    private static String jealous, facebookNetwork, booty, trader, unityNetwork, admobNetwork;
    /**
     * Fallback for the "backyard" preference when init parses requestCode.
     */
    private static String meetings;
    /**
     * Request reused for both AdMob load paths.
     */
    private static AdRequest inorganic;
    /**
     * AdMob ads: liking holds the one from preload, allocated the one from loadAndShow.
     */
    public static InterstitialAd liking;
    private static InterstitialAd allocated;
    /**
     * Facebook ads: conserved holds the one from loadAndShow, linkages the one from preload.
     */
    private static com.facebook.ads.InterstitialAd conserved;
    private static com.facebook.ads.InterstitialAd linkages;
    /**
     * Load requests since init reset it; isPreloaded reports false while it is zero.
     */
    private static int requestCount;

    /**
     * Lower-cases the name, while the stored names are compared with equals exactly as stored, so
     * they only match in lower case. A null name throws NullPointerException.
     */
    public static void setNetwork(String name) {
        network = name.toLowerCase();
    }

    /**
     * Updates the application context on every call but loads the configuration only while
     * facebookNetwork is still null. Later calls leave requestCount and the stored names
     * unchanged.
     */
    public static void init(Activity activity) {
        village = activity.getApplicationContext();
        if (facebookNetwork == null) {
            prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
            requestCount = 0;
            jealous = "";
            trader = prefs.getString("labs", jealous);
            meetings = prefs.getString("beneficial", jealous);
            facebookNetwork = prefs.getString("abhimani", jealous);
            admobNetwork = prefs.getString("additives", jealous);
            unityNetwork = prefs.getString("wilkes", jealous);
            // The "backyard" value, or meetings when that key is absent, must parse as an int;
            // otherwise parseInt throws NumberFormatException and booty stays unset.
            requestCode = Integer.parseInt(prefs.getString("backyard", meetings));
            booty = "-";
        }
    }

    /**
     * Returns today's show count for slot str from the key that the show methods increment:
     * "benin", then today's date text without dashes, then str. An absent key gives 0. booty must
     * already be set by init.
     */
    public  static long showsToday(Activity activity, String str ){
        // java.sql.Date prints yyyy-mm-dd, so with the dashes removed the key holds yyyymmdd in
        // the device time zone and the counts start fresh each day.
        String mydiff = "benin" + new Date(System.currentTimeMillis()).toString().replace(booty, jealous)+ str;

        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        return  Long.valueOf(prefs.getLong(mydiff, 0));
    }

    /**
     * Same as showsToday but reads the "consistent" click keys, which the click, leave-application
     * and Unity finish callbacks increment.
     */
    public static long clicksToday(Activity activity,String str ){
        String mydiff = "consistent" + new Date(System.currentTimeMillis()).toString().replace(booty, jealous)+ str;

        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        return  Long.valueOf(prefs.getLong(mydiff, 0));
    }


    /**
     * Counts a call for this theme and returns true once the count passes minCount and on every
     * interval-th call after that, provided the "lima" count for the theme is below dailyMax. With
     * minCount 2 and interval 3, calls 3, 6 and 9 return true and calls 1, 2, 4 and 5 return
     * false.
     */
    public  static Boolean shouldShow(Activity activity, String theme, Long minCount, Long interval, Long dailyMax){

        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String overall = "hotels"+ theme;
        // The counter is saved before the test, so every call counts, including calls that return
        // false.
        Long totalinter= Long.valueOf(prefs.getLong(overall,0))+1;

        editor.putLong(overall, totalinter);
        editor.apply();
        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        Long today = prefs.getLong("lima" + theme, 0);
        // interval must be nonzero, because a remainder by zero throws ArithmeticException; null
        // arguments fail when unboxed.
        Long prelaunch = (totalinter - minCount)-1;

        if (totalinter > minCount && prelaunch %interval==0 && today<dailyMax) {
            return true;
        }

        return false;
    }


    /**
     * Requests a fresh interstitial with id samyak1 from the selected network and shows it as soon
     * as it loads; launcha1 and himey reach showLoaded only on the AdMob path. directSlot is
     * shared, so callbacks credit clicks to the slot of the latest loadAndShow, which is not
     * necessarily this one.
     */
    public static void loadAndShow(final String samyak1, Activity activity, final Long launcha1, final String himey) {
        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        try {
            sailors = activity;
            future = activity;
            directSlot= himey;
            lastSlot=himey;
            // isPreloaded treats a zero count as nothing requested.
            requestCount++;


            // A network matching none of the three names falls through every branch, with no load
            // and no message.
            if (network.equals(admobNetwork)) {
                allocated = new InterstitialAd(sailors);
                allocated.setAdUnitId(samyak1);
                inorganic = new AdRequest.Builder().build();

                allocated.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (allocated != null) {
                            // Goes through showLoaded so the show is counted and the optional
                            // crack activity runs first; showLoaded also sets fromCallback, so
                            // showInterstitial picks this ad.
                            showLoaded(sailors, launcha1, himey);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Prints the error code plus the trader suffix. The toast appears only
                        // when the "mare" flag is set, as it does on every error path in this
                        // class.
                        System.out.println(errorCode+trader);
                        if(prefs.getBoolean("mare",false)) {
                            Toast.makeText(future, errorCode+trader, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Each click that leaves the app adds one to two daily click counters: one
                        // for directSlot and one for the slot name stored under "alberta".
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String overall = "consistent" + today.replace(booty, jealous)+ directSlot;
                        editor.putLong(overall, prefs.getLong(overall,0)+1);

                        overall = "consistent" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                        editor.putLong(overall, prefs.getLong(overall,0)+1);

                        editor.apply();
                        prefs = sailors.getSharedPreferences("promotion", Context.MODE_PRIVATE);


                    }

                    @Override
                    public void onAdOpened() {
                    }
                });

                // Loading is asynchronous; the listener above performs the show.
                allocated.loadAd(inorganic);

            } else if (network.equals(facebookNetwork)) {
                conserved = new com.facebook.ads.InterstitialAd(sailors, samyak1);
                conserved.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("mare",false)) {
                            Toast.makeText(future, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }


                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                        if (conserved != null) {
                            // Facebook ads are shown directly here, bypassing showLoaded, so no
                            // show is counted on this path.
                            conserved.show();

                            }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Increments the same two click counters as the AdMob path.
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String overall = "consistent" + today.replace(booty, jealous)+ directSlot;
                        editor.putLong(overall, prefs.getLong(overall,0)+1);

                        overall = "consistent" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                        editor.putLong(overall, prefs.getLong(overall,0)+1);

                        editor.apply();
                        prefs = sailors.getSharedPreferences("promotion", Context.MODE_PRIVATE);
                        // Ad click callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback

                    }
                });


                conserved.loadAd();
            } else if (network.equals(unityNetwork)) {
                // The id must split on "#" into exactly two parts, the game id and then the
                // placement; any other shape shows the "qayyam" message instead.
                String[] parts = samyak1.split("#");
                dayashankar = "";
                follow = "";
                if (parts.length == 2) {
                    dayashankar = parts[0];
                    follow = parts[1];
                    // A placement that is already ready is shown at once. Otherwise the SDK is
                    // initialised with the "mare" flag as test mode, and the listener shows the
                    // placement when it reports ready.
                    if (!UnityAds.isReady(follow)) {
                        UnityAds.initialize(sailors, dayashankar, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {


                                // Ready events for other placements are ignored.
                                if (s.equals(follow)) {
                                    UnityAds.show(sailors, follow);
                                }


                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Completed and errored plays both count as clicks; skipped plays
                                // count nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String overall = "consistent" + today.replace(booty, jealous)+ directSlot;
                                    editor.putLong(overall, prefs.getLong(overall,0)+1);

                                    overall = "consistent" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                                    editor.putLong(overall, prefs.getLong(overall,0)+1);

                                    editor.apply();
                                    prefs = sailors.getSharedPreferences("promotion", Context.MODE_PRIVATE);


                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String overall = "consistent" + today.replace(booty, jealous)+ directSlot;
                                    editor.putLong(overall, prefs.getLong(overall,0)+1);

                                    overall = "consistent" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                                    editor.putLong(overall, prefs.getLong(overall,0)+1);

                                    editor.apply();
                                    prefs = sailors.getSharedPreferences("promotion", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("mare",false)) {
                                    Toast.makeText(future, s, Toast.LENGTH_LONG).show();
                                }

                            }
                        }, prefs.getBoolean("mare",false));
                    } else {
                        UnityAds.show(sailors, follow);
                    }

                } else {
                    if(prefs.getBoolean("mare",false)) {
                        Toast.makeText(future, prefs.getString("qayyam", jealous), Toast.LENGTH_LONG).show();
                    }

                }


            }


        } catch (Exception e) {
            // Any exception, including a null network before setNetwork, is printed and optionally
            // toasted instead of propagating.
            System.out.println(e.getMessage());
            if(prefs.getBoolean("mare",false)) {
                Toast.makeText(future, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches an interstitial into the preload slots (liking, linkages, or the fish/afforded
     * placement) without showing it; isPreloaded and showPreloaded use it later. Clicks are
     * credited to preloadSlot, which the latest preload sets.
     */
    public static void preload(final String samyak1, Activity activity, final String himey) {
        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        try {
            sailors = activity;
            future = activity;
            preloadSlot=himey;
            lastSlot=himey;
            requestCount++;

            if (network.equals(admobNetwork)) {
                liking = new InterstitialAd(sailors);
                liking.setAdUnitId(samyak1);
                inorganic = new AdRequest.Builder().build();

                liking.setAdListener(new AdListener() {
                    // A loaded ad is only held here; it is displayed by showPreloaded.
                    @Override
                    public void onAdLoaded() {
                        // code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        Log.e("rohan", errorCode+trader);

                        if(prefs.getBoolean("mare",false)) {
                            Toast.makeText(future, errorCode+trader, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Increments the same two click counters as loadAndShow, keyed by
                        // preloadSlot.
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String overall = "consistent" + today.replace(booty, jealous)+ preloadSlot;
                        editor.putLong(overall, prefs.getLong(overall,0)+1);

                        overall = "consistent" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                        editor.putLong(overall, prefs.getLong(overall,0)+1);

                        editor.apply();
                        prefs = sailors.getSharedPreferences("promotion", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                    }
                });

                liking.loadAd(inorganic);
            } else if (network.equals(facebookNetwork)) {
                linkages = new com.facebook.ads.InterstitialAd(sailors, samyak1);

                linkages.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("rohan", adError.getErrorMessage()+trader);
                        if(prefs.getBoolean("mare",false)) {
                            Toast.makeText(future, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String overall = "consistent" + today.replace(booty, jealous)+ preloadSlot;
                        editor.putLong(overall, prefs.getLong(overall,0)+1);

                        overall = "consistent" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                        editor.putLong(overall, prefs.getLong(overall,0)+1);

                        editor.apply();
                        prefs = sailors.getSharedPreferences("promotion", Context.MODE_PRIVATE);
                        // Ad click callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });


                linkages.loadAd();
            } else if (network.equals(unityNetwork)) {
                // Uses the same id format as loadAndShow, but the parts go to fish and afforded.
                String[] parts = samyak1.split("#");
                fish = "";
                afforded = "";
                if (parts.length == 2) {
                    fish = parts[0];
                    afforded = parts[1];
                    // A placement that is not yet ready is left to the SDK to cache, because the
                    // ready callback shows nothing; a placement that is already ready needs no
                    // action.
                    if (!UnityAds.isReady(afforded)) {
                        UnityAds.initialize(sailors, fish, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {


                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // As in loadAndShow, completed and errored plays count as clicks
                                // and skipped plays do not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String overall = "consistent" + today.replace(booty, jealous)+ preloadSlot;
                                    editor.putLong(overall, prefs.getLong(overall,0)+1);

                                    overall = "consistent" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                                    editor.putLong(overall, prefs.getLong(overall,0)+1);

                                    editor.apply();
                                    prefs = sailors.getSharedPreferences("promotion", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String overall = "consistent" + today.replace(booty, jealous)+ preloadSlot;
                                    editor.putLong(overall, prefs.getLong(overall,0)+1);

                                    overall = "consistent" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                                    editor.putLong(overall, prefs.getLong(overall,0)+1);

                                    editor.apply();
                                    prefs = sailors.getSharedPreferences("promotion", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("mare",false)) {
                                    Toast.makeText(future, s, Toast.LENGTH_LONG).show();
                                }

                            }
                        },prefs.getBoolean("mare",false));

                    }

                }

            } else {
                // Unlike loadAndShow, an unrecognised network here shows the "qayyam" message.
                if(prefs.getBoolean("mare",false)) {
                    Toast.makeText(future, future.getSharedPreferences("promotion", Context.MODE_PRIVATE).getString("qayyam", jealous), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            // The message is printed to stdout and also logged as an error with the trader suffix.
            Log.e("rohan", e.getMessage()+trader);
            if(prefs.getBoolean("mare",false)) {
                Toast.makeText(future, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Reports whether a preloaded ad is ready for this activity. It needs a prior load request
     * from an activity of the same class, since the loaders store their activity in sailors, and
     * then asks the selected network's preload object. A missing object or any exception gives
     * false.
     */
    public static boolean isPreloaded(Activity activity) {

        if (sailors == null) {

            return false;
        }
        if(activity == null){
            return false;
        }
        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        // A caller of a different class from the loading activity gets false.
        if (!(sailors.getLocalClassName().equals(activity.getLocalClassName()))) {
            return false;
        }
        try {
            if (requestCount == 0) {
                return false;
            }
            if (network.equals(admobNetwork)) {
                if (liking == null) {
                    return false;
                }
                return liking.isLoaded();
            } else if (network.equals(facebookNetwork)) {

                if (linkages == null) {
                    return false;
                }
                return linkages.isAdLoaded();
            } else if (network.equals(unityNetwork)) {
                // The Unity branch clears the loadAndShow placement fields and checks only the
                // preload placement.
                dayashankar = "";
                follow = "";

                return UnityAds.isReady(afforded);

            } else {
                // For an unknown network it shows the optional "qayyam" message and returns false.
                if(prefs.getBoolean("mare",false)) {
                    Toast.makeText(village, prefs.getString("qayyam", jealous), Toast.LENGTH_LONG).show();
                }

                return false;
            }
        } catch (Exception e) {
            Log.e("rohan", e.getMessage()+trader);
            if(prefs.getBoolean("mare",false)) {
                Toast.makeText(village, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }


    /**
     * Counts a show for himey and for the "alberta" slot. With launch 0 it shows the preloaded ad
     * at once; otherwise it first starts the crack activity with launch as the "killer" extra and
     * leaves the show to handleResult. It expects an earlier load request; without one, sailors is
     * null and the exception path runs.
     */
    public static void showPreloaded(Activity activity, final long launch, final String himey) {
        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        // Makes showInterstitial choose the preloaded ad objects.
        fromCallback = false;
        try {
            yorker = activity;
            village=yorker.getApplicationContext();

            // A caller of a different class from the loading activity gets the "orgies" message,
            // and nothing is counted or shown.
            if (!(sailors.getLocalClassName().equals(yorker.getLocalClassName()))) {
                if(prefs.getBoolean("mare",false)) {
                    Toast.makeText(village, prefs.getString("orgies", jealous), Toast.LENGTH_LONG).show();
                }

                return;
            }
            shownSlot=himey;

            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            // This key matches the one showsToday reads, so these increments are what it returns.
            String overall = "benin" + today.replace(booty, jealous)+ himey;
            editor.putLong(overall, prefs.getLong(overall,0)+1);

            overall = "benin" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
            editor.putLong(overall, prefs.getLong(overall,0)+1);

            editor.apply();

            prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
            if (launch != 0) {
                Intent intenting = new Intent(village, crack.class);
                intenting.putExtra("killer", launch);
                intenting.putExtra("assistance",prefs.getString("assistance" , jealous));
                // The request code from init lets handleResult recognise the result of this
                // launch.
                yorker.startActivityForResult(intenting, requestCode);
            } else {
                showInterstitial();
            }
        } catch (Exception e) {
            Log.e("rohan", e.getMessage()+trader);
            if(prefs.getBoolean("mare",false)) {
                Toast.makeText(village, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }


    }


    /**
     * Counterpart of showPreloaded for ads loaded by loadAndShow: it counts the show the same way,
     * then either shows the directly loaded ad or starts crack first. It is called from the AdMob
     * load callback, so sailors and future are the loading activity.
     */
    public static void showLoaded(Activity activity, final long launch, final String himey) {
        prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        fromCallback = true;

        try {
            shownSlot=himey;

                SharedPreferences.Editor editor = prefs.edit();
                String today = new Date(System.currentTimeMillis()).toString();
                String overall = "benin" + today.replace(booty, jealous)+ himey;
                editor.putLong(overall, prefs.getLong(overall,0)+1);

                overall = "benin" + today.replace(booty, jealous)+  prefs.getString("alberta", jealous);;
                editor.putLong(overall, prefs.getLong(overall,0)+1);

                editor.apply();

            prefs = activity.getSharedPreferences("promotion", Context.MODE_PRIVATE);
            if (launch != 0) {
                // Copies "regularly" into "polymer" before the launch; showInterstitial later
                // overwrites "polymer" with the "subhang" value.
                prefs.edit().putString("polymer", prefs.getString("regularly", jealous)).apply();
                Intent intenting = new Intent(future, crack.class);
                intenting.putExtra("killer", launch);
                intenting.putExtra("assistance",prefs.getString("assistance" , jealous));
                sailors.startActivityForResult(intenting, requestCode);
            } else {
                showInterstitial();
            }
        } catch (Exception e) {
            Log.e("rohan", e.getMessage()+trader);
            if(prefs.getBoolean("mare",false)) {
                Toast.makeText(future, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Releases ads for the current network. AdMob references are set to null, Facebook ads get
     * destroy() but stay referenced, and Unity needs nothing. With network unset, nothing happens.
     */
    public static void destroyAds(Activity activity) {
        try {
            if (network != null) {
                if (network.equals(admobNetwork)) {
                    if (liking != null) {
                        liking = null;
                    }
                    if (allocated != null) {
                        allocated = null;
                    }
                } else if (network.equals(facebookNetwork)) {

                    if (linkages != null) {
                        linkages.destroy();
                    }
                    if (conserved != null) {
                        conserved.destroy();
                    }
                } else if (network.equals(unityNetwork)) {

                } else {
                    if(prefs.getBoolean("mare",false)) {
                        Toast.makeText(activity, prefs.getString("qayyam", jealous), Toast.LENGTH_LONG).show();
                    }

                }
            }
        } catch (Exception e) {
            Log.e("rohan", e.getMessage());
            if(prefs.getBoolean("mare",false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

     /**
      * Shows the pending interstitial only when the result carries the request code from init and
      * RESULT_OK; any other result, including a cancel, shows nothing. data is not read.
      */
     static void handleResult(int launchCode, int resultCode, Intent data) {

            if (launchCode == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    showInterstitial();

                }

            }

    }

    /**
     * Shows the ad chosen by network and fromCallback, first saving the "subhang" value under
     * "polymer". A missing ad object shows nothing, and Unity placements are shown without a
     * readiness check.
     */
    static void showInterstitial() {
        try {
            String himey=prefs.getString("subhang" , jealous);
            if (network.equals(admobNetwork)) {

               // When fromCallback is true it uses the loadAndShow ad (allocated, conserved or
               // follow); when false it uses the preloaded one (liking, linkages or afforded).
               if (fromCallback) {
                   if (allocated != null) {
                       prefs.edit().putString("polymer", himey).apply();
                       allocated.show();
                   }
               } else {
                   if (liking != null) {
                       prefs.edit().putString("polymer", himey).apply();
                       liking.show();
                   }
               }
            } else if (network.equals(facebookNetwork)) {
                if (fromCallback) {
                    if (conserved != null) {
                        prefs.edit().putString("polymer", himey).apply();
                        conserved.show();
                    }
                } else {
                    if (linkages != null) {
                        prefs.edit().putString("polymer", himey).apply();
                        linkages.show();
                    }
                }

            } else if (network.equals(unityNetwork)) {
                if (fromCallback) {
                    prefs.edit().putString("polymer", himey).apply();
                    UnityAds.show(sailors, follow);
                } else {
                    prefs.edit().putString("polymer", himey).apply();
                    UnityAds.show(sailors, afforded);
                }
            } else {
                if(prefs.getBoolean("mare",false)) {
                    Toast.makeText(village, prefs.getString("qayyam", jealous), Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {
            Log.e("rohan", e.getMessage());
            if(prefs.getBoolean("mare",false)) {
                Toast.makeText(village, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
