/*
 * Shows one passage with read-aloud and stop buttons, plus a Unity banner ad. onCreate checks the
 * "Counter" preferences that the other topic screens share, clearing them once the stored expiry
 * has passed. It starts the ad SDK only while the stored count is 4 or less, and the banner is
 * built in the SDK's success callback. A fifth banner click hides the banner and saves a 48-hour
 * block. The single speech engine is created in onCreate and shut down in onDestroy.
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

public class Oscillations extends AppCompatActivity {
    TextToSpeech toSpeech;
    int ttsResult;
    /**
     * The only passage on this screen, read by TTE.
     */
    TextView textView;
    String spokenText;
    /**
     * Null until ads initialize and loadBanner runs, and it stays null when a block was active at
     * creation.
     */
    private BannerView bannerView;
    private boolean adsBlocked = false;
    /**
     * Counts banner clicks from the stored value and is written back only once above 4.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oscillations);
        textView = findViewById(R.id.oscillationtext);
        SharedPreferences prefs = getSharedPreferences("Counter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A missing date (-1) or a passed date clears everything, including count. This happens
        // before the ad decision below.
        if(prefs.getLong("Expireddate", -1) <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // Count is stored only when it exceeds 4 and always paired with an expiry, so any value
        // left after the check means a live block and ads stay off.
        counter = prefs.getInt("count", 0);
        if (counter <= 4){
            initializeUnityAds();
        }
        // onInit arrives after construction, so the reference to toSpeech inside it is already
        // set.
        toSpeech = new TextToSpeech(Oscillations.this, new TextToSpeech.OnInitListener() {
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
    private void initializeUnityAds(){
        // Test mode is passed as false. The banner is requested from the completion callback, and
        // a failure leaves no banner.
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
        // A 320 by 50 banner for the configured placement. The listener must be attached before
        // load to receive the result.
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320,50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView){
                // The banner is added to adView only after a successful load.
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
                // Example: from 0, clicks one to four leave storage untouched. Click five sets
                // counter to 5, hides the banner, flags adsBlocked and stores count 5 with an
                // expiry of now plus 2880 minutes.
                counter++;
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
        // Reapplies the hidden state on return to the foreground; it is skipped when no banner was
        // created.
        if (adsBlocked && bannerView != null){
            bannerView.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches on the view id. The read button speaks the passage text, replacing queued speech
     * via QUEUE_FLUSH, and the stop button halts it; other ids do nothing.
     */
    public void TTE(View view) {
        if(view.getId() == R.id.oscillationread){
            spokenText= textView.getText().toString();
            toSpeech.speak(spokenText,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId() == R.id.oscillationstop){
            if(toSpeech != null){
                toSpeech.stop();
            }
        }

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Stops the engine and shuts it down to free it, then destroys the banner if one exists.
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
        getMenuInflater().inflate(R.menu.menu_oscillations, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Finishes this screen and then opens MainActivity; every other item is left to the
        // superclass.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
