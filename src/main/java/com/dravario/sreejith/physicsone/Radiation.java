/*
 * Offers two passages that can each be spoken or stopped, alongside a Unity banner ad. onCreate
 * reads the "Counter" preferences shared with the other topic screens and wipes them once the
 * stored expiry has passed. It starts the ad SDK only if the stored count is 4 or less, and the
 * SDK's completion callback loads the banner. Once banner clicks on this screen exceed four, the
 * banner is hidden and the count plus a 2880-minute expiry are saved. Both passages share one
 * speech engine, set up in onCreate and released in onDestroy.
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

public class Radiation extends AppCompatActivity {
    /**
     * Shared by TTM and TTMO, so only one passage is spoken at a time.
     */
    TextToSpeech toSpeech;
    int ttsResult;
    String spokenText;
    String spokenTextTwo;
    TextView textView;
    TextView textViewTwo;
    /**
     * Created only in loadBanner, so it is null whenever ads were skipped or failed to initialize.
     */
    private BannerView bannerView;
    /**
     * Set when the click limit is reached in this instance; onResume reads it.
     */
    private boolean adsBlocked = false;
    /**
     * Begins at the stored count and grows by one per banner click; the values in between are not
     * saved.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radiation);
        textView = findViewById(R.id.radiationtext);
        textViewTwo = findViewById(R.id.radiationtexttwo);
        SharedPreferences prefs = getSharedPreferences("Counter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // An absent Expireddate defaults to -1 and is treated as expired. Clearing wipes count
        // too, before the ad check below reads it.
        if(prefs.getLong("Expireddate", -1) <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // Count is written only above 4 and always with a fresh expiry, so any value that survives
        // the check means ads are blocked; otherwise it reads 0.
        counter = prefs.getInt("count", 0);
        if (counter <= 4){
            initializeUnityAds();
        }
        // The init callback runs after the constructor returns, which lets it use the toSpeech
        // field. On failure it shows a short toast instead of setting English.
        toSpeech = new TextToSpeech(Radiation.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {
                    ttsResult = toSpeech.setLanguage(Locale.ENGLISH);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Feature not supported in your device", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void initializeUnityAds(){
        // The third argument turns test mode off, and only a successful start goes on to
        // loadBanner.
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
        // Creates a 320 by 50 banner for the placement id; load is called only after the listener
        // is attached.
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320,50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView){
                // Loaded banners are inserted into the adView frame and made visible.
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
                // Traced: starting from 0, the fifth click gives 5, so the banner is hidden,
                // adsBlocked is set and count 5 is saved with an expiry of now plus 172,800,000
                // ms. A later onCreate on any screen using "Counter" then skips ads.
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
        // Keeps the banner hidden whenever the screen resumes after the block was set.
        if (adsBlocked && bannerView != null){
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the first passage when its read button calls this, flushing any speech in progress, or
     * stops speech for its stop button.
     */
    public void TTM(View view) {
        if(view.getId() == R.id.radiationread){
            spokenText= textView.getText().toString();
            toSpeech.speak(spokenText,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId() == R.id.radiationstop){
            if(toSpeech != null){
                toSpeech.stop();
            }
        }

    }

    /**
     * Same logic for the second passage and its buttons; speaking here interrupts the first
     * passage.
     */
    public void TTMO(View view) {
        if(view.getId() == R.id.radiationreadtwo){
            spokenTextTwo= textViewTwo.getText().toString();
            toSpeech.speak(spokenTextTwo,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId() == R.id.radiationstoptwo){
            if(toSpeech != null){
                toSpeech.stop();
            }
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Speech is stopped before shutdown so the engine is released silently, and the banner is
        // destroyed only if it exists.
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
        getMenuInflater().inflate(R.menu.menu_radiation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Finishes this activity and opens MainActivity; other items fall through to the default.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
