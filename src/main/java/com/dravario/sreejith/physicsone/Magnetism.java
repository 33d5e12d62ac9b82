/*
 * Presents two text passages that can be spoken aloud, together with a Unity banner ad. On
 * creation it consults the shared "Counter" preferences, and if the stored click count is at most
 * 4 it starts the ad SDK. The SDK's success callback then builds and loads the banner. Banner
 * clicks raise counter, and after the fourth click the banner is hidden and a block lasting 2880
 * minutes is written back to those preferences. One speech engine, built in onCreate, serves both
 * read and stop handlers and is shut down in onDestroy.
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

public class Magnetism extends AppCompatActivity {
    /**
     * One engine serves both passages, and its readiness is reported through the OnInitListener
     * set up in onCreate.
     */
    TextToSpeech toSpeech;
    int ttsResult;
    String spokenText;
    String spokenTextTwo;
    TextView textView;
    TextView textViewTwo;
    /**
     * Remains null if ads were not started or never finished initializing, which is why onResume
     * and onDestroy test it first.
     */
    private BannerView bannerView;
    /**
     * Raised only by the click handler below; a fresh instance starts false and relies on the
     * stored count instead.
     */
    private boolean adsBlocked = false;
    /**
     * Starts from the stored count and grows by one per click. Values from 1 to 4 stay in memory
     * only and are lost when the screen is recreated.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnetism);
        textView = findViewById(R.id.magnetismtext);
        textViewTwo = findViewById(R.id.magnetismtexttwo);
        SharedPreferences prefs = getSharedPreferences("Counter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Expireddate defaults to -1, so an absent date counts as passed and the file is wiped.
        // The count for the ad check below is read after this.
        if(prefs.getLong("Expireddate", -1) <= System.currentTimeMillis()) {
            editor.clear();
            editor.apply();
        }
        // Within this file count is written only above 4 and always with a new expiry, so after
        // the expiry check it is nonzero only during an active block; otherwise ads start.
        counter = prefs.getInt("count", 0);
        if (counter <= 4) {
            initializeUnityAds();
        }
        // onInit runs after the constructor returns, so toSpeech is assigned by the time
        // setLanguage is called on it.
        toSpeech = new TextToSpeech(Magnetism.this, new TextToSpeech.OnInitListener() {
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
        // Passes false as the test-mode flag. loadBanner runs only on success, and the empty
        // failure callback leaves the screen without an ad.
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
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320,50));
        // Set before load so that every outcome of the request reaches this listener.
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView){
                FrameLayout adContainer = findViewById(R.id.adView);
                // Only a successfully loaded banner is placed into the adView frame.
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
                // Worked case: starting from 0, the fifth click makes counter 5. That hides the
                // banner, sets adsBlocked and saves count 5 with an expiry 172,800,000 ms (48
                // hours) from now.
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
        // Keeps the banner gone when the screen comes back to the foreground after a block was set
        // during this instance.
        if (adsBlocked && bannerView != null){
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads or stops the first passage, depending on which button's id called it. QUEUE_FLUSH
     * makes a new read replace whatever is being spoken.
     */
    public void TTTH(View view) {
         if(view.getId() == R.id.magnetismread){
            spokenText= textView.getText().toString();
            toSpeech.speak(spokenText,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId() == R.id.magnetismstop){
            if(toSpeech != null){
                toSpeech.stop();
            }
        }
    }

    /**
     * Same handler for the second passage's buttons. Because the engine is shared, starting this
     * passage interrupts the first.
     */
    public void TTTHO(View view) {
        if(view.getId() == R.id.magnetismreadtwo){
            spokenTextTwo= textViewTwo.getText().toString();
            toSpeech.speak(spokenTextTwo,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId() == R.id.magnetismstoptwo){
            if(toSpeech != null){
                toSpeech.stop();
            }
        }

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Stops speech first so nothing keeps playing, then releases the engine; the banner is
        // destroyed only if loadBanner created one.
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
        getMenuInflater().inflate(R.menu.menu_magnetism, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Navigates to MainActivity, finishing this activity before starting the new one so it
        // leaves the back stack.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            finish();
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
