/*
 * Shows two text sections from its layout, each with its own read and stop buttons on one shared
 * TextToSpeech engine, and can show a Unity banner ad. On creation it reads a click limit from the
 * "Counter" preferences file, the same file the other screens use. Ads start only if the stored
 * count is 4 or less; a successful SDK initialization leads to loadBanner, which adds the banner
 * to the layout once it loads. A banner click that pushes the counter past 4 hides the banner and
 * stores the count with an expiry 48 hours ahead. onDestroy releases both the speech engine and
 * the banner.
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

public class Semiconductors extends AppCompatActivity {

    /**
     * One engine serves both sections, so starting either text cuts off the other, and either stop
     * button halts whatever is playing.
     */
    TextToSpeech toSpeech;
    int result;
    String textsemiconductors, textsemiconductorstwo;
    /**
     * textView supplies the text for TI and textViewTwo the text for TTTIO.
     */
    TextView textView, textViewTwo;

    // ===== UNITY ADS =====
    private BannerView bannerView;
    /**
     * Becomes true only in the click callback, once the limit is passed; onResume checks it.
     */
    private boolean adsBlocked = false;
    /**
     * Loaded from preferences in onCreate; it is written back only after it passes 4.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_semiconductors);

        textView = findViewById(R.id.semiconductorstext);
        textViewTwo = findViewById(R.id.semiconductorstexttwo);

        // ===== SharedPreferences =====
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        // Clear the saved counter once its expiry time has passed
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A missing expiry reads as -1, which is never after the current time, so the file is
        // cleared on each launch until a block is stored.
        long expiredDate = sharedPreferences.getLong("Expireddate", -1);
        if (expiredDate <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // This is read after the expiry check, so an expired block no longer suppresses ads on
        // this launch.
        counter = sharedPreferences.getInt("count", 0);

        // Example: a stored count of 5 with a future expiry means no SDK call and no banner, so
        // bannerView remains null.
        if (counter <= 4) {
            initializeUnityAds();
        }

        // ===== TextToSpeech =====
        toSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    result = toSpeech.setLanguage(Locale.ENGLISH);
                } else {
                    // Only a toast is shown here; the engine object stays assigned, so TI and
                    // TTTIO still call it.
                    Toast.makeText(getApplicationContext(), "Feature not supported in your device", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // =================== UNITY ADS ===================
    private void initializeUnityAds() {
        UnityAds.initialize(this, getString(R.string.unity_game_id), false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // loadBanner runs only on success; a failed initialization is ignored, so no
                // banner appears.
                loadBanner();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) { }
        });
    }

    private void loadBanner() {
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320, 50));

        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView view) {
                FrameLayout adContainer = findViewById(R.id.adView);
                // The banner view is added to the adView container only after it has loaded.
                adContainer.addView(view);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView view) {
                counter++;
                // Example: from a count of 0, the fifth click gives 5 and triggers the block; each
                // later click saves the higher count and a new expiry.
                if (counter > 4) {
                    view.setVisibility(View.GONE);
                    adsBlocked = true;

                    SharedPreferences.Editor editor = getSharedPreferences("Counter", MODE_PRIVATE).edit();
                    editor.putInt("count", counter);

                    // 48 * 60 = 2880 minutes, which is 172,800,000 ms; added to the current time
                    // it marks when onCreate will next clear the block.
                    long expireTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(48 * 60);
                    editor.putLong("Expireddate", expireTime);
                    editor.apply();
                }
            }

            @Override public void onBannerLeftApplication(BannerView view) { }
            @Override public void onBannerShown(BannerView view) { }
        });

        bannerView.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A banner blocked earlier in this screen stays hidden when the screen returns; the null
        // check covers screens that never started ads.
        if (adsBlocked && bannerView != null) bannerView.setVisibility(View.GONE);
    }

    // =================== TTS ===================
    public void TI(View v) {
        // The clicked view's id chooses between reading the first section and stopping speech.
        if (v.getId() == R.id.semiconductorread) {
            textsemiconductors = textView.getText().toString();
            // QUEUE_FLUSH replaces anything still playing or queued rather than appending to it.
            toSpeech.speak(textsemiconductors, TextToSpeech.QUEUE_FLUSH, null);
        } else if (v.getId() == R.id.semiconductorstop) {
            if (toSpeech != null) toSpeech.stop();
        }
    }

    /**
     * Same pattern as TI, but tied to the second section's read and stop buttons.
     */
    public void TTTIO(View v) {
        if (v.getId() == R.id.semiconductorsreadtwo) {
            textsemiconductorstwo = textViewTwo.getText().toString();
            toSpeech.speak(textsemiconductorstwo, TextToSpeech.QUEUE_FLUSH, null);
        } else if (v.getId() == R.id.semiconductorsstoptwo) {
            if (toSpeech != null) toSpeech.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Speech in progress is halted before the engine is shut down and its resources are
        // released.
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
        getMenuInflater().inflate(R.menu.menu_semiconductors, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // finish() only marks this screen to close; startActivity below still runs, so
            // MainActivity takes its place.
            finish();
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
