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

/**
 * Topic screen that reads one text block aloud and shows a banner until the ad-click limit is
 * reached.
 */
public class Gravitation extends AppCompatActivity {
    TextToSpeech toSpeech;
    TextView textView;
    String text;
    int result;
    private BannerView bannerView;
    private boolean adsBlocked = false;
    /**
     * Click count for this instance, seeded from the stored "count" so an active block persists.
     */
    private int counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gravitation);
        textView = findViewById(R.id.gravitationtext);
      // This is the same "Counter" file and keys used by the other topic screens, so the limit is
      // counted across all of them.
      SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Check if the stored expiry date is past the current time
        long storedExpiryDate = sharedPreferences.getLong("Expireddate", -1);
        long currentTime = System.currentTimeMillis();
        // With no stored expiry the default -1 is in the past, so this also runs on a clean file.
        // The count is read below, so a lapsed block lifts on this creation.
        if (storedExpiryDate <= currentTime) {
            // Clear the count and expiry date values from SharedPreferences

            editor.clear();
            editor.apply();

        }
        counter = sharedPreferences.getInt("count", 0);
        // A stored count is always above 4, so ads start only when no block is stored.
        if(counter<=4)
        {
            initializeUnityAds();
        }
        // Language selection waits for the asynchronous init callback, which runs only when the
        // engine is ready.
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
        // Test mode is off. loadBanner runs only after a successful initialization.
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
        // The banner is added to the layout only after it has loaded.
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
                // Fifth click from zero: the banner is hidden and the block lasts 2880 min, i.e.
                // 48 h or 172,800,000 ms.
                if (counter > 4) {
                    bannerView.setVisibility(View.GONE);
                    adsBlocked = true;
                    SharedPreferences sharedPreferences = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("count", counter);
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
        // Re-hides the banner on return, using the in-memory flag set by the click handler.
        if (adsBlocked && bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }
    public void TTC(View view)
    {
        if(view.getId()==R.id.gravitationread)
        {
            text = textView.getText().toString();
            // QUEUE_FLUSH replaces any utterance still playing.
            toSpeech.speak(text,TextToSpeech.QUEUE_FLUSH,null);
        }
        else if(view.getId()==R.id.gravitationstop)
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
        // Speech is stopped before shutdown() frees the engine.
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
        getMenuInflater().inflate(R.menu.menu_gravitation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Closes this screen before opening MainActivity, so it does not stay under it in the
            // back stack.
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            finish();
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
