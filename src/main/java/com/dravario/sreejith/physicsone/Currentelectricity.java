/*
 * Displays two text passages that can each be read aloud, plus a banner ad while the stored click
 * count allows it. onCreate checks the "Counter" preferences and may start Unity Ads, whose
 * completion callback creates and loads the banner. The banner's click listener counts clicks and,
 * once the threshold is passed, hides the banner and stores the count with a 48-hour expiry, which
 * the next onCreate reads. One TextToSpeech engine serves both read and stop handlers and is
 * released in onDestroy.
 */
package com.dravario.sreejith.physicsone;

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

public class Currentelectricity extends AppCompatActivity {

    /**
     * Hold the passage text most recently sent to the speech engine.
     */
    String textcurrentelectricity,textcurrentelectricitytwo;
    TextView textView,textViewTwo;
    TextToSpeech toSpeech;
    int result;
    private BannerView bannerView;
    /**
     * Set only by the blocking click, and checked in onResume to keep the banner hidden for the
     * rest of this activity's life.
     */
    private boolean adsBlocked = false;
    /**
     * Starts from the persisted count at launch and is then raised in memory by each banner click.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currentelectricity);
        textView = findViewById(R.id.currentelectricitytext);
        textViewTwo = findViewById(R.id.currentlectricitytexttwo);

        // Other activities in the app use the same file name, so a block written by any of them
        // suppresses ads here on the next launch.
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A missing expiry reads as -1, which is always in the past, so with no block stored the
        // file is cleared on every launch. clear() removes every key, the count included, before
        // the count is read below, so this launch already uses the cleared value.
        long stored_time = sharedPreferences.getLong("Expireddate", -1);

        if (stored_time <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // During an active block this reads the stored count, at least 5, so the check below fails
        // and ads are never initialized.
        counter = sharedPreferences.getInt("count", 0);
        if (counter <= 4) {
            initializeUnityAds();
        }

        // The engine finishes setting up asynchronously in onInit; on failure only a toast is
        // shown and toSpeech stays non-null.
        toSpeech = new TextToSpeech(Currentelectricity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    result = toSpeech.setLanguage(Locale.ENGLISH);
                } else {
                    Toast.makeText(getApplicationContext(), "Feature not supported in your device", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initializeUnityAds() {
        // The failure callback does nothing, so the banner is never created and bannerView stays
        // null; onResume and onDestroy check for that.
        UnityAds.initialize(this, getString(R.string.unity_game_id), false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                loadBanner();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            }
        });
    }

    private void loadBanner() {
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // The banner enters the layout only after it has loaded, so a failed load never
                // adds anything to the container.
                FrameLayout adContainer = findViewById(R.id.adView);
                adContainer.addView(bannerView);
                bannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                bannerView.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                // Worked example: from a stored 0, clicks one to four only raise the field; the
                // fifth makes it 5 > 4 and triggers the block. Only that crossing click writes to
                // preferences.
                counter++;
                if (counter > 4) {
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;

                    // Persist the click count and block time
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
                    long cTime = System.currentTimeMillis();
                    // 48 * 60 = 2880 minutes, which is 172,800,000 ms; the resulting expiry is
                    // compared with the clock in the next onCreate.
                    long oTime = TimeUnit.MINUTES.toMillis(48 * 60);
                    long eTime = cTime + oTime;
                    editor.putLong("Expireddate", eTime);
                    editor.apply();
                }
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
            }

            @Override
            public void onBannerShown(BannerView bannerView) {
            }
        });

        bannerView.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers a return to the foreground after the blocking click, for example after the ad
        // opened another app.
        if (adsBlocked && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons for the first passage route here by view id. QUEUE_FLUSH drops any speech in
     * progress, so starting either passage cuts off the other.
     */
    public void TTTB(View v){
        if (v.getId() == R.id.currentlectricityread) {
            textcurrentelectricity = textView.getText().toString();
            toSpeech.speak(textcurrentelectricity, TextToSpeech.QUEUE_FLUSH, null);
        }else if(v.getId() == R.id.currentlectricitystop){
            if (toSpeech != null) {
                toSpeech.stop();
            }
        }
    }

    /**
     * Same as the first-passage handler, but for the second passage and its own read and stop ids.
     */
    public void TTTBO(View v){
        if (v.getId() == R.id.currentlectricityreadtwo) {
            textcurrentelectricitytwo = textViewTwo.getText().toString();
            toSpeech.speak(textcurrentelectricitytwo, TextToSpeech.QUEUE_FLUSH, null);
        }else if(v.getId() == R.id.currentlectricitystoptwo){
            if (toSpeech != null) {
                toSpeech.stop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // stop() comes before shutdown() so speech in progress ends before the engine is released.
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
        getMenuInflater().inflate(R.menu.menu_currentelectricity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // finish() runs before startActivity, so this screen closes and MainActivity opens in
            // its place rather than on top of it.
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(myIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
