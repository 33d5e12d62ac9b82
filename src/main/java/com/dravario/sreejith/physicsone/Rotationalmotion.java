/*
 * Shows text from its layout, reads it aloud with the platform text-to-speech engine, and can
 * place a Unity banner ad below it. onCreate first checks a click limit saved in the "Counter"
 * preferences file, and starts the ad SDK only while the saved count is 4 or less. Once the SDK
 * reports success, loadBanner builds the banner and attaches it when it loads. Banner clicks raise
 * the counter; passing 4 hides the banner and saves the count with a 48-hour expiry, so later
 * launches skip ads. The read and stop buttons share one TextToSpeech instance, which onDestroy
 * releases.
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

public class Rotationalmotion extends AppCompatActivity {

    /**
     * Created in onCreate and used by both branches of TTF; onDestroy stops it and shuts it down.
     */
    TextToSpeech toSpeech;
    /**
     * Holds the code that setLanguage returned in the init callback.
     */
    int result;
    String text;
    TextView textView;

    // ===== UNITY ADS =====
    private BannerView bannerView;
    /**
     * Set only when a banner click passes the limit; onResume reads it to keep the banner hidden
     * while this screen lives.
     */
    private boolean adsBlocked = false;
    /**
     * Clicks below the limit stay only in this field and are never written, so each new screen
     * instance starts again from the stored value.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotationalmotion);

        textView = findViewById(R.id.rotationaltext);

        // ===== SharedPreferences =====
        SharedPreferences sp = getSharedPreferences("Counter", MODE_PRIVATE);
        // Clear the saved counter once its expiry time has passed
        SharedPreferences.Editor editor = sp.edit();
        // With no stored expiry, the default -1 is at or below the current time, so the whole file
        // is cleared on each launch until a block has been saved.
        long expiredDate = sp.getLong("Expireddate", -1);
        if (expiredDate <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // This is read after the expiry check, so a block whose expiry has passed no longer
        // holds for this launch.
        counter = sp.getInt("count", 0);

        // Example: a saved count of 5 whose expiry has not passed skips the SDK entirely, so
        // bannerView stays null for this screen.
        if (counter <= 4) {
            initializeUnityAds();
        }

        // ===== Text to Speech =====
        toSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On failure only a toast appears; the engine object still exists, so the buttons
                // still call into it.
                if (status == TextToSpeech.SUCCESS) {
                    result = toSpeech.setLanguage(Locale.ENGLISH);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Feature not supported in your device", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // =================== UNITY ADS ===================
    private void initializeUnityAds() {
        UnityAds.initialize(this, getString(R.string.unity_game_id), false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // The banner is built only after a successful initialization; the empty failure
                // callback means no banner is ever created in that case.
                loadBanner();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {}
        });
    }

    private void loadBanner() {
        bannerView = new BannerView(this, getString(R.string.unity_banner_id),
                new UnityBannerSize(320, 50));

        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView view) {
                FrameLayout container = findViewById(R.id.adView);
                // The banner joins the adView container only once it has loaded, so nothing takes
                // up that space before then.
                container.addView(view);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView view) {
                counter++;
                // Example: starting from 0, clicks one to four only raise the counter; the fifth
                // makes 5, hides the banner and writes the block. A sixth click would store 6 and
                // push the expiry to 48 hours after that click.
                if (counter > 4) {
                    view.setVisibility(View.GONE);
                    adsBlocked = true;
                    SharedPreferences.Editor editor = getSharedPreferences("Counter", MODE_PRIVATE).edit();
                    editor.putInt("count", counter);
                    // 2 * 24 * 60 = 2880 minutes, which is 172,800,000 ms, or 48 hours from now;
                    // onCreate clears the block once this time has passed.
                    long expTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2 * 24 * 60);
                    editor.putLong("Expireddate", expTime);
                    editor.apply();
                }
            }

            @Override public void onBannerLeftApplication(BannerView view) {}
            @Override public void onBannerShown(BannerView view) {}
        });

        bannerView.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers screens where ads never started and so never built a banner.
        if (adsBlocked && bannerView != null) bannerView.setVisibility(View.GONE);
    }

    // =================== TEXT TO SPEECH ===================
    public void TTF(View v) {
        // Serves both the read and the stop buttons; the id of the clicked view picks the action.
        if (v.getId() == R.id.rotationalread) {
            text = textView.getText().toString();
            // QUEUE_FLUSH drops any speech still playing or queued, so a second tap restarts the
            // text instead of adding to it.
            toSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else if (v.getId() == R.id.rotationalstop) {
            if (toSpeech != null) toSpeech.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Speech in progress is stopped before the engine is released.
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
        getMenuInflater().inflate(R.menu.menu_rotationalmotion, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // finish() only schedules the close, so startActivity on the next line still runs and
            // MainActivity opens in place of this screen.
            finish();
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
