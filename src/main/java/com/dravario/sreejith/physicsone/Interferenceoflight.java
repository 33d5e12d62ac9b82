/*
 * Presents two text views whose text can be spoken through one TextToSpeech engine, and shows a
 * Unity banner ad below them until a click limit is reached. In onCreate, the stored block is
 * dropped if its expiry has passed, and the stored count then decides whether the ad SDK starts at
 * all. The chain from SDK initialisation to loadBanner to the load callback places the banner in
 * adView. The banner's click listener counts clicks and, once the count passes 4, hides the banner
 * and saves a 48-hour block to the shared "Counter" preferences. Teardown in onDestroy stops
 * speech and destroys the banner.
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

public class Interferenceoflight extends AppCompatActivity {
    TextToSpeech toSpeech;
    TextView textView,textViewTwo;
    String textinterferenceoflight,textinterferenceoflighttwo;
    /**
     * Written only by onInit, with the result of setting English as the language.
     */
    int result;
    private BannerView bannerView;
    /**
     * Becomes true only when the click limit is passed while this screen is alive; onResume uses
     * it to re-hide the banner.
     */
    private boolean adsBlocked = false;
    /**
     * Seeded from the stored "count". It is raised by banner clicks, but is saved only after it
     * exceeds 4; smaller counts live only as long as this instance.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interferenceoflight);
        textView = findViewById(R.id.interferenceoflighttext);
        textViewTwo = findViewById(R.id.interferenceoflighttexttwo);
        // The "Counter" file and its "count" and "Expireddate" keys are shared with the other
        // topic screens, so one block silences banners on all of them.
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Check if the stored expiry date is past the current time
        long storedExpiryDate = sharedPreferences.getLong("Expireddate", -1);
        long currentTime = System.currentTimeMillis();
        // -1 is the default when no expiry is saved, which also satisfies this check. clear()
        // wipes both keys once 48 hours have passed. counter is read after it, so banners return
        // on this creation.
        if (storedExpiryDate <= currentTime) {
            // Clear the count and expiry date values from SharedPreferences

            editor.clear();
            // Because apply() updates memory before the asynchronous disk write, the getInt below
            // sees the empty file right away. clear() removes every key in "Counter", not just the
            // two named.
            editor.apply();

        }
        counter = sharedPreferences.getInt("count", 0);
        // Example: with count 5 still saved under a future expiry, the test fails and no ads are
        // set up. bannerView then stays null, which the null checks in onResume and onDestroy
        // allow for.
        if(counter<=4)
        {
            initializeUnityAds();
        }
        // Creation is asynchronous; onInit later reports whether the engine is usable. One engine
        // serves both read handlers.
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
        // The game ID is read from resources, and false selects live rather than test mode. On
        // failure nothing happens and no banner is ever created.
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
        // A 320 by 50 banner that is added to the layout only in onBannerLoaded, so a failed load
        // never places anything on screen.
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // The banner ad was loaded successfully
                FrameLayout adContainer = findViewById(R.id.adView);
                // The adView container must exist in activity_interferenceoflight for this to
                // work.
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
                // The test runs after counting. Starting from 0, clicks one to four only raise the
                // number; the fifth makes it 5, which passes, so the block is written.
                if (counter > 4) {
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
                    // 2880 × 60,000 = 172,800,000 ms, so the saved expiry lies 48 hours after the
                    // click.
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
        // After a block the banner is still a child of adView, so each return to the foreground
        // hides it again.
        if (adsBlocked && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }
    /**
     * Serves the first text view's read and stop buttons, told apart by view id. QUEUE_FLUSH
     * cancels current and queued speech, even speech started from the second view.
     */
    public void TTTF(View view)
    {
        if(view.getId()==R.id.interferenceoflightread)
        {
            textinterferenceoflight = textView.getText().toString();
            toSpeech.speak(textinterferenceoflight,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId()==R.id.interferenceoflightstop)
        {
            if(toSpeech!=null)
            {
                toSpeech.stop();
            }
        }
    }
    /**
     * Mirror of TTTF for the second text view. The shared engine means starting one reading stops
     * the other, and either stop button ends both.
     */
    public void TTTFO(View view)
    {
        if(view.getId()==R.id.interferenceoflightreadtwo)
        {
            textinterferenceoflighttwo = textViewTwo.getText().toString();
            toSpeech.speak(textinterferenceoflighttwo,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId()==R.id.interferenceoflightstoptwo)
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
        // Speech is stopped first, then shutdown() frees the engine; nothing may call toSpeech
        // afterwards.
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
        getMenuInflater().inflate(R.menu.menu_interferenceoflight, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            // Calling finish() first does not stop the launch below, since it only schedules
            // removal. MainActivity opens with this screen gone from the back stack.
            finish();
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
