/*
 * Shows two text views whose contents can be read aloud through one shared TextToSpeech engine,
 * with a Unity banner ad below them until the banner has been clicked enough times. onCreate first
 * lifts any block whose expiry has passed, then starts the ad SDK only if the stored count is 4 or
 * less. Successful initialisation leads to loadBanner, and a successful load attaches the banner
 * to the adView container. Banner clicks raise counter; once it passes 4 the banner is hidden and
 * the count is saved with a 48-hour expiry. onDestroy releases the engine and the banner.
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

public class Electrostatics extends AppCompatActivity {
    TextToSpeech toSpeech;
    TextView textView,textViewTwo;
    String textelectrostatics,textelectrostaticstwo;
    /**
     * Set only in onInit, to the value setLanguage returns for English.
     */
    int result;
    private BannerView bannerView;
    /**
     * Set only on the click path that passes the limit; onResume reads it to keep a banner that is
     * still attached hidden.
     */
    private boolean adsBlocked = false;
    /**
     * Loaded from the stored "count" in onCreate. Clicks raise it in memory only, and it is
     * written back only once it passes 4, so clicks below that are lost when the screen is
     * recreated.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrostatics);
        textView = findViewById(R.id.electrostaticstext);
        textViewTwo = findViewById(R.id.electrostaticstexttwo);
        // The "Counter" file and its keys are shared by all the topic screens, so a block set on
        // one screen applies to every one.
        SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Check if the stored expiry date is past the current time
        long storedExpiryDate = sharedPreferences.getLong("Expireddate", -1);
        long currentTime = System.currentTimeMillis();
        // A missing expiry reads as -1, so this branch also runs when nothing is stored. Once the
        // 48-hour block lapses, clear() drops both keys. Because count is read below, the banner
        // comes back on this creation.
        if (storedExpiryDate <= currentTime) {
            // Clear the count and expiry date values from SharedPreferences

            editor.clear();
            // apply() changes the in-memory preferences at once and writes to disk later, so the
            // getInt just below already reads the cleared value. clear() empties the whole
            // "Counter" file, not only these two keys.
            editor.apply();

        }
        counter = sharedPreferences.getInt("count", 0);
        // Example: a live block stored count 5, so 5 <= 4 fails. The SDK is never started and
        // bannerView stays null for this screen's whole life, which is why onResume and onDestroy
        // check it for null.
        if(counter<=4)
        {
            initializeUnityAds();
        }

        // The engine starts asynchronously and reports back through onInit; it is the only engine,
        // used by both read handlers.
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
        // The game ID comes from a string resource, and false turns test mode off. A failed
        // initialisation does nothing, so the screen simply has no banner.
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
        // Creates a 320 by 50 banner. It joins the layout only after it loads, so nothing is shown
        // while loading or if loading fails.
        bannerView = new BannerView(this, getString(R.string.unity_banner_id), new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // The banner ad was loaded successfully
                FrameLayout adContainer = findViewById(R.id.adView);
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
                // Checked after the increment. From a fresh count of 0, the fifth click makes
                // counter 5, 5 > 4 holds, and the block is saved.
                if (counter > 4) {
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
                    // 2880 minutes × 60,000 ms = 172,800,000 ms, which is 48 hours from this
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
        // A blocked banner stays attached to adView, so it is hidden again each time this screen
        // returns to the foreground.
        if (adsBlocked && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }
    /**
     * Handler for the first read and stop buttons, chosen by view id. QUEUE_FLUSH drops anything
     * already speaking or queued, including text from the second view.
     */
    public void TTTE(View view)
    {
        if(view.getId()==R.id.electrostaticsread)
        {
            textelectrostatics = textView.getText().toString();
            toSpeech.speak(textelectrostatics,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId()==R.id.electrostaticsstop)
        {
            if(toSpeech!=null)
            {
                toSpeech.stop();
            }
        }
    }
    /**
     * Same pattern for the second text view. Both views share toSpeech, so reading one cuts off
     * the other, and either stop button silences both.
     */
    public void TTTEO(View view)
    {
        if(view.getId()==R.id.electrostaticsreadtwo)
        {
            textelectrostaticstwo = textViewTwo.getText().toString();
            toSpeech.speak(textelectrostaticstwo,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId()==R.id.electrostaticsstoptwo)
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
        // stop() ends any speech before shutdown() releases the engine; toSpeech must not be used
        // after this.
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
        getMenuInflater().inflate(R.menu.menu_electrostatics, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            // finish() only schedules this screen's removal, so the following startActivity still
            // opens MainActivity, and Back from there will not return here.
            finish();
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
