/*
 * Lists eight entries whose labels and link ids come from the "promotion" SharedPreferences;
 * tapping an entry's image opens its link through travelodge. On creation it overwrites the shared
 * "polymer" marker with the "acre" value, paints the background black and runs one theta gate
 * built from the "references41" part of the stored JSON config. The options menu shares a link
 * made from the "structures" prefix and this package name, and activity results go to
 * theta.handleResult.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class ears extends Activity {
    SharedPreferences early;
    String jealous; String redesign;

	String ageing;
	String influences;

	String equipped ;
	String insertions ;
	String disability ;
	String molded ;
	String partnering;
	String driving;


	/**
	 * Finishes the screen, the same as the button wired in onCreate.
	 */
	public void exits(View view)
	   {
		   this.finish();
	   }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.controller);
        
      Button button =(Button)findViewById(R.id.mammalian);
      button.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              ears.this.finish();
  
          }
      });
      // jealous is the empty default for every read below.
      early = getSharedPreferences("promotion", 0);
    jealous ="";

	  redesign= early.getString("acre",jealous);
	  influences = early.getString("etiology", jealous);
	  equipped = early.getString("chellamani",jealous);
	  insertions = early.getString("structures",jealous);
	  ageing = early.getString("limiting",jealous);
	  driving = early.getString("merchants", jealous);
	  disability = early.getString("variety", jealous);
	  molded = early.getString("leading", jealous);
	  partnering= early.getString("napa",jealous);

	  // clan.onResume compares this marker against its accepted values when the user returns
	  // there.
	  getSharedPreferences("promotion", 0).edit().putString("polymer", redesign).apply();

    TextView tbon= (TextView)findViewById(R.id.appealed);
    tbon.setText(early.getString("jagadayu","") );
    TextView version= (TextView)findViewById(R.id.remarks);
    version.setText(early.getString("kaiser","") );
    
    ImageView img = (ImageView) findViewById(R.id.idiots);
    TextView outsource= (TextView)findViewById(R.id.uptime);
    outsource.setText(early.getString("nalin","") );
     // The link id is read when tapped, not when wired, so a later change to "percentile" is
     // picked up.
     img.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {   
          travelodge(ears.this,early.getString("percentile",jealous));
        }}); 
	 TextView etmall= (TextView)findViewById(R.id.damian);
    etmall.setText(early.getString("relates","") );
   ImageView licensor= (ImageView) findViewById(R.id.somdev);
    TextView drm= (TextView)findViewById(R.id.brigade);
    // Every row's secondary label reads the same "nalin" key.
    drm.setText(early.getString("nalin","") );
     licensor.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {   
          travelodge(ears.this,early.getString("minus",jealous));
        }});
	
	TextView flkins= (TextView)findViewById(R.id.jaigopal);
    flkins.setText(early.getString("estate","") );
   ImageView onim= (ImageView) findViewById(R.id.ivoire);
    TextView hot= (TextView)findViewById(R.id.assemble);
    hot.setText(early.getString("nalin","") );
     onim.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {   
          travelodge(ears.this,early.getString("kenneth",jealous));
        }});
	// Each remaining row follows the same pattern: a title key, the shared "nalin" label and an
	// image that opens its own key through travelodge.
	TextView shaker= (TextView)findViewById(R.id.outerwear);
    shaker.setText(early.getString("backstreet",jealous) );
   ImageView shol= (ImageView) findViewById(R.id.mayer);
    TextView cough= (TextView)findViewById(R.id.cough);
    cough.setText(early.getString("nalin",jealous) );
     shol.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {   
          travelodge(ears.this,early.getString("newton",jealous));
        }});
        	TextView sts= (TextView)findViewById(R.id.stripped);
    sts.setText(early.getString("pharma",jealous) );
   ImageView sss= (ImageView) findViewById(R.id.inesh);
    TextView hpefl= (TextView)findViewById(R.id.hopeful);
    hpefl.setText(early.getString("nalin",jealous) );
      sss.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {   
          travelodge(ears.this,early.getString("lingerie",jealous));
        }});
        	TextView gir= (TextView)findViewById(R.id.barbie);
        	gir.setText(early.getString("damp",jealous) );
        	 ImageView fish= (ImageView) findViewById(R.id.arka);
        	TextView mp= (TextView)findViewById(R.id.freshwater);
		  mp.setText(early.getString("nalin",jealous) );
		  fish.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {   
          travelodge(ears.this,early.getString("ifdef",jealous));
        }});
          
        	TextView sbd= (TextView)findViewById(R.id.extreme);
        	sbd.setText(early.getString("shaker",jealous) );
        	 ImageView ards= (ImageView) findViewById(R.id.vanderbilt);
        	TextView nd= (TextView)findViewById(R.id.emulator);
		  nd.setText(early.getString("nalin",jealous) );
		  ards.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {   
          travelodge(ears.this,early.getString("flavored",jealous));
        }});
        TextView wal= (TextView)findViewById(R.id.edited);
        	wal.setText(early.getString("parasmani",jealous) );
        	 ImageView shel= (ImageView) findViewById(R.id.speed);
        	TextView be= (TextView)findViewById(R.id.sadaiappan);
		  be.setText(early.getString("nalin",jealous) );
		  shel.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {   
          travelodge(ears.this,early.getString("dice",jealous));
        }});

	  RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLL);
	  // The background colour is set here in code, after the layout is inflated.
	  mainLayout.setBackgroundColor(Color.BLACK);

	  Gson gson = new Gson();
	  filter config = gson.fromJson(early.getString("columnists",jealous), filter.class);

	  // Empty text makes counties yield zeros, so maxShows and maxClicks are 0 for the gate below.
	  if(config.references41 == null){
		  config.references41 = "";
	  }
	  theta.init(this);
	  counties limits = new counties(config.references41);

	  // Same four conditions as clan's gates, keyed on influences; && short-circuits, so shouldShow is
	  // called only when the first four hold.
	  if(theta.showsToday(this, influences) < limits.maxShows && theta.clicksToday(this, influences) < limits.maxClicks && early.getLong("queer",0)<1 && early.getBoolean("choosing",false)
			  && theta.shouldShow(this, influences, limits.minCount, limits.interval, limits.dailyMax)) {
		  theta.setNetwork(limits.network);
		  theta.loadAndShow(limits.adUnitId, this, limits.countdown, influences);
	  }

  }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		// Items come from R.menu.witty; action_share is handled in onOptionsItemSelected.
		inflater.inflate(R.menu.witty, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/* Implement the onOptionsItemSelected() callback method, which is called
     * whenever a menu item in your options menu is selected
    */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
			// Shares plain text made of the "structures" prefix plus this package name, with the
			// MIME type stored under "leading".
			case R.id.action_share:
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, insertions + getPackageName());
				sendIntent.setType(molded);
				startActivity(sendIntent);
				return true;

			default:
				// Other items get the default handling.
				return super.onOptionsItemSelected(item);
		}
	}

    @Override
    protected void onPause() {
  super.onPause();
    }
    @Override
    protected void onResume() {
  super.onResume();
    }
/**
 * Same lookup as clan.travelodge: the first handler from package disability for equipped+URL is
 * launched explicitly in a new task.
 */
public void travelodge(Context context, String URL)
{
	Intent launch=new Intent(Intent.ACTION_VIEW, Uri.parse(equipped+URL));
	boolean utilized = false;
		PackageManager pm = context.getPackageManager();
			List<ResolveInfo> appList = pm.queryIntentActivities( launch, 0);
			for (ResolveInfo ri : appList) {
				if (ri.activityInfo.applicationInfo.packageName.equals(disability))
				{
					ActivityInfo activity=ri.activityInfo;
				ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);
				launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				launch.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);            
				launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				launch.setComponent(name);
				context.startActivity(launch);
				utilized= true;
				break;
				}  
			}
			// Runs only when the loop found no handler from disability.
			if (!utilized) context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(insertions+URL)));
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	// Forwards results unchanged to theta.handleResult, as clan does.
	theta.handleResult(requestCode, resultCode, data);
}
}
