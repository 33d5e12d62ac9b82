/*
 * Shows two passages with read-aloud buttons and a banner ad that is limited by click count. At
 * launch onCreate clears lapsed data in the shared "Counter" preferences, reads the count, and
 * starts Unity Ads only when the count is 4 or less. Ad initialization then loads the banner, and
 * a click past the threshold hides it and writes the count with a 48-hour expiry. The speech
 * engine created in onCreate is used by both button handlers and shut down in onDestroy.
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

public class Elasticity extends AppCompatActivity {
    /**
     * Hold the text most recently read from each passage view before it is spoken.
     */
    String text,textTwo;
    TextView textView,textViewTwo;
    TextToSpeech toSpeech;
    int result;
    private BannerView bannerView;
    /**
     * Becomes true only on the click that starts a block; onResume uses it to keep the banner
     * hidden.
     */
    private boolean adsBlocked = false;
    /**
     * Click counter seeded from the stored "count"; the threshold is crossed when it goes above 4.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elasticity);
        textView = findViewById(R.id.elasticitytext);
        textViewTwo = findViewById(R.id.elasticitytexttwo);

        // The "Counter" file name is shared with the app's other topic activities, so a block
        // stored from any of them takes effect here too.
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // With no stored expiry the default -1 is always past, so the file is cleared each launch.
        // clear() also wipes "count", so a lapsed block is gone before counter is read below.
        long stored_time = sharedPreferences.getLong("Expireddate", -1);

        if (stored_time <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // With a future expiry the stored count of 5 or more survives, so ads are not initialized
        // on this launch.
        counter = sharedPreferences.getInt("count", 0);
        if (counter <= 4) {
            initializeUnityAds();
        }


        // onInit runs after construction has returned; a failed status leaves the engine object in
        // place with only a toast shown.
        toSpeech = new TextToSpeech(Elasticity.this, new TextToSpeech.OnInitListener() {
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
        // Banner loading is chained to successful initialization; on failure nothing runs and
        // bannerView remains null.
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
                // The banner is added to the container only once it has loaded.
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
                // For example, with counter read as 0, the fifth click yields 5, which is above 4,
                // so the banner is hidden and the block is saved. Lower counts are not written.
                counter++;
                if (counter > 4) {
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;

                    // Persist the click count and block time
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
                    long cTime = System.currentTimeMillis();
                    // 2880 minutes, or 48 hours in milliseconds, added to the current time to give
                    // the expiry.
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
        // Re-hides the banner when the activity resumes after a blocking click.
        if (adsBlocked && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the clicked view's id to choose between reading the first passage and stopping speech.
     * QUEUE_FLUSH replaces any current speech, including the other passage.
     */
    public void TTB(View v){
        if (v.getId() == R.id.elasticityread) {
            text = textView.getText().toString();
            toSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }else if(v.getId() == R.id.elasticitystop){
            if (toSpeech != null) {
                toSpeech.stop();
            }
        }

    }
    /**
     * Second-passage version of the handler above, keyed to its own read and stop ids.
     */
    public void TTBO(View v){
        if (v.getId() == R.id.elasticityreadtwo) {
            textTwo = textViewTwo.getText().toString();
            toSpeech.speak(textTwo, TextToSpeech.QUEUE_FLUSH, null);
        }else if(v.getId() == R.id.elasticitystoptwo){
            if (toSpeech != null) {
                toSpeech.stop();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine is stopped and then shut down, and the banner is destroyed only if it was
        // created.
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
        getMenuInflater().inflate(R.menu.menu_elasticity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // The current activity finishes before MainActivity is started, so it is not left in
            // the back stack.
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(myIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
