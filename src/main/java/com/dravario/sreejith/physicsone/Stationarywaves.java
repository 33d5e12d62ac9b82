/*
 * Shows two blocks of text from its layout, reads either one aloud through a single TextToSpeech
 * engine, and can show a Unity banner ad. onCreate clears the "Counter" preferences once their
 * stored expiry has passed, then reads the click count and starts the ad SDK only when that count
 * is 4 or below. The SDK's success callback calls loadBanner, and the banner is added to the
 * adView container when it finishes loading. Clicking the banner raises the count; going past 4
 * hides the banner and saves the count with a 48-hour expiry. onDestroy stops speech and destroys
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

public class Stationarywaves extends AppCompatActivity {

    /**
     * Shared by TTG and TTGO, so either read button interrupts speech started by the other.
     */
    TextToSpeech toSpeech;
    /**
     * Receives the return code of setLanguage when the engine finishes initializing.
     */
    int result;
    String text, textTwo;
    TextView textView, textViewTwo;

    // Unity Ads
    private BannerView bannerView;
    /**
     * Set in the click callback once the limit is passed, and checked by onResume.
     */
    private boolean adsBlocked = false;
    /**
     * Starts from the stored value; clicks stay in memory until the count passes 4 and is saved.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationarywaves);

        textView = findViewById(R.id.stationarywavestext);
        textViewTwo = findViewById(R.id.stationarywavestexttwo);

        // Unity Ads init
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        // Clear the saved counter once its expiry time has passed
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The -1 default for a missing key is never later than now, so the clear runs on every
        // launch until a block has been written.
        long expiredDate = sharedPreferences.getLong("Expireddate", -1);
        if (expiredDate <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // This is taken after the expiry check, so a just-expired block no longer applies to this
        // launch.
        counter = sharedPreferences.getInt("count", 0);

        // Example: a stored count of 5 with an expiry still ahead skips the SDK, so no banner is
        // built and bannerView stays null.
        if (counter <= 4) {
            initializeUnityAds();
        }

        // TextToSpeech init
        toSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    result = toSpeech.setLanguage(Locale.ENGLISH);
                } else {
                    // On failure only this toast appears; the engine object is still assigned and
                    // the buttons still use it.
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
                // A banner is requested only after success; the failure callback is empty, so a
                // failed initialization shows no ad.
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
            public void onBannerLoaded(BannerView view) {
                FrameLayout frameLayout = findViewById(R.id.adView);
                // The banner enters the adView container only after it has loaded.
                frameLayout.addView(view);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView view) {
                counter++;
                // Example: counting from 0, the fifth click makes 5, hides the banner and saves
                // the block; any later click stores a higher count and restarts the 48 hours.
                if (counter > 4) {
                    view.setVisibility(View.GONE);
                    adsBlocked = true;

                    SharedPreferences.Editor editor = getSharedPreferences("Counter", MODE_PRIVATE).edit();
                    editor.putInt("count", counter);

                    // 48 * 60 = 2880 minutes, converted to 172,800,000 ms; onCreate compares the
                    // saved sum with the clock on later launches.
                    long expireTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(48 * 60);
                    editor.putLong("Expireddate", expireTime);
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
        // Keeps a banner blocked earlier in this screen hidden after resuming; the null check
        // handles screens where ads never started.
        if (adsBlocked && bannerView != null) bannerView.setVisibility(View.GONE);
    }

    // =================== TEXT TO SPEECH ===================
    public void TTG(View v) {
        // The clicked view's id decides between reading the first block and stopping speech.
        if (v.getId() == R.id.stationarywavesread) {
            text = textView.getText().toString();
            // QUEUE_FLUSH discards speech already playing or queued, so the new text starts at
            // once.
            toSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else if (v.getId() == R.id.stationarywavesstop) {
            if (toSpeech != null) toSpeech.stop();
        }
    }

    /**
     * Works like TTG, but for the second block's read and stop buttons.
     */
    public void TTGO(View v) {
        if (v.getId() == R.id.stationarywavesreadtwo) {
            textTwo = textViewTwo.getText().toString();
            toSpeech.speak(textTwo, TextToSpeech.QUEUE_FLUSH, null);
        } else if (v.getId() == R.id.stationarywavesstoptwo) {
            if (toSpeech != null) toSpeech.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Speech is stopped before the engine is released.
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
        getMenuInflater().inflate(R.menu.menu_stationarywaves, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // finish() only schedules the close, so the following startActivity still opens
            // MainActivity.
            finish();
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
