/*
 * Lets the user hear two text views read aloud through a single TextToSpeech engine, and shows a
 * Unity banner ad below them until the banner has been clicked more than four times. onCreate
 * clears an expired block, reads the stored count, and starts the ad SDK only when that count is 4
 * or less. The SDK's completion callback runs loadBanner, and a loaded banner is attached to
 * adView. Passing the click limit hides the banner and stores the count with a 48-hour expiry in
 * the shared "Counter" file. onDestroy releases both the speech engine and the banner.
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

public class Kineticradiation extends AppCompatActivity {

    TextToSpeech toSpeech;
    TextView textView,textViewTwo;
    String text,textTwo;
    /**
     * Receives, in onInit, the status setLanguage returns for English.
     */
    int result;
    private BannerView bannerView;
    /**
     * Turned on only when banner clicks pass the limit during this instance; onResume checks it.
     */
    private boolean adsBlocked = false;
    /**
     * Read from the stored "count" at creation. Clicks add to it in memory, and it reaches storage
     * only after exceeding 4; lower counts vanish when this screen is recreated.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kineticradiation);
        textView = findViewById(R.id.kinetictext);
        textViewTwo = findViewById(R.id.kinetictexttwo);
        // The preference file and keys match the other topic screens, so the click limit and its
        // expiry are shared.
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Check if the stored expiry date is past the current time
        long storedExpiryDate = sharedPreferences.getLong("Expireddate", -1);
        long currentTime = System.currentTimeMillis();
        // The -1 default makes this true when no expiry exists. After 48 hours it clears the
        // block; counter is read after it, so banners return on this creation.
        if (storedExpiryDate <= currentTime) {
            // Clear the count and expiry date values from SharedPreferences

            editor.clear();
            // The cleared state is visible in memory as soon as apply() returns, though the disk
            // write is deferred, so the getInt below reads the default 0. clear() wipes every key
            // in the file.
            editor.apply();

        }
        counter = sharedPreferences.getInt("count", 0);
        // Example: an unexpired block saved count 5. 5 <= 4 is false, so ads are never initialised
        // and bannerView stays null, which the later null checks allow for.
        if(counter<=4)
        {
            initializeUnityAds();
        }
        // The engine starts in the background and calls onInit when it is ready or has failed.
        // Both read handlers use this same instance.
        toSpeech=new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status==TextToSpeech.SUCCESS)
                {
                    result=toSpeech.setLanguage(Locale.ENGLISH);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Feature not supported in your device",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    private void initializeUnityAds() {
        // Game ID from resources; false means live ads. The failure callback is empty, so a failed
        // start leaves the screen with no banner.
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
        // Builds a 320 by 50 banner that becomes part of the layout only once it has loaded.
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // The banner ad was loaded successfully
                FrameLayout adContainer = findViewById(R.id.adView);
                // Requires an adView FrameLayout in activity_kineticradiation.
                adContainer.addView(bannerView);
                bannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                // The banner ad failed to load
                bannerView.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                // The banner ad was clicked
                counter++;
                // Evaluated after the increment. From 0, the fifth click gives 5 > 4, which hides
                // the banner and saves the block.
                if (counter > 4) {
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
                    // 2880 minutes × 60,000 ms = 172,800,000 ms, so the block lasts 48 hours.
                    long expiryTimeMillis = TimeUnit.MINUTES.toMillis(2880);
                    editor.putLong("Expireddate", System.currentTimeMillis() + expiryTimeMillis);
                    editor.apply();
                }
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
                // The user has left the app after clicking the banner ad
            }

            @Override
            public void onBannerShown(BannerView bannerView) {
                // The banner ad was shown
            }
        });
        bannerView.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The blocked banner is never removed from adView, so it is set to GONE again whenever the
        // screen resumes.
        if (adsBlocked && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }
    /**
     * Routes the first text view's read and stop buttons by view id. QUEUE_FLUSH discards whatever
     * is speaking or queued, including the second view's text.
     */
    public void TTD(View view)
    {
        if(view.getId()==R.id.kineticread)
        {
            text = textView.getText().toString();
            toSpeech.speak(text,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId()==R.id.kineticstop)
        {
            if(toSpeech!=null)
            {
                toSpeech.stop();
            }
        }
    }
    /**
     * The second text view's counterpart to TTD. One engine serves both, so either reading
     * interrupts the other and either stop button silences both.
     */
    public void TTDO(View view)
    {
        if(view.getId()==R.id.kineticreadtwo)
        {
            textTwo = textViewTwo.getText().toString();
            toSpeech.speak(textTwo,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId()==R.id.kineticstoptwo)
        {
            if(toSpeech!=null)
            {
                toSpeech.stop();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Speech must stop before shutdown() frees the engine; toSpeech is unusable afterwards.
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
        getMenuInflater().inflate(R.menu.menu_kineticradiation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            // finish() only marks this screen for removal, so MainActivity still starts, and
            // pressing Back there does not come back here.
            finish();
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
