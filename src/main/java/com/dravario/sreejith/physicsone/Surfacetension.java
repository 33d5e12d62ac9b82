/*
 * Shows one block of text from its layout with read-aloud and stop buttons, and can show a Unity
 * banner ad beneath it. At creation the "Counter" preferences are cleared if their expiry has
 * passed, and the ad SDK starts only if the click count read next is at most 4. When
 * initialization succeeds, loadBanner requests a banner and adds it to the layout once it loads. A
 * click that takes the count past 4 hides the banner and stores the count with an expiry 48 hours
 * ahead. onDestroy stops and shuts down the speech engine and destroys the banner.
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

public class Surfacetension extends AppCompatActivity {

    /**
     * Built in onCreate and used by both branches of TTH; released in onDestroy.
     */
    TextToSpeech toSpeech;
    int result;
    String text;
    TextView textView;

    // Unity Ads
    private BannerView bannerView;
    /**
     * Turns true only when a banner click passes the limit; onResume uses it.
     */
    private boolean adsBlocked = false;
    /**
     * Read from preferences in onCreate; clicks below the limit are not written back.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surfacetension);

        textView = findViewById(R.id.surfacetensiontext);

        // Unity Ads init
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        // Clear the saved counter once its expiry time has passed
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // No stored expiry gives -1, which is never after the current time, so the file is cleared
        // on each launch until a block exists.
        long expiredDate = sharedPreferences.getLong("Expireddate", -1);
        if (expiredDate <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // This is read after the expiry check above, so a block whose time has run out no longer
        // holds for this launch.
        counter = sharedPreferences.getInt("count", 0);

        // Example: a stored count of 5 with a future expiry skips ads, so bannerView stays null.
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
                    // Only a toast is shown; the engine reference remains set and TTH still calls
                    // it.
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
                // The banner is requested only after a successful initialization; a failure leaves
                // the screen without one.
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
                // The banner joins the adView container only once it has loaded.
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
                // Example: from 0, the fifth click reaches 5 and sets the block; each later click
                // saves the higher count and moves the expiry forward.
                if (counter > 4) {
                    view.setVisibility(View.GONE);
                    adsBlocked = true;

                    SharedPreferences.Editor editor = getSharedPreferences("Counter", MODE_PRIVATE).edit();
                    editor.putInt("count", counter);

                    // 48 * 60 = 2880 minutes, which is 172,800,000 ms from now; onCreate clears
                    // the block once the clock passes it.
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
        // The null check covers screens that never started ads.
        if (adsBlocked && bannerView != null) bannerView.setVisibility(View.GONE);
    }

    // =================== TEXT TO SPEECH ===================
    public void TTH(View v) {
        // The clicked view's id selects reading the text or stopping speech.
        if (v.getId() == R.id.surfacetensionread) {
            text = textView.getText().toString();
            // QUEUE_FLUSH drops anything still playing or queued, so repeated taps restart the
            // text.
            toSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        } else if (v.getId() == R.id.surfacetensionstop) {
            if (toSpeech != null) toSpeech.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        getMenuInflater().inflate(R.menu.menu_surfacetension, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // finish() only schedules this screen's close, so startActivity below still opens
            // MainActivity.
            finish();
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
