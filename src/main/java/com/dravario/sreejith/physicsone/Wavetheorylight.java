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
 * Screen that reads two text blocks aloud and shows a Unity banner until the shared click counter
 * blocks ads.
 */
public class Wavetheorylight extends AppCompatActivity {

    int result;
    TextToSpeech toSpeech;

    TextView textView;
    TextView textViewTwo;
    String textwavetheoryoflight;
    String textwavetheoryoflighttwo;

    private BannerView bannerView;
    private boolean adsBlocked = false; // To track whether ads should be blocked
    private int counter = 0; // Initialize the counter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wavetheorylight);

        //casting
        textView = findViewById(R.id.wavetheoryoflighttext);
        textViewTwo = findViewById(R.id.wavetheoryoflighttexttwo);


        // Retrieve counter value and its expiration from SharedPreferences
        SharedPreferences prefs = getSharedPreferences("Counter", MODE_PRIVATE);
        // Same "Counter" file and keys as Wavemotion, so clicks persisted on either screen count
        // toward one block.

        // Check if the counter has expired
        SharedPreferences.Editor editor = prefs.edit();
        // A missing "Expireddate" yields -1, which is always in the past, so the file is cleared
        // on each launch until a block is stored.
        long expiredTime = prefs.getLong("Expireddate", -1);
        // The ad decision reads the count below, so a reset here lets ads load on this launch;
        // clear() drops both keys.
        if (expiredTime <= System.currentTimeMillis()) {
            // If the counter has expired, reset it
            editor.clear();
            editor.apply();
        }
        counter = prefs.getInt("count", 0); // Get stored counter value

        // Check if should load an ad
        if (counter <= 4) {
            // Initialize Unity Ads and load banner ad logic
            initializeUnityAds();
        }


        toSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
               if(status==TextToSpeech.SUCCESS){
                   result=toSpeech.setLanguage(Locale.ENGLISH);

               }
               else{
                   Toast.makeText(getApplicationContext(),"Feature not supported in your device",Toast.LENGTH_LONG).show();
               }
            }
        });

    }

    // load Banner ad Unity Ads
    private void initializeUnityAds() {
        // Unity Ads for initialize
        UnityAds.initialize(this, getString(R.string.unity_game_id), false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // After initialization completes, load the banner
                loadBanner();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                // Initialization failure is ignored
            }
        });
    }

    // loadBanner method for load Banner ad
    private void loadBanner() {
        // Unity Banner
        bannerView = new BannerView(this, getString(R.string.unity_banner_id),new UnityBannerSize(320,50));
        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // adView must exist in activity_wavetheorylight; the banner joins the layout only
                // once loaded, so a failed load never adds it.
                FrameLayout adContainer = findViewById(R.id.adView); // get ID fm XMl file
                adContainer.addView(bannerView); // Add banner to container
                bannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                // Hide the ad view on failure
                bannerView.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                // Handle banner click event
                counter++;
                // Clicks one to four are counted only in memory and lost when this activity is
                // recreated; from 0, the fifth click persists 5 with an expiry.
                if (counter > 4) {

                    bannerView.setVisibility(View.GONE); // Hide the banner after clicking
                    adsBlocked = true; // Set flag to block ads from showing

                    // Update counter and set expiration time in SharedPreferences
                    SharedPreferences prefs = getSharedPreferences("Counter", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("count", counter);

                    // Set the expiration to 48 hour from now
                    long expirationTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2880);// 48*60 minutes
                    // 2880 minutes equals 48 hours, or 172,800,000 ms added to the current time.
                    editor.putLong("Expireddate", expirationTime);
                    editor.apply();

                }

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
                // Handle when the banner leaves the application
            }

            @Override
            public void onBannerShown(BannerView bannerView) {
                // This will be triggered when the banner is actually shown to the user
            }
        });
        // The result arrives through the listener above; failures only hide the view.
        bannerView.load(); // Load the banner ad
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Check if ads should be blocked
        if (adsBlocked && bannerView != null) {
            // bannerView is null when the stored count exceeded 4 at launch, since no banner was
            // ever created.
            bannerView.setVisibility(View.GONE); // Hide the banner if blocked
        }
    }


    // Reads or stops the first text
    public void TTTJ(View view){
        if(view.getId() == R.id.wavetheoryoflightread){
            textwavetheoryoflight = textView.getText().toString();
            // QUEUE_FLUSH replaces whatever is being spoken with this text.
            toSpeech.speak(textwavetheoryoflight, TextToSpeech.QUEUE_FLUSH, null);
        }else if(view.getId()== R.id.wavetheoryoflightstop){

            if(toSpeech != null){
                toSpeech.stop();
            }
        }

    }
    public void TTTJO(View view){
        if(view.getId() == R.id.wavetheoryoflightreadtwo){
            textwavetheoryoflighttwo = textViewTwo.getText().toString();
            toSpeech.speak(textwavetheoryoflighttwo, TextToSpeech.QUEUE_FLUSH, null);
        }else if(view.getId()== R.id.wavetheoryoflightstoptwo){

            if(toSpeech != null){
                toSpeech.stop();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(toSpeech != null){
            toSpeech.stop();
            // shutdown() releases the engine; any later speak() call on this instance would fail.
            toSpeech.shutdown();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_wavetheorylight, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            Intent ob = new Intent(getApplicationContext(),MainActivity.class);
            // finish() before starting MainActivity keeps this screen off the back stack.
            finish();
            startActivity(ob);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
