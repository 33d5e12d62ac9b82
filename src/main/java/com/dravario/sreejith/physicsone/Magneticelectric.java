/*
 * Shows two text passages that can each be read aloud with text-to-speech, plus a Unity banner ad.
 * onCreate checks a click-limit record in the "Counter" preferences and starts the ad SDK only
 * when the stored count is 4 or less. The SDK's success callback then builds and loads the banner.
 * Banner clicks raise counter; after the fourth click the banner is hidden and a 48-hour block is
 * saved to the same preferences, which the other topic screens also open by name. The speech
 * engine is created in onCreate, driven by the two button handlers and released in onDestroy.
 */
package com.dravario.sreejith.physicsone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Magneticelectric extends AppCompatActivity {
    /**
     * Both read handlers share this one engine, and onDestroy stops it and shuts it down.
     */
    TextToSpeech toSpeech;
    int ttsResult;
    TextView textView;
    TextView textViewTwo;
    String spokenText;
    String spokenTextTwo;
    /**
     * Null until the ad SDK finishes initializing and loadBanner runs, so it stays null when ads
     * were skipped or initialization failed; onResume and onDestroy check for that.
     */
    private BannerView bannerView;
    /**
     * Set only by the click handler in this instance so that onResume can keep the banner hidden;
     * it is never read from preferences.
     */
    private boolean adsBlocked = false;
    /**
     * Seeded from the stored count and raised on each banner click, but it reaches preferences
     * only once it passes 4.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magneticelectric);
        textView = findViewById(R.id.magneticelectrictext);
        textViewTwo = findViewById(R.id.magneticelectrictwotext);
        SharedPreferences prefs = getSharedPreferences("Counter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A missing Expireddate reads as -1 and counts as expired. When expired, the whole file is
        // cleared, count included. The ad decision below reads the count after the clear, so a
        // lapsed block lifts on this screen.
        if(prefs.getLong("Expireddate", -1) <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // This file writes count only above 4 and always with a fresh expiry, so ads start here
        // unless an unexpired block is stored.
        counter = prefs.getInt("count", 0);
        if (counter <= 4){
            initializeUnityAds();
        }
        // The listener fires after the constructor returns, so toSpeech is already assigned when
        // onInit calls setLanguage on it.
        toSpeech = new TextToSpeech(Magneticelectric.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {
                    ttsResult = toSpeech.setLanguage(Locale.ENGLISH);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Feature not supported in your device", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Passes false for test mode. The banner is loaded only from the success callback, and a
     * failed start leaves bannerView null with no ad shown.
     */
    private void initializeUnityAds(){
        UnityAds.initialize(this, getString(R.string.unity_game_id), false, new IUnityAdsInitializationListener(){
            @Override
            public void onInitializationComplete(){
                loadBanner();
            }
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message){
            }
        });
    }
    private void loadBanner(){
        // The listener is attached before load, so the loaded, failed and click callbacks are in
        // place when the request completes.
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320,50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView){
                // The banner joins the adView frame only once loaded, so a failed load never takes
                // space in the layout.
                FrameLayout adContainer = findViewById(R.id.adView);
                adContainer.addView(bannerView);
                bannerView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo){
                bannerView.setVisibility(View.GONE);
            }
            @Override
            public void onBannerClick(BannerView bannerView){
                counter++;
                // Worked case: starting from 0, clicks one to four change nothing stored. The
                // fifth click makes counter 5, hides the banner, sets adsBlocked and saves count 5
                // with an expiry 2880 minutes (172,800,000 ms) ahead.
                if (counter > 4){
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
                    editor.putLong("Expireddate", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2880));
                    editor.apply();
                }
            }
            @Override
            public void onBannerShown(BannerView bannerView){
            }
            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
            }
        });
        bannerView.load();
    }
    @Override
    protected void onResume(){
        super.onResume();
        // Re-hides the banner when the screen returns to the front after a block, and does nothing
        // while bannerView is still null.
        if (adsBlocked && bannerView != null){
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the action by view id. The read button speaks the first passage with QUEUE_FLUSH,
     * which drops anything still queued or playing, and the stop button halts speech. Views with
     * other ids are ignored.
     */
    public void TTTG(View view) {
        if(view.getId() == R.id.magneticelectricread){
            spokenText= textView.getText().toString();
            toSpeech.speak(spokenText,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId() == R.id.magneticelectricstop){
            if(toSpeech != null){
                toSpeech.stop();
            }
        }
    }

    /**
     * Same pattern for the second passage. Both handlers share one engine, so reading one passage
     * cuts off the other.
     */
    public void TGO(View view) {
        if(view.getId() == R.id.magneticelectrictworead){
            spokenTextTwo= textViewTwo.getText().toString();
            toSpeech.speak(spokenTextTwo,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId() == R.id.magneticelectrictwostop){
            if(toSpeech != null){
                toSpeech.stop();
            }
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Stops any speech and shuts the engine down to release it, then destroys the banner only
        // if one was ever created.
        if (toSpeech != null) {
            toSpeech.stop();
            toSpeech.shutdown();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_magneticelectric, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns to MainActivity, finishing this screen before the start so it is not left
        // beneath the new one; other items get the default handling.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
