/*
 * Presents two passages that can be spoken by text-to-speech and a banner ad governed by a
 * persisted click count. onCreate reads the shared "Counter" preferences, clears them when the
 * expiry has passed, and starts Unity Ads only if the count is 4 or less. Successful
 * initialization loads the banner, and the click listener raises the count; past 4 it hides the
 * banner and saves the count with an expiry 48 hours ahead. The same TextToSpeech instance is used
 * by both handler methods and released in onDestroy.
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

public class Electromagneticinduction extends AppCompatActivity {

    TextView textView,textViewTwo;
    /**
     * The passage strings most recently handed to the speech engine.
     */
    String textelectromagneticinduction,textelectromagneticinductiontwo;
    TextToSpeech toSpeech;
    int result;
    private BannerView bannerView;
    /**
     * Marks that this instance has entered a block, so onResume keeps the banner hidden.
     */
    private boolean adsBlocked = false;
    /**
     * In-memory click count, starting from the stored value and compared against 4 on each click.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electromagneticinduction);
        textView = findViewById(R.id.electromagneticinductiontext);
        textViewTwo = findViewById(R.id.electromagneticinductiontexttwo);

        // Shares its name with the other topic activities, so their click blocks and counts affect
        // this screen as well.
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // An absent expiry gives -1, always in the past, so without an active block the whole file
        // is cleared on each launch, count included. The count is read afterwards, so this launch
        // already uses the cleared value.
        long stored_time = sharedPreferences.getLong("Expireddate", -1);

        if (stored_time <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // Only an active block leaves a count here, and that count is above 4, so ads stay off
        // until the expiry passes.
        counter = sharedPreferences.getInt("count", 0);
        if (counter <= 4) {
            initializeUnityAds();
        }


        // Setup finishes asynchronously in onInit; if it fails, a toast is shown and toSpeech is
        // still non-null.
        toSpeech = new TextToSpeech(Electromagneticinduction.this, new TextToSpeech.OnInitListener() {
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
        // An empty failure handler means no banner is built and bannerView stays null, which the
        // lifecycle methods allow for.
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
                // The banner is added to the layout only after a successful load.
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
                // Traced from a stored 0: clicks one to four leave it at 1 to 4 in memory only,
                // and the fifth reaches 5, which exceeds 4 and triggers the hide and save.
                counter++;
                if (counter > 4) {
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;

                    // Persist the click count and block time
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
                    long cTime = System.currentTimeMillis();
                    // 48 * 60 minutes converts to 172,800,000 ms; the expiry is this many ms after
                    // the click.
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
        // Needed when the activity comes back to the foreground after a blocking click, since the
        // banner object still exists.
        if (adsBlocked && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between reading the first passage and stopping, based on the clicked view's id.
     * QUEUE_FLUSH discards any speech already queued.
     */
    public void TTTC(View v){
        if (v.getId() == R.id.electromagneticinductionread) {
            textelectromagneticinduction = textView.getText().toString();
            toSpeech.speak(textelectromagneticinduction, TextToSpeech.QUEUE_FLUSH, null);
        }else if(v.getId() == R.id.electromagneticinductionstop){
            if (toSpeech != null) {
                toSpeech.stop();
            }
        }
    }

    /**
     * Same logic as the first handler, but for the second passage's read and stop ids.
     */
    public void TTTCO(View v){
        if (v.getId() == R.id.electromagneticinductionreadtwo) {
            textelectromagneticinductiontwo = textViewTwo.getText().toString();
            toSpeech.speak(textelectromagneticinductiontwo, TextToSpeech.QUEUE_FLUSH, null);
        }else if(v.getId() == R.id.electromagneticinductionstoptwo){
            if (toSpeech != null) {
                toSpeech.stop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine is stopped first, then shut down, and the banner is destroyed if loadBanner
        // ran.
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
        getMenuInflater().inflate(R.menu.menu_electromagneticinduction, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // finish() is called before startActivity, so this screen closes as MainActivity
            // opens.
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(myIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
