/*
 * Shows a full-screen view with one centred white message from the "assistance" extra and, when
 * the "killer" extra is positive, closes itself after that many milliseconds with RESULT_OK. It
 * also sets the shared "polymer" marker to the "regularly" value, which clan.onResume accepts as
 * the countdownMarker case.
 */
package com.talratix.hd.wallpaper.boathddulalwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class crack extends Activity {
    SharedPreferences early;
    Bundle extras;
    long delay;
    String message;
    String resultKey;
    CountDownTimer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // With no extras the delay is 0, so no timer starts and the screen stays until left.
        if(extras == null){
            delay= 0L;
            message ="";
        } else {
            delay = extras.getLong("killer");
             message = extras.getString("assistance");
        }
       early = getSharedPreferences("promotion", 0);
        resultKey = early.getString("extending","");
        // Written before the view is built, so a return to clan finds its countdownMarker.
        getSharedPreferences("promotion", 0).edit().putString("polymer", early.getString("regularly","")).apply();
        // requestWindowFeature must run before setContentView, which comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // hiding title
        final Window window = this.getWindow();

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // enabling full screen

        RelativeLayout.LayoutParams params = null;
        RelativeLayout circuitry = new RelativeLayout(this);

        TextView outsource = new TextView(this);

        circuitry.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
// set text message
        outsource.setText(message);
        outsource.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
// choosing message color
        outsource.setTextColor(Color.WHITE);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        circuitry.addView(outsource, params);
        setContentView(circuitry);
        if(delay>0) {
            // Interval and total are equal, so the work happens in onFinish once delay milliseconds
            // pass.
            timer = new CountDownTimer(delay, delay) {

                public void onTick(long millisUntilFinished) {
                    // not used
                }

                public void onFinish() {
                    Intent refresh = new Intent();
                    // The extra's key is the stored "extending" string; its value is always empty.
                    refresh.putExtra(resultKey, "");
                    setResult(Activity.RESULT_OK, refresh);
                    finish();
                }
            }.start();
        }
    }
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
