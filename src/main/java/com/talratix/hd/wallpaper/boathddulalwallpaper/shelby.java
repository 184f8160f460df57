/*
 * Shows a horizontal gallery of bundled images with a large preview, and lets the user set the
 * selected image as the wallpaper, save it to the Downloads folder or share it through a chooser.
 * On creation it decodes key/value settings from an XOR-hex-encoded raw resource into the
 * "promotion" shared preferences, which every later step reads for keys, path pieces, limits and
 * counters. A config object is kept as JSON under "columnists" with its version under "bamboo".
 * When online, that version is compared with the one in Firebase Realtime Database, and a
 * differing remote object replaces the local copy before checkAndRunActions runs.
 * checkAndRunActions, tryShowFeature, onResume and the gallery adapter use the parsed config and
 * theta's calls to preload or show ad units within per-day limits, while PreviewLoadTask decodes
 * preview bitmaps off the UI thread.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own gallery selection listener and its own click listener for the three
 * action buttons.
 */
public class shelby extends Activity
        implements
        AdapterView.OnItemSelectedListener,
        View.OnClickListener {

    /**
     * The gallery is bound to ImageAdapter in setupViews, and its selected position indexes both
     * id lists for every action.
     */
    private Gallery gallery;
    private ImageView previewView;
    /**
     * Owned by the activity: PreviewLoadTask recycles the previous bitmap before it stores a newly
     * decoded one here.
     */
    private Bitmap currentBitmap;
    /**
     * The decode currently in flight, or null after a successful one; it is cancelled on a new
     * selection and in onDestroy.
     */
    private PreviewLoadTask loadTask;
    /**
     * Parallel lists filled by collectResourceIds from two string arrays, so index i in each
     * should name the same picture.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> rawImageIds;


    /**
     * Values read from preferences in onCreate. pageValue and vyasaValue name the two theta slots,
     * and several of these values also suffix the "lima" keys written at startup.
     */
    String pageValue;
    String vyasaValue;
    String takenValue;
    String champagneValue;
    String labsValue;
    String fireplaceValue;
    String banningValue;
    FirebaseDatabase database;
    String advertiserValue;
    /**
     * Firebase path prefix; it is joined with the "starch" preference to form the node that holds
     * the shared config and its "walmart" version child.
     */
    String databasePrefix;
     String acreValue;
     String etiologyValue;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult ignores the code and relies on
     * pendingAction instead.
     */
    int permissionRequestCode;
    String ideaValue;
    String originallyValue;
    String lakersValue;

    SharedPreferences.Editor editor;
    String fairviewValue,verifyingValue;
    String fallbackText;
    String lethalValue,lakshmibantaValue;
    String napaValue,wantsValue,analogyValue,coloringValue,lisaValue,mistakeValue,techniqueValue,specifiesValue,resourceType,chooserTitle,emptyString;
    String subhangValue, regimesValue;
    long cocaTimestamp;
    private DatabaseReference versionRef;
    /**
     * Boxed because the Firebase read can return null; comparisons go through longValue or
     * auto-unboxing.
     */
    Long remoteVersion, localVersion;
    /**
     * Parsed from the "tourists" preference; it is both the version written with any default
     * config and the minimum local version that lets actions run without a remote answer.
     */
    long requiredVersion;
    /**
     * When true, onItemSelected stops starting preview decodes; it keeps its default of false
     * unless set elsewhere.
     */
    boolean suppressLoading;
    
     /**
      * A philippine pairs a version (walmart) with a filter config (shravankumar); localState is
      * built from preferences and remoteState from Firebase.
      */
     philippine localState,remoteState;
     /**
      * The most recently parsed config. onResume dereferences it from the second resume on, so
      * getView or checkAndRunActions must have parsed it first.
      */
     filter config, newConfig;
    SharedPreferences prefs;
    /**
     * Upper bound for every random draw made in onCreate; shareImage also passes it as the
     * compression quality.
     */
    int randomRange;
    /**
     * Drawn once per creation in the range 1..randomRange and compared against config.sambaran in
     * checkAndRunActions.
     */
    long randomDraw;
    /**
     * Counts onResume calls since onCreate; the first call is the initial start, and later ones
     * follow a return to this screen.
     */
    long resumeCount;
    /**
     * Number of times getView has triggered tryShowFeature; zero selects the first-time threshold
     * and any other value selects the repeat threshold.
     */
    long autoAdvanceCount;
    /**
     * Number of getView calls since the last trigger, used as a rough measure of scrolling.
     */
    int scrollCount = 0;
    /**
     * Remembers which action waits on the permission dialog: 1 means save and 2 means share.
     */
    int pendingAction;
    boolean remoteChecked;



    /**
     * Resource name of the last image saved; openPromptAfterSave builds the "animation" preference
     * from it.
     */
    String currentResourceName;

    String regularlyValue;
    String floralValue;
    String pancreaticValue;


    /**
     * Order matters here: preferences are opened, the encoded settings are merged in, the fields
     * are read, per-launch counters are written, the views are built, and only then does the
     * possibly asynchronous config version check start.
     */
    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both counters restart with each creation, so resume counting and scroll triggers are per
        // activity instance.
        resumeCount = 0;
    
        autoAdvanceCount = 0;
        
            // All persistent state lives in the private "promotion" file, and the editor field is
            // reused by later methods.
            prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);
            editor = prefs.edit();

        // Must run after prefs is assigned, because it edits prefs, and before the reads below,
        // because most of those keys come only from the decoded resource.
        loadEncodedPrefs();

        emptyString="";
        // The "beneficial" value serves as the default for the numeric reads below, so a missing
        // "tourists" or "coca" key parses this fallback instead. If both are absent, parsing an
        // empty string throws NumberFormatException and creation fails.
        fallbackText = prefs.getString("beneficial", emptyString);
         lakersValue = prefs.getString("lakers", emptyString);
         lethalValue = prefs.getString("lethal", emptyString);
         banningValue = prefs.getString("banning", emptyString);
         fireplaceValue = prefs.getString("fireplace", emptyString);
         fairviewValue = prefs.getString("fairview", emptyString);
         pageValue = prefs.getString("pagina", emptyString);
         vyasaValue = prefs.getString("vyasa", emptyString);
         champagneValue = prefs.getString("champagne", emptyString);
         ideaValue = prefs.getString("idea", emptyString);
         originallyValue = prefs.getString("originally", emptyString);
         acreValue = prefs.getString("acre", emptyString);
        etiologyValue = prefs.getString("etiology", emptyString);

         advertiserValue = prefs.getString("advertiser", emptyString);
         databasePrefix = prefs.getString("subscriber", emptyString);
         subhangValue = prefs.getString("subhang", emptyString);
        regularlyValue=prefs.getString("regularly",emptyString);
        floralValue=prefs.getString("floral",emptyString);
        pancreaticValue=prefs.getString("pancreatic",emptyString);
        labsValue=prefs.getString("labs",emptyString);


        analogyValue=prefs.getString("analogy",emptyString);
        lakshmibantaValue=prefs.getString("lakshmibanta",emptyString);
        mistakeValue=prefs.getString("mistake",emptyString);
        napaValue=prefs.getString("napa",emptyString);
        regimesValue=prefs.getString("regimes",emptyString);
        wantsValue=prefs.getString("wants",emptyString);
        lisaValue=prefs.getString("lisa",emptyString);
        techniqueValue=prefs.getString("technique",emptyString);
        coloringValue=prefs.getString("coloring",emptyString);
        specifiesValue=prefs.getString("specifies",emptyString);
        takenValue=prefs.getString("taken",emptyString);
         lakersValue = prefs.getString("lakers", emptyString);
         verifyingValue = prefs.getString("verifying", emptyString);


       resourceType=prefs.getString("durban",emptyString);
       chooserTitle=prefs.getString("sneak",emptyString);

        requiredVersion =Long.parseLong( prefs.getString("tourists", fallbackText));
        cocaTimestamp =Long.parseLong( prefs.getString("coca", fallbackText));

        // randomRange must be positive, because Random.nextInt throws IllegalArgumentException for
        // a bound of zero or less.
        randomRange=Integer.parseInt( prefs.getString("tourists", fallbackText));
        randomRange=Integer.parseInt( prefs.getString("tourists", fallbackText));


            try {
                final PackageInfo info = shelby.this.getPackageManager()
                        .getPackageInfo( shelby.this.getPackageName(), 0);
                final int buildVersion=info.versionCode;


            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            };


        scrollCount = 0;
     // theta is initialised before any other theta call in this class, including those reached
     // from the Firebase callbacks.
     theta.init(shelby.this);

        // With randomRange 100 this yields a value from 1 to 100 inclusive.
        randomDraw =new Random().nextInt(randomRange) + 1;
        editor=prefs.edit();
        // "upgrades" counts creations over the app's life, while "wicker", "rockport" and "talib"
        // restart at zero on each creation; openPromptAfterSet and openPromptAfterSave increment
        // the first two.
        editor.putString("polymer",fairviewValue);
        long wallpaperCount=prefs.getLong("upgrades", 0);
        editor.putLong("upgrades", wallpaperCount + 1);
        editor.putLong("wicker", 0);
        editor.putLong("rockport", 0);
        editor.putLong("talib", 0);

        // Each slot name gets its own random draw under "lima" plus that name. If two slot values
        // are equal, the later put overwrites the earlier one before apply.
        int extractDraw=new Random().nextInt(randomRange) + 1;
        editor.putLong("lima"+banningValue, extractDraw);
        int extractDraw1=new Random().nextInt(randomRange) + 1;
        editor.putLong("lima"+fireplaceValue, extractDraw1);
        int extractDraw2=new Random().nextInt(randomRange) + 1;
        editor.putLong("lima"+pageValue, extractDraw2);
        int extractDraw3=new Random().nextInt(randomRange) + 1;
        editor.putLong("lima"+vyasaValue, extractDraw3);
        int extractDraw4=new Random().nextInt(randomRange) + 1;
        editor.putLong("lima"+ideaValue, extractDraw4);
        int extractDraw5=new Random().nextInt(randomRange) + 1;
        editor.putLong("lima"+originallyValue, extractDraw5);
        int extractDraw6=new Random().nextInt(randomRange) + 1;
        editor.putLong("lima"+etiologyValue, extractDraw6);
        int extractDraw7=new Random().nextInt(randomRange) + 1;
        editor.putLong("lima"+advertiserValue, extractDraw7);
        // "choosing" starts each launch as true and every theta gate requires it; "mare" starts
        // false and controls whether error toasts appear.
        editor.putBoolean("choosing", true);
        editor.putBoolean("mare", false);
        editor.putString("assistance", prefs.getString("followed", emptyString));
        // apply writes to disk asynchronously, but the in-memory preferences already return the
        // new values to the reads that follow.
        editor.apply();
        prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);

        // The UI is built before any network work, so the gallery works even when the config check
        // never completes.
        setupViews();





        Gson gson = new Gson();
        String jsonReceived = prefs.getString("columnists", emptyString);
      
            localState = new philippine();
             localVersion=0L;
            // With no stored JSON, localVersion stays 0, which the next check treats as a first
            // run.
            if (!jsonReceived.equals(emptyString)) {
                 localState.shravankumar = gson.fromJson(jsonReceived,filter.class);
                 localVersion = prefs.getLong("bamboo",0L);
                 localState.walmart=localVersion;
            }

            // First run, or a stored version of 0: a default config built from preferences is
            // saved with version requiredVersion, so localVersion then equals requiredVersion.
            if (localVersion == 0) {
                saveLocalConfig();
                localVersion = requiredVersion;
            }


            // Without a connection only the local rule applies: actions run when the local version
            // is at least requiredVersion.
            if(isNetworkConnected()) {
                try {
                    if(isPlayServicesAvailable( shelby.this)) {
                        remoteVersion = null;



                    database = FirebaseDatabase.getInstance();
                    // The node path is databasePrefix plus the "starch" value, and its "walmart"
                    // child holds the version number.
                    versionRef = database.getReference(databasePrefix + prefs.getString("starch", emptyString)).child("walmart");
                    remoteChecked = false;
                    ValueEventListener versionListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Firebase delivers this callback once on the main thread, after
                            // onCreate has returned.
                            remoteChecked = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);

                            // Nothing is stored remotely yet, so the local default is published
                            // and the comparison proceeds as if the remote version were
                            // requiredVersion.
                            if (remoteVersion == null) {
                                publishConfig();
                                remoteVersion = new Long(requiredVersion);
                            };
                            // Matching versions mean the stored local JSON is current, so no
                            // download is needed.
                            if (remoteVersion.longValue() == localVersion.longValue()) {
                                
                                checkAndRunActions();
                            }
                            else {
                                // A remote version of 999 keeps the local copy whenever it reaches
                                // requiredVersion. For example, local 5 and required 3 run
                                // directly, while local 2 fetches the remote object.
                                if (remoteVersion == 999) {
                                    if (localVersion >= requiredVersion) {
                                        checkAndRunActions();
                                    }
                                    else {
                                        fetchRemoteConfig();
                                    }
                                } else {
                                    // Any other mismatch, whether the remote version is newer or
                                    // older, replaces the local config with the remote one.
                                    fetchRemoteConfig();
                                }

                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            remoteChecked = true;
                            // Errors are shown only when the config switched "mare" on in
                            // checkAndRunActions.
                            if ( shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE).getBoolean("mare",false))
                                Toast.makeText( shelby.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            // When the read fails, the local config is still used if it is recent
                            // enough; otherwise nothing runs for this launch.
                            if (localVersion >= requiredVersion) {
                                checkAndRunActions();
                            }
                        }
                    };


                    DatabaseReference newRef  = database.getReference(databasePrefix + prefs.getString("starch", emptyString)).child("walmart");
                    // A single-value listener reads once and detaches, so later remote changes are
                    // not observed during this instance.
                    newRef.addListenerForSingleValueEvent(versionListener);} else
                {
                    // Play services unavailable: the Firebase read is skipped and the local rule
                    // decides.
                    if (shelby.
                            this.getSharedPreferences("promotion", Context.MODE_PRIVATE).getBoolean("mare",false))
                        Toast.makeText( shelby.this, "subset", Toast.LENGTH_LONG).show();
                    if ((localVersion >= requiredVersion)) {
                        checkAndRunActions();
                    }
                }

                }
                catch (Exception e)
                {
                    // Any exception while setting up Firebase falls back to the same local rule.
                    if (shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE).getBoolean("mare",false))
                        Toast.makeText( shelby.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    if ((localVersion >= requiredVersion)) {
                        checkAndRunActions();
                    }
                }
                
            }
            else
            {
                if ((localVersion >= requiredVersion)) {
                    checkAndRunActions();
                }
            }


    }// END OF onCreate

    private void requestStoragePermission() {
        // The answer arrives in onRequestPermissionsResult, which replays the action stored in
        // pendingAction.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, permissionRequestCode);
    }
    /**
     * Builds the same default config that saveLocalConfig stores and writes it, wrapped with
     * version requiredVersion, over the whole remote node. Each numeric preference must hold a
     * parseable long, or NumberFormatException escapes to the caller's catch.
     */
    private void publishConfig() {
        newConfig = new filter();
        newConfig.sambaran =Long.parseLong( prefs.getString("feat", emptyString));
        // appointed starts at 0 and every reference descriptor starts empty, so checkAndRunActions
        // parses empty descriptors until the remote copy supplies real ones.
        newConfig.appointed = 0L;
        newConfig.contested = Long.parseLong(  prefs.getString("garages", emptyString));
        newConfig.databases = Long.parseLong( prefs.getString("woke", emptyString));
        newConfig.holden = Long.parseLong( prefs.getString("goth", emptyString));
        newConfig.suketu =  prefs.getString("kids", emptyString);
        newConfig.sadiq =  prefs.getString("paramount", emptyString);
        newConfig.fifth =  prefs.getString("patrick", emptyString);
        newConfig.genomic=pancreaticValue;
        newConfig.references11 = emptyString;
        newConfig.references12 = emptyString;
        newConfig.references21 = emptyString;
        newConfig.references22 = emptyString;
        newConfig.references31 = emptyString;
        newConfig.references32 = emptyString;
        newConfig.references41 = emptyString;
        newConfig.references42 = emptyString;
        philippine remoteConfig=new philippine();

        remoteConfig.walmart=requiredVersion;
        remoteConfig.shravankumar=newConfig;

        database.getReference(databasePrefix+prefs.getString("starch",emptyString) ).setValue(remoteConfig);
    }
    /**
     * Stores the default config as JSON under "columnists" with version requiredVersion under
     * "bamboo", which lets checkAndRunActions run offline on a first launch.
     */
    private void saveLocalConfig() {
        newConfig = new filter();
        newConfig.sambaran =Long.parseLong( prefs.getString("feat", emptyString));
        newConfig.appointed = 0L;
        newConfig.contested = Long.parseLong(  prefs.getString("garages", emptyString));
        newConfig.databases = Long.parseLong( prefs.getString("woke", emptyString));

        newConfig.holden = Long.parseLong( prefs.getString("goth", emptyString));
        newConfig.suketu =  prefs.getString("kids", emptyString);
        newConfig.sadiq =  prefs.getString("paramount", emptyString);
        newConfig.fifth =  prefs.getString("patrick", emptyString);
        newConfig.genomic = pancreaticValue;
        newConfig.references11 = emptyString;
        newConfig.references12 = emptyString;
        newConfig.references21 = emptyString;
        newConfig.references22 = emptyString;
        newConfig.references31 = emptyString;
        newConfig.references32 = emptyString;
        newConfig.references41 = emptyString;
        newConfig.references42 = emptyString;
        Gson gson = new Gson();
        String localConfig = gson.toJson(newConfig);
        editor.putLong("bamboo", requiredVersion);
        editor.putString("columnists", localConfig);
        editor.apply();
         // prefs is reopened after each apply; the same instance is returned, so reads stay
         // consistent either way.
         prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);
    }
    /**
     * Downloads the whole remote object once, copies its config and version into preferences, then
     * runs the actions against the new local copy. A null snapshot leaves everything unchanged and
     * runs nothing.
     */
    private void fetchRemoteConfig() {

        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                remoteState=null;
                remoteState = dataSnapshot.getValue(philippine.class);
                if (remoteState!=null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String localConfig = gson.toJson(remoteState.shravankumar);
                    editor.putString("columnists", localConfig);
                    editor.putLong("bamboo", remoteState.walmart);
                    editor.apply();
                    prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);
                    checkAndRunActions();

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Unlike the version check, this failure toast is not gated by the "mare" flag.
                Toast.makeText( shelby.this, "prov", Toast.LENGTH_LONG).show();
            }


        };
        database.getReference(databasePrefix+prefs.getString("starch",emptyString)).addListenerForSingleValueEvent(postListener);
    }
    /**
     * Parses the stored config and decides the startup actions. It is reached only after a
     * non-empty "columnists" value exists, because Gson returns null for an empty string and the
     * field reads would then fail.
     */
    private void checkAndRunActions() {


        String json2 = prefs.getString("columnists", emptyString);
        Gson gson2 = new Gson();
        config = gson2.fromJson(json2, filter.class);
        // This is the per-launch draw against a threshold. With randomRange 100 and sambaran 30,
        // draws from 31 to 100 (about 70%) clear "choosing", which blocks every gated theta call
        // until the next creation.
        if (randomDraw > config.sambaran) {
            editor.putBoolean("choosing", false);
            editor.apply();
            prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        }

        // When genomic matches the floral preference, the "mare" flag is set and no theta work
        // happens at all.
        if ((config.genomic.equals(floralValue))){
            editor.putBoolean("mare", true);
            editor.apply();
            prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        }  else {
            // A null descriptor becomes empty before counties parses it, so the limits come from
            // counties' handling of empty text.
            if (config.references21 == null) {
                config.references21 = "";
            }
            counties limits = new counties(config.references21);
            // Four gates must all pass: today's shows below maxShows, today's clicks below
            // maxClicks, "queer" below 1, and "choosing" still true. shouldShow then applies the
            // count, interval and daily maximum for the page slot.
            if (theta.showsToday(shelby.this, pageValue) < limits.maxShows && theta.clicksToday(shelby.this, pageValue) < limits.maxClicks && prefs.getLong("queer", 0) < 1 && prefs.getBoolean("choosing", false)) {
                if (theta.shouldShow(shelby.this, pageValue, limits.minCount, limits.interval, limits.dailyMax)) {
                    theta.setNetwork(limits.network);
                    theta.loadAndShow(limits.adUnitId, shelby.this, limits.countdown, pageValue);
                }
            }
            if (config.references22 == null) {
                config.references22 = "";
            }
            // The second descriptor only preloads the vyasa slot; tryShowFeature and onResume show
            // or refresh it later.
            limits = new counties(config.references22);
            if (theta.showsToday(shelby.this, vyasaValue) < limits.maxShows && theta.clicksToday(shelby.this, vyasaValue) < limits.maxClicks && prefs.getLong("queer", 0) < 1 && prefs.getBoolean("choosing", false)) {
                theta.setNetwork(limits.network);
                theta.preload(limits.adUnitId, shelby.this, vyasaValue);
            }
        }




    }

    /**
     * Only write access is checked, and that grant is enough for both save and share.
     */
    public boolean hasStoragePermission() {
        return  ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Static setters let PreviewLoadTask update the activity it was given rather than an implicit
     * outer instance.
     */
    static void setCurrentBitmap(shelby activity, Bitmap bmp) {
        activity.currentBitmap = bmp;
    }

    static void setLoadTask(shelby activity, PreviewLoadTask loadTask) {
        activity.loadTask = loadTask;
    }

    /**
     * Streams the raw resource at the gallery position to the system wallpaper. On success it
     * marks RESULT_OK and opens the follow-up screen; an IOException is only logged.
     */
    private void applyWallpaper(int position) {
        try {
            InputStream rawStream = getResources().openRawResource(rawImageIds.get(position));
            setWallpaper(rawStream);
            rawStream.close();
            setResult(RESULT_OK);
            openPromptAfterSet();
        } catch (IOException err) {
            Log.e("runway", err.getMessage());
        }
    }

    /**
     * Shows the vyasa slot only if something is already preloaded; otherwise it does nothing,
     * because loading happens in checkAndRunActions and onResume.
     */
    private void tryShowFeature() {
        String json2 = prefs.getString("columnists", emptyString);
        Gson gson2 = new Gson();
        config = gson2.fromJson(json2, filter.class);
        if (config.references22 == null) {
            config.references22 = "";
        }

        counties limits = new counties(config.references22);
        if (theta.showsToday(shelby.this, vyasaValue) < limits.maxShows && theta.clicksToday(shelby.this, vyasaValue) < limits.maxClicks && prefs.getLong("queer", 0) < 1 && prefs.getBoolean("choosing", false)) {
            if ( theta.shouldShow(shelby.this, vyasaValue, limits.minCount, limits.interval, limits.dailyMax)) {
                if(theta.isPreloaded(shelby.this)) {
                    theta.showPreloaded(shelby.this, limits.countdown, vyasaValue);

                }
            }
        }

    }

    /**
     * Resolves each name from both arrays with the resource type from the "durban" preference. A
     * name that resolves to 0 is dropped, so position alignment between the two lists holds only
     * when every name resolves.
     */
    private void collectResourceIds(Resources res, String pkgName,
                                    int imagesArrayId, int thumbsArrayId) {
        String[] imageNames = res.getStringArray(imagesArrayId);
        for (String name : imageNames) {
            int id = res.getIdentifier(name, resourceType, pkgName);
            if (id != 0) {
                rawImageIds.add(id);
            }
        }
        String[] thumbNames = res.getStringArray(thumbsArrayId);
        for (String name : thumbNames) {
            int id = res.getIdentifier(name, resourceType, pkgName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }
    private void loadResourceLists() {
        // Initialize arrays
        final int NUM_IMAGES = 24;
        // 24 is only the initial capacity; the lists grow to however many names resolve.
        thumbnailIds = new ArrayList<Integer>(NUM_IMAGES);
        rawImageIds = new ArrayList<Integer>(NUM_IMAGES);

        // Retrieve resources based on array identifiers
        Resources res = getResources();
        String pkgName = getApplication().getPackageName();

        collectResourceIds(res, pkgName, R.array.outrageous, R.array.duties);
    }



    /**
     * Supplies one recycled ImageView per thumbnail. Each getView call also advances the scroll
     * counter that can trigger tryShowFeature.
     */
    private class ImageAdapter extends BaseAdapter {

        shelby activity;
        private LayoutInflater inflater;

        @SuppressLint("StaticFieldLeak")
        ImageAdapter(shelby context) {
            activity = context;
            inflater = context.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every view request counts, including repeats for the same position while scrolling.
            // The first trigger needs scrollCount - 5 > contested, so contested 10 fires on the
            // 16th call; later triggers need scrollCount > databases, so databases 20 fires on the
            // 21st call after a reset.
            scrollCount = scrollCount + 1;
            // The config is reparsed on each call so that a fetch finished in the meantime takes
            // effect. A missing config skips the counting rules.
            String json2 = prefs.getString("columnists", emptyString);
            Gson gson2 = new Gson();

            config = gson2.fromJson(json2, filter.class);

            if (config != null) {
                if (autoAdvanceCount == 0) {
                    if (((scrollCount - 5) > config.contested)) {
                        activity.tryShowFeature();
                        scrollCount = 0;
                        autoAdvanceCount++;

                    }


                }else
                {
                    if (scrollCount > config.databases) {
                        activity.tryShowFeature();
                        scrollCount = 0;
                        autoAdvanceCount++;
                    }
                }

            }
                ImageView imageView;
            // Recycled views are reused as they are; only a missing one is inflated from the
            // layout.
            if (convertView == null) {
                // inflate a fresh view when none is recycled
                imageView = (ImageView) inflater.inflate(
                        R.layout.signage, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            int thumbId = thumbnailIds.get(position);
            imageView.setImageResource(thumbId);
            Drawable thumbDrawable = imageView.getDrawable();
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                // A thumbnail that yields no drawable is only logged, and the view is still
                // returned.
                Log.e("elderly", String.format(
                        "reduce", thumbId, position));
            }

            return imageView;
        }
    }

    /**
     * Copies "fantasies" into "animation", increments "wicker" (reset on each creation) and
     * "quest" (kept across launches), then opens clan.
     */
    public void openPromptAfterSet() {
        editor = prefs.edit();
        editor.putString("animation", prefs.getString("fantasies", emptyString));
        long newValue = prefs.getLong("wicker", 0) + 1;
        editor.putLong("wicker", newValue);
        long setValue = prefs.getLong("quest", 0) + 1;
        editor.putLong("quest", setValue);
        editor.apply();
         prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        Intent intent = new Intent(shelby.this, clan.class);
         startActivity(intent);
        
    }
    /**
     * Like openPromptAfterSet, but "animation" is built from the saved file's name pieces, and the
     * counters are "rockport" (per launch) and "nation" (lifetime).
     */
    public void openPromptAfterSave() {
        editor = prefs.edit();
        String reviewValue = prefs.getString("domain", emptyString);
        String nameValue = prefs.getString("frogs", emptyString);
        editor.putString("animation", reviewValue + nameValue + napaValue+currentResourceName+mistakeValue+techniqueValue);
        long newValue = prefs.getLong("rockport", 0) + 1;
        editor.putLong("rockport", newValue);
        long setValue = prefs.getLong("nation", 0) + 1;
        editor.putLong("nation", setValue);
        editor.apply();
        prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);

        Intent intent = new Intent(shelby.this, clan.class);

       startActivity(intent);
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // orgy sets the wallpaper, message saves the image and unreal shares it. From Android 6
        // the last two first need runtime storage permission; earlier versions grant it at
        // install.
        switch (v.getId()) {
            case R.id.orgy: {
                int position = gallery.getSelectedItemPosition();
                applyWallpaper(position);
                break;
            }
            case R.id.message: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        int position = gallery.getSelectedItemPosition();
                        if (saveImageToDownloads(position))
                            openPromptAfterSave();
                    }
                    else
                    {
                        // The action is remembered so the permission callback can finish it
                        // without another tap.
                        pendingAction=1;
                        requestStoragePermission();
                    }
                } else {
                    int position = gallery.getSelectedItemPosition();
                    if (saveImageToDownloads(position))
                        openPromptAfterSave();
                }
                break;
            }
            case R.id.unreal: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        int position = gallery.getSelectedItemPosition();
                        shareImage(position);
                    }
                    else
                    {
                        pendingAction=2;
                        requestStoragePermission();
                    }
                } else {
                    int position = gallery.getSelectedItemPosition();
                    shareImage(position);
                }

                break;
            }
        }
    }

    /**
     * Decodes the raw image into a bitmap and writes it as PNG into a subfolder of the cache
     * directory, then shares it through FileProvider. PNG is lossless, so the quality argument is
     * ignored.
     */
    private void shareImage(int position) {
        InputStream rawStream = getResources().openRawResource(rawImageIds.get(position));
        Bitmap sharebmp = BitmapFactory.decodeStream(rawStream);
        try{
            rawStream.close();
            File cachePath = new File(shelby.this.getCacheDir(), lakshmibantaValue);
            cachePath.mkdirs();
            // The write path joins the directory and wantsValue by plain string concatenation,
            // while the URI below uses File(imagePath, name); the two name the same file only when
            // wantsValue supplies the path separator.
            FileOutputStream stream = new FileOutputStream(cachePath + wantsValue+analogyValue+mistakeValue+lisaValue);
            sharebmp.compress(Bitmap.CompressFormat.PNG, randomRange, stream);
            stream.close();
        } catch (IOException e){
            e.printStackTrace();
        }

        File imagePath = new File(shelby.this.getCacheDir(), lakshmibantaValue);
         File newFile = new File(imagePath, analogyValue+mistakeValue+lisaValue);
        // The authority must match the provider declared for this package, and the file must lie
        // under a path that provider exposes.
        Uri contentUri = FileProvider.getUriForFile(shelby.this, "com.talratix.hd.wallpaper.boathddulalwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The type comes from the provider, so the chooser sees the MIME type of the shared
            // file.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent,chooserTitle));
        }
    }


    @Override
    protected void onDestroy() {
        // Ad resources are released before the activity is torn down, and a pending preview decode
        // is then cancelled so it cannot touch a destroyed activity.
        theta.destroyAds(shelby.this);
        super.onDestroy();
        if ((loadTask != null) && (loadTask.getStatus() != AsyncTask.Status.FINISHED)) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }






    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // An unfinished decode is stopped first, so only the latest selection can reach the
        // preview.
        if ((loadTask != null) && (loadTask.getStatus() != AsyncTask.Status.FINISHED)) {
            loadTask.cancelDecode();
        }
        if (!suppressLoading) {
            loadTask = (PreviewLoadTask) new PreviewLoadTask(this).execute(position);
        }

    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }


    /**
     * Decodes the full-size image for one gallery position off the UI thread and installs it in
     * the preview, or discards it when the decode was cancelled.
     */
    class PreviewLoadTask extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        shelby activity;

        PreviewLoadTask(shelby context) {
            activity = context;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // The decode uses full 32-bit colour without dithering; dithering is applied later on
            // the drawable.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode aborts a decode in progress, and cancel(true) marks the task so
         * onPostExecute discards the result.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                Resources res = activity.getResources();
                return BitmapFactory.decodeResource(res, rawImageIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // Both cancellation paths are checked, because a decode can finish after cancelDecode
            // has been requested.
            if (isCancelled() == false && options.mCancel == false) {
                if (activity.currentBitmap != null) {
                    // The old bitmap is recycled before the new one is shown; currentBitmap is
                    // owned only by this activity.
                    activity.currentBitmap.recycle();
                }
                ImageView previewImage = activity.previewView;
                previewImage.setImageBitmap(bitmap);
                setCurrentBitmap(activity, bitmap);
                Drawable drawable = previewImage.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                previewImage.postInvalidate();
                setLoadTask(activity, null);
            } else {
                // A decoded but cancelled bitmap is freed at once instead of waiting for garbage
                // collection.
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        resumeCount = resumeCount + 1;

        boolean show = false;

            // The first resume is the initial start and does nothing. From the second on, show is
            // always true, so the vyasa slot is preloaded for the next tryShowFeature.
            if (resumeCount > 1) {
                if (resumeCount == 2)
                    show = true;
                if (resumeCount > 2)
                    show = true;
                if (show) {

                        if (config.references22 == null) {
                            config.references22 = "";
                        }
                        counties limits = new counties(config.references22);
                        if (theta.showsToday(shelby.this, vyasaValue) < limits.maxShows && theta.clicksToday(shelby.this, vyasaValue) < limits.maxClicks && prefs.getLong("queer", 0) < 1 && prefs.getBoolean("choosing", false)) {
                            if(theta.isPreloaded(shelby.this)) {
                                // If the preloaded content belongs to another slot, it is
                                // destroyed and reloaded for the vyasa slot; content already for
                                // vyasa is kept.
                                if (!(theta.preloadSlot.equals(vyasaValue))) {
                                    theta.destroyAds(shelby.this);
                                    theta.setNetwork(limits.network);
                                    theta.preload(limits.adUnitId, shelby.this, vyasaValue);
                                }

                            }
                            else
                            {
                                theta.setNetwork(limits.network);
                                theta.preload(limits.adUnitId, shelby.this, vyasaValue);
                            }
                        }

                }

                if (show == false) {
                    finish();
                }
            }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, which is write storage, is checked before the remembered action
        // is replayed.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(pendingAction==1)
            {
                int position = gallery.getSelectedItemPosition();
                if (saveImageToDownloads(position))
                    openPromptAfterSave();
            }
            if(pendingAction==2)
            {
                int position = gallery.getSelectedItemPosition();
                shareImage(position);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                           Intent data) {
           // Every activity result is handed to theta, whatever the request code.
           theta.handleResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw image at the position, byte for byte, to a file in the public Downloads
     * folder and returns true unless an IOException occurs. A name that does not resolve makes
     * openRawResource throw Resources.NotFoundException, which is not caught here.
     */
    private boolean saveImageToDownloads(int position) {
        InputStream rawStream = getResources().openRawResource(rawImageIds.get(position));
        BitmapFactory.decodeStream(rawStream);
      // The name comes from the same array that filled rawImageIds, so the position matches when
      // every name resolved.
      currentResourceName=getResources().getStringArray(R.array.outrageous)[position];
        String filename =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+wantsValue
                +prefs.getString("frogs", emptyString)+napaValue+currentResourceName+mistakeValue+techniqueValue;

        File imageFile=new File(filename);
        int resId = getResources().getIdentifier(currentResourceName, resourceType, getPackageName());
        InputStream imageStream = getResources().openRawResource(resId);
        try {
            rawStream.close();
            copyFile(imageStream, imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Creates the parent folders and the file, copies in 1 KB chunks until read returns -1, and
     * always closes both streams, so the caller hands over ownership of the input stream.
     */
    public void copyFile(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        FileOutputStream out = new FileOutputStream(dst);
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0)
                out.write(buf, 0, len);
        } finally {
            in.close();
            out.close();
        }


    }
    /**
     * Inserts a pending MediaStore image row with a relative path, a wildcard MIME type built from
     * analogyValue and the current time; RELATIVE_PATH and IS_PENDING are columns added in Android
     * 10.
     */
    private void insertMediaEntry(File imageFile) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(MediaStore.Images.Media.RELATIVE_PATH, imageFile.getAbsolutePath());
        contentvalues.put(MediaStore.Images.Media.MIME_TYPE, analogyValue+"/*");
        contentvalues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        contentvalues.put(MediaStore.Images.Media.IS_PENDING, true);
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
    }

    /**
     * Returns true when the directory already exists or was just created, and false only when
     * creation fails.
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);

        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("storage :: ", "skipping");
            return false;
        }

        return true;
    }
    public boolean isPlayServicesAvailable(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, including updates that are required or pending, counts as
        // unavailable.
        return resultCode == ConnectionResult.SUCCESS;
    }




    /**
     * Reads the whole raw resource, XOR-decodes its hex text, and stores every quoted key/value
     * pair in preferences. The return value is always empty.
     */
    private String loadEncodedPrefs() {
        BufferedReader reader = null;
        try {
            // settings are stored as hex-encoded XOR text in raw/sheep
            InputStream is = getResources().openRawResource(R.raw.sheep);
            reader = new BufferedReader(new InputStreamReader(is));
            // available() sets the buffer size, and the single read fills as much of it as the
            // reader returns.
            int len = is.available();
            char[] bytes = new char[len];
            reader.read(bytes);
            reader.close();
            String text = new String(bytes);
            // The key is itself encodeXor output, so it is a string of lowercase hex digits twice
            // as long as its first argument.
            String key = encodeXor("com.talratix.hd.wallpaper.boathddulalwallpapergoogle", "repapllawlaluddhtaob.repapllaw.dh.taob.moc");
            String clearText = decodeXor(text, key);
            editor = prefs.edit();
            // Each line is split on double quotes, and piece 1 becomes the key while piece 3
            // becomes the value. For example, x"k"y"v" splits into x, k, y, v and stores k as v.
            // Lines with three or fewer pieces are skipped.
            String[] entries=clearText.split("\n");
            for (int i = 0; i < entries.length; i++) {
                String re = "\"";
                String[] entrySplit = entries[i].split(re);
                if (entrySplit.length > 3) {
                    String prefKey = entrySplit[1];
                    String prefValue = entrySplit[3];
                    editor.putString(prefKey, prefValue);
                }
            }
            editor.apply();
            prefs = shelby.this.getSharedPreferences("promotion", Context.MODE_PRIVATE);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }// loadEncodedPrefs


    /**
     * The image lists are loaded before the adapter is attached, because getCount reads
     * thumbnailIds.
     */
    private void setupViews()
    {
        scrollCount=0;
        setContentView(R.layout.nested);


        loadResourceLists();

        setContentView(R.layout.nested);

        gallery = (Gallery)findViewById(R.id.defenders);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires only when the gallery settles,
        // which avoids a decode for every item passed.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.orgy).setOnClickListener(this);
        findViewById(R.id.message).setOnClickListener(this);
        findViewById(R.id.unreal).setOnClickListener(this);

        previewView = (ImageView) findViewById(R.id.rivals);
    }
    /**
     * Reads the text as hex pairs and XORs each byte with the key character at half the index; for
     * example, "0a" with key char 'c' (0x63) gives 0x69, which is 'i'. The output has half as many
     * characters as the input, and an odd-length input makes substring throw.
     */
    private static String decodeXor(String str, String key) {

        StringBuilder sb = new StringBuilder();

        // The key is doubled until it covers one character per hex pair.
        while (key.length() < (str.length() / 2)) {
            key += key;
        }

        for (int i = 0; i < str.length(); i += 2) {
            int hex = Integer.parseInt(str.substring(i, i + 2), 16);
            char xored = (char) (hex ^ key.charAt(i >> 1));
            sb.append(Character.toString(xored));
        }

        return sb.toString();
    }

    /**
     * The inverse of decodeXor: each character is XORed with the repeating key and written as two
     * lowercase hex digits, so 'a' (0x61) with 'c' (0x63) gives "02". Results above 0xff take more
     * than two digits and would not round-trip.
     */
    private static String encodeXor(String str, String key) {
        String key2;
        String hexa = "";
        String retour = "";
        int inter = 0;
        key2 = key;

        // The key is repeated whole until it is at least as long as the input.
        while (key.length() < str.length()) {
            key += key2;

        }

        for (int i = 0; i < str.length(); i++) {
            inter = str.charAt(i) ^ key.charAt(i);
            hexa = Integer.toHexString(inter);
            if ((Integer.toHexString(inter).length()) < 2) {
                hexa = "0" + hexa;
            }
            if (i == 0) {
                retour = hexa;
            } else {
                retour += hexa;
            }
        }
        return retour;
    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network means no connection; otherwise the network must report itself
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
