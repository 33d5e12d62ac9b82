/*
 * Presents two readable passages with text-to-speech controls and a Unity banner ad limited by
 * clicks. onCreate reads the shared "Counter" preferences, clears them once the expiry has passed,
 * and starts ads only if the count is 4 or less. Initialization leads to loadBanner, whose click
 * listener hides the banner after the count passes 4 and persists the count with a 48-hour expiry
 * for later launches. The TextToSpeech engine built in onCreate serves both handlers and is shut
 * down in onDestroy.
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

public class Electronsphotons extends AppCompatActivity {

    TextView textView,textViewTwo;
    /**
     * Last passage texts passed to speak().
     */
    String textelectronsphotons,textelectronsphotonstwo;
    TextToSpeech toSpeech;
    int result;
    private BannerView bannerView;
    /**
     * Set by the blocking click and read by onResume, so the banner stays hidden for this
     * instance.
     */
    private boolean adsBlocked = false;
    /**
     * Click tally seeded from the stored count; ads are blocked once it exceeds 4.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronsphotons);
        textView = findViewById(R.id.electronsphotonstext);
        textViewTwo = findViewById(R.id.electronsphotonstexttwo);

        // The other topic activities use the same preferences file, so the click block is shared
        // across them.
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // No stored expiry reads as -1, which is always past, so the file is cleared on each such
        // launch. clear() removes "count" too, before it is read below.
        long stored_time = sharedPreferences.getLong("Expireddate", -1);

        if (stored_time <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // Reads 0 after a clear; during a block it reads 5 or more, which skips ad initialization.
        counter = sharedPreferences.getInt("count", 0);
        if (counter <= 4) {
            initializeUnityAds();
        }



        // The listener fires after setup finishes; on failure it only shows a toast and leaves the
        // engine object assigned.
        toSpeech = new TextToSpeech(Electronsphotons.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    result=toSpeech.setLanguage(Locale.ENGLISH);
                }else{
                    Toast.makeText(getApplicationContext(),"Feature not supported in your device",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initializeUnityAds() {
        // Only a successful initialization loads a banner; otherwise bannerView stays null for
        // onResume and onDestroy to skip.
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
                // The banner is placed in the container only once it has loaded.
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
                // Example: starting at 0, the fifth click gives 5 > 4, hiding the banner and
                // storing the count and expiry. Clicks before that are not persisted.
                counter++;
                if (counter > 4) {
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;

                    // Persist the click count and block time
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
                    long cTime = System.currentTimeMillis();
                    // 2880 minutes expressed in milliseconds, so the expiry falls 48 hours after
                    // this click.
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
        // Keeps the banner hidden when the activity returns after a blocking click.
        if (adsBlocked && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Tells the read and stop buttons of the first passage apart by view id. QUEUE_FLUSH makes a
     * new read replace any speech already playing.
     */
    public void TTTD(View v){
        if (v.getId() == R.id.electronsphotonsread) {
            textelectronsphotons = textView.getText().toString();
            toSpeech.speak(textelectronsphotons, TextToSpeech.QUEUE_FLUSH, null);
        }else if(v.getId() == R.id.electronsphotonsstop){
            if (toSpeech != null) {
                toSpeech.stop();
            }
        }
    }

    /**
     * Counterpart for the second passage, using its own read and stop ids.
     */
    public void TTTDO(View v){
        if (v.getId() == R.id.electronsphotonsreadtwo) {
            textelectronsphotonstwo = textViewTwo.getText().toString();
            toSpeech.speak(textelectronsphotonstwo, TextToSpeech.QUEUE_FLUSH, null);
        }else if(v.getId() == R.id.electronsphotonsstoptwo){
            if (toSpeech != null) {
                toSpeech.stop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Speech is stopped before the engine is shut down, and the banner is destroyed only if
        // one was created.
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
        getMenuInflater().inflate(R.menu.menu_electronsphotons, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // This activity finishes before MainActivity is started, so the menu item replaces
            // this screen rather than stacking on it.
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(myIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
