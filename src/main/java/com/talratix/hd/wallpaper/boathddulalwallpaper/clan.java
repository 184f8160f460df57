/*
 * Presents a prompt screen whose texts, link prefixes and counters all come from the "promotion"
 * SharedPreferences, plus a JSON config under "columnists" that counties splits into numeric
 * limits. onCreate fills the fields, wires the three buttons, decides whether to show the rating
 * bar and hide the second button, and runs theta gates that may call setNetwork, loadAndShow or
 * preload.
 * The "polymer" key acts as a shared marker: this screen writes its own value, crack and ears
 * overwrite it, and onResume reads it to decide whether to stay or finish. The "queer" and "talib"
 * counters carry click and display counts across launches.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class clan extends Activity {
    /**
     * resistor counts resumes since onCreate so onResume can skip the first one; alba mirrors the
     * stored "talib" count and stops the rating branch once it reaches five.
     */
    long resistor, alba;
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// Reset here so the resume that directly follows creation is the first one counted.
		resistor=0;

		filterHolder = new filter();
	  early = getSharedPreferences("promotion", 0);
     	  promptMarker = early.getString("champagne","");

	  accord = early.getString("idea","");
	  fences = early.getString("originally","");

	  countdownMarker = early.getString("regularly","");
	  interstitialMarker = early.getString("subhang","");
	  linkMarker = early.getString("embroidery","");

	  camcorder = early.getString("alberta", "");
	  uttam = early.getString("effects", "");


	  distinct = early.getString("amherst", "");

	  disability = early.getString("variety", "");
		jealous = "";

	  trader = early.getString("labs", "");
	  bigger = early.getString("analogy", "");
	  nagaraj = early.getString("mistake","");
	  canoeing = early.getString("regimes", "");

	  relocate = early.getString("wants", "");
	  proportion = early.getString("lisa", "");
	  footnotes = early.getString("technique","");
	  equipped = early.getString("chellamani","");
	  insertions = early.getString("structures","");
	  ageing = early.getString("limiting","");
	  driving = early.getString("merchants","");
	  bricks = early.getString("lakers","");
	  louisiana = early.getString("verifying","");

	  // FirstButtonListener's flag bits come from "enjoys", falling back to the "lakers" string;
	  // parseInt throws unless one of them holds a decimal integer.
	  financials = Integer.parseInt(early.getString("enjoys",bricks));

	  // Marks this screen as current; onResume keeps the activity while the marker still equals
	  // promptMarker.
	  getSharedPreferences("promotion", 0).edit().putString("polymer", promptMarker).apply();

	  Gson gson = new Gson();
	  // Parsed once here; SecondButtonListener and onResume parse the stored JSON again when they run.
	  filter config = gson.fromJson(early.getString("columnists",""), filter.class);

	  patagonia = early.getLong("wicker",0);
	  initiation = early.getLong("rockport", 0);

	  announced = early.getLong("quest",0);
	  veteran = early.getLong("nation",0);
	  volunteers = early.getLong("upgrades", 0);
	  umbrella = early.getLong("queer",0);
	  alba = early.getLong("talib",0);

      setContentView(R.layout.checking);

  bontril = (Button)findViewById(R.id.faint);
  bontril.setText(early.getString("abhra","") );
  writings = (Button)findViewById(R.id.creative);
  writings.setText(early.getString("fedex","") );




  // FirstButtonListener parses the config in its field initialiser, so early must be assigned, which
  // the reads above ensure.
  bontril.setOnClickListener(new FirstButtonListener(this));
  writings.setOnClickListener(new SecondButtonListener(this));

final Button butedit=(Button)findViewById(R.id.deemed);
final RatingBar ratingbar = (RatingBar) findViewById(R.id.interior);
		  // Hidden by default; only the rating branch below makes it visible.
		  ratingbar.setVisibility(View.GONE);
butedit.setOnClickListener(new CloseListener(this));

		// An empty string makes counties fall back to zeros and empty strings rather than
		// splitting null.
		if(config.references31 == null){
			config.references31 = "";
		}
		theta.init(this);
		counties firstLimits = new counties(config.references31);
		boolean gatePassed = false;

	  // All four must hold: both theta counts below the config's maxShows and maxClicks, no store
	  // click recorded yet ("queer" is 0) and "choosing" set. With fewer than eight config fields
	  // both limits are 0.
	  if(theta.showsToday(this, accord) < firstLimits.maxShows && theta.clicksToday(this, accord) < firstLimits.maxClicks && early.getLong("queer",0)<1 && early.getBoolean("choosing",false)) {
		  // shouldShow's answer decides whether setNetwork and loadAndShow run after the texts are set.
		  if(theta.shouldShow(this, accord, firstLimits.minCount , firstLimits.interval , firstLimits.dailyMax)){
			  gatePassed = true;
		  }
	  }

	  // Rating branch: needs a zero camcorder count, no first-gate hit, no store click yet
	  // (umbrella) and fewer than five earlier hides (alba).
	  if(theta.showsToday(this, camcorder)==0 && (gatePassed == false) && umbrella<1 && alba<5) {
		  TextView tbon = (TextView) findViewById(R.id.polishing);
		  tbon.setText(early.getString("empty", ""));
		  final Button suboptimal=(Button)findViewById(R.id.creative);

		  ratingbar.setVisibility(View.VISIBLE);
		  Gson b_gson = new Gson();
		  // config is replaced here, and the references32 check further down applies to this copy.
		  config = b_gson.fromJson(early.getString("columnists", ""), filter.class);

		  if(config.references32 == null){
			  config.references32 = "";
		  }

		  // The parsed result is discarded; only the construction runs.
		  new counties(config.references32);

		  // && binds tighter than ||, so this is (the first three terms) or (announced + veteran
		  // above 15 and patagonia + initiation above 1). Example: announced 10, veteran 6,
		  // patagonia 1, initiation 1 gives 16 and 2, so the second half alone hides the button
		  // whatever the config says.
		  if ((!early.getBoolean("choosing", false) || theta.showsToday(this, camcorder) == 0) && patagonia + initiation > config.holden && (config.suketu.equals(louisiana))  ||  ((announced + veteran > 15) && (patagonia + initiation > 1)))
		  {

			  // Hiding the second button and recentring the first leaves one centred button; talib
			  // rises so that after five hides alba closes this branch.
			  suboptimal.setVisibility(View.GONE);
			  Button cutedit = (Button) findViewById(R.id.faint);
			  RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cutedit.getLayoutParams();
			  // A value of 0 removes the right-alignment rule so CENTER_IN_PARENT takes effect.
			  params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			  params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			  cutedit.setLayoutParams(params);
			  editor = early.edit();
			  editor.putLong("talib", early.getLong("talib", 0) + 1);
			  editor.apply();
			  // Reloaded after the write; alba is bumped by hand because it was read before this
			  // increment.
			  early = getSharedPreferences("promotion", 0);
			  alba = alba + 1;
		  }
	  }
	  else
	  {
		  // Shown whenever the rating branch is skipped, in place of the "empty" text.
		  TextView tbon = (TextView) findViewById(R.id.polishing);
		  tbon.setText(early.getString("formed", ""));
	  }
	  TextView outsource = (TextView) findViewById(R.id.declaring);
	  outsource.setText(early.getString("festival", ""));
	  TextView termed = (TextView) findViewById(R.id.timing);
	  termed.setText(early.getString("animation", ""));
		// Uses the flag set by the first gate, after all texts are in place.
		if(gatePassed){
			theta.setNetwork(firstLimits.network);
			theta.loadAndShow(firstLimits.adUnitId,this, firstLimits.countdown,accord);
		}

	  if(config.references32 == null){
		  config.references32 = "";
	  }

	  // Second gate on fences with references32; the same four conditions repeat in onResume and
	  // SecondButtonListener.
	  counties secondLimits= new counties(config.references32);
		if(theta.showsToday(this, fences) < secondLimits.maxShows && theta.clicksToday(this, fences) < secondLimits.maxClicks && early.getLong("queer",0)<1 && early.getBoolean("choosing",false)) {
			theta.setNetwork(secondLimits.network);
			theta.preload(secondLimits.adUnitId, this, fences);
		}
}
@Override
protected void onDestroy() {
	// Writes the same marker as onCreate, so a value left by a screen opened from here is
	// replaced.
	getSharedPreferences("promotion", 0).edit().putString("polymer", promptMarker).apply();
  super.onDestroy();
}

@Override
protected void onResume() {
	super.onResume();

  // The first resume follows onCreate and is skipped; from the second on the marker decides
  // whether to stay.
  resistor=resistor + 1;

	if(resistor>1) {
		// stay only when coming back from one of the known flows
		boolean entry;
		// countdownMarker, the "regularly" value crack writes, always stays; interstitialMarker stays
		// only when theta.shownSlot equals accord; anything else must equal promptMarker.
		String polymer = getSharedPreferences("promotion", 0).getString("polymer", "");
		if (polymer.equals(countdownMarker))
			entry = true;
		else if (polymer.equals(interstitialMarker))
			entry = theta.shownSlot.equals(accord);
		else
			entry = polymer.equals(promptMarker);

	if(entry){
  Gson b_gson= new Gson();
  filter config= b_gson.fromJson(early.getString("columnists",""), filter.class);

		if(config.references32 == null){
			config.references32 = "";
		}

	counties secondLimits= new counties(config.references32);

	// When isPreloaded is true the calls run only if theta.preloadSlot differs from fences, after
	// destroyAds; when false they run directly.
	if(theta.showsToday(this, fences) < secondLimits.maxShows && theta.clicksToday(this, fences) < secondLimits.maxClicks && early.getLong("queer",0)<1 && early.getBoolean("choosing",false)) {
			if(theta.isPreloaded(this)){
				if(!theta.preloadSlot.equals(fences)){
					theta.destroyAds(this);
					theta.setNetwork(secondLimits.network);
					theta.preload(secondLimits.adUnitId, this, fences);
				}
			}
			else{
				theta.setNetwork(secondLimits.network);
				theta.preload(secondLimits.adUnitId, this, fences);
			}
	}
	}
	  // Either way the marker returns to promptMarker for the next comparison; a marker matching none
	  // of the three finishes the activity.
	  if(!entry){
		  getSharedPreferences("promotion", 0).edit().putString("polymer", promptMarker).apply();
		  finish();
	  }
	else {
		getSharedPreferences("promotion", 0).edit().putString("polymer", promptMarker).apply();
  	}
	}
	
	
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	// Results are forwarded unchanged to theta.handleResult.
	theta.handleResult(requestCode, resultCode, data);
	}
	/**
	 * Opens equipped+URL in the app whose package equals disability when it can handle it, else
	 * opens insertions+URL with any handler; FirstButtonListener passes this app's own package name.
	 */
	public void travelodge(Context context, String URL)
	{
		Intent launch=new Intent(Intent.ACTION_VIEW, Uri.parse(equipped+URL));
		boolean utilized = false;
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> appList = pm.queryIntentActivities( launch, 0);
		// The first matching handler is launched explicitly in a new task with the flags below,
		// and the loop stops there.
		for (ResolveInfo ri : appList) {
			if (ri.activityInfo.applicationInfo.packageName.equals(disability))
			{
				ActivityInfo activity=ri.activityInfo;
			ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			launch.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);            
			launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			launch.setComponent(name);
			context.startActivity(launch);utilized= true;break;
			}  
		}
		// If nothing can open the fallback, startActivity throws ActivityNotFoundException, which
		// FirstButtonListener handles by finishing.
		if (!utilized) context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(insertions+URL)));
		
	}
	/**
	 * Close button: only finishes this activity.
	 */
	class CloseListener implements View.OnClickListener {
		final clan activity;

		CloseListener(clan activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			activity.finish();
		}
	}
	/**
	 * Second button: finishes unless the fences gate passes, shouldShow agrees and isPreloaded is
	 * true, in which case theta.showPreloaded runs with the config's countdown value.
	 */
	class SecondButtonListener implements View.OnClickListener {
		final clan activity;

		SecondButtonListener(clan activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			Gson gson = new Gson();
			filter config = gson.fromJson(early.getString("columnists", ""), filter.class);

			if(config.references32 == null){
				config.references32 = "";
			}

			counties secondLimits = new counties(config.references32);

			boolean gatePassed = false;


			// Without braces the inner if is this one's body, so shouldShow is consulted only once the
			// four conditions hold.
			if (theta.showsToday(activity, fences) < secondLimits.maxShows && theta.clicksToday(activity, fences) < secondLimits.maxClicks && early.getLong("queer", 0) < 1 && early.getBoolean("choosing", false))
			if(theta.shouldShow(activity, fences , secondLimits.minCount , secondLimits.interval , secondLimits.dailyMax)){
				gatePassed = true;
			}

				if(gatePassed){
						if(theta.isPreloaded(activity)){
							theta.showPreloaded(activity, secondLimits.countdown , fences);
						}
						else
							activity.finish();

				}
				else
					activity.finish();

		}
	}
	/**
	 * Handle to the "promotion" store shared with crack and ears; reassigned after writes.
	 */
	SharedPreferences early;
	SharedPreferences.Editor editor;
	filter filterHolder;
	int financials;
	/**
	 * Read from prefs in onCreate; umbrella mirrors "queer"; FirstButtonListener bumps it in memory.
	 */
	long patagonia, announced, initiation, umbrella, veteran, volunteers;
	String jealous, ageing ;
	String accord;
	String fences;

	String countdownMarker;
	String interstitialMarker;
	String linkMarker;

	String camcorder;
	String uttam;


	String trader;
	String bigger;
	String nagaraj;
	String canoeing;
	String disability ;
	String equipped ;
	String insertions ;
	String promptMarker;
	Button bontril;
	Button writings;
	String distinct;

    String footnotes;
	String relocate;
	String proportion;
	String bricks;
	String louisiana;
	String driving;
private InterstitialAd interstitialAd;
	/**
	 * First button: opens this app's store page, a URL from prefs, or the ears screen, depending
	 * on counters and config.
	 */
	class FirstButtonListener implements View.OnClickListener {

		    /**
		     * Built when onCreate creates the listener, so later changes to "columnists" are not
		     * seen here.
		     */
		    filter config = new Gson().fromJson(early.getString("columnists",""), filter.class);
		final clan activity;

		FirstButtonListener(clan activity) {
			this.activity = activity;
		}

		public void onClick(View v) {

			// Same camcorder, umbrella and alba test as the rating branch, so a click while the
			// rating layout shows opens this app's own page.
			if(theta.showsToday(activity, camcorder)==0 && ((umbrella<1)) && alba < 5) {
				try

				{
					travelodge(activity, activity.getPackageName());
					editor = early.edit();
					// Once "queer" is 1 or more every theta gate needing queer < 1 closes, here
					// and in ears, and umbrella blocks this branch and the rating layout.
					editor.putLong("queer", early.getLong("queer", 0) + 1);
					editor.apply();

					early = getSharedPreferences("promotion", 0);

					umbrella = umbrella + 1;

				}
				catch(ActivityNotFoundException ex){
						activity.finish();
					}



			}
			else

			if(( ((patagonia + initiation) % 2 == 0 ) && (config.sadiq.toLowerCase().equals(uttam))) || ((config.sadiq.toLowerCase().equals(distinct))) ){
			// Reached when sadiq, lowercased, equals distinct, or equals uttam while patagonia +
			// initiation is even (3 + 1 = 4 passes, 3 + 2 = 5 does not).
			String url = ageing + early.getString("patrick","");

			Intent intent = new Intent(Intent.ACTION_VIEW,
			Uri.parse(url));
			// financials is applied as raw flag bits.
			intent.addFlags(financials);
				try {
					// The marker is set to linkMarker before leaving, so on return onResume keeps
					// this screen only if linkMarker matches one of its three accepted values.
					clan.this.getSharedPreferences("promotion", 0).edit().putString("polymer", linkMarker).apply();
					activity.startActivity(intent);
				}
				catch(ActivityNotFoundException ex){
					activity.finish();
				}

			}
			else
				activity.startActivity(new Intent(activity, ears.class));

		}
	}

}
