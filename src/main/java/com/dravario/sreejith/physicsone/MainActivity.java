/*
 * Builds the main chapter menu, where each button opens one physics chapter screen, and a final
 * button opens the privacy policy page in a browser. Ten chapter buttons open their screen at
 * once. Ten others first try to show a Unity interstitial and open the chapter only after the ad
 * fails or finishes. Ad eligibility depends on state kept in SharedPreferences: a count of ad
 * clicks and a block deadline set once the count reaches four. Alongside that sits an in-memory
 * adLoaded flag that the Unity load and show callbacks turn on and off. The prefs field must be
 * assigned before Unity initialization, because the initialization callback reads it through
 * canShowAd.
 */
package com.dravario.sreejith.physicsone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {
    /**
     * Names the private preferences file that keeps the ad click count and block deadline, so both
     * survive app restarts.
     */
    private static final String PREFS_NAME = "ad_prefs";
    /**
     * Stores the number of interstitial clicks. Each ad-gated button's click callback increases it
     * by one. canShowAd refuses ads once it reaches 4.
     */
    private static final String KEY_AD_CLICKS = "ad_clicks";
    /**
     * Stores an absolute epoch-millisecond deadline (now plus BLOCK_DURATION_MS) until which ads
     * are suppressed. A value of 0, the default when the key is absent, means no block has been
     * recorded.
     */
    private static final String KEY_AD_BLOCK_TIMESTAMP = "ad_block_time";
    /**
     * Two days in milliseconds, 2 × 24 × 60 × 60 × 1000 = 172,800,000. It is added to the current
     * time when the fourth click is recorded.
     */
    private static final long BLOCK_DURATION_MS = TimeUnit.DAYS.toMillis(2);
    /**
     * Passed straight to UnityAds.initialize as its test-mode argument.
     */
    private static final boolean TEST_MODE = false;

    /**
     * Each of these is bound in onCreate. Ten open their chapter directly, ten go through the
     * interstitial gate, and privacyPolicyButton launches a web view intent.
     */
    Button  circularMotionButton, radiationButton, privacyPolicyButton, gravitationButton, rotationalMotionButton,
            oscillationButton, elasticityButton, surfaceTensionButton, waveMotionButton, stationaryWavesButton,
            kineticTheoryButton, waveTheoryLightButton, semiconductorsButton, interferenceLightButton,
            electrostaticsButton, currentElectricityButton, magneticElectricityButton, magnetismButton,
            electromagneticInductionButton, electronsPhotonsButton, atomMoleculesButton;

    TextView chaptersTextView, physicsTwoTextView;

    /**
     * Assigned in onCreate before Unity is initialized. canShowAd and every click callback
     * dereference it, so any code path reaching them earlier would fail.
     */
    private SharedPreferences prefs;
    /**
     * Becomes true only when UnityAds.load reports success, and is cleared after every show
     * outcome, load failure or active block. It is not persisted, so each new activity instance
     * starts with no ad ready until a load completes.
     */
    private boolean adLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or every findViewById call below returns null and the
        // setOnClickListener calls throw.
        setContentView(R.layout.activity_main);

        // Initialize buttons and views
        circularMotionButton = findViewById(R.id.circularmotionbutton);
        gravitationButton = findViewById(R.id.gravitationbutton);
        rotationalMotionButton = findViewById(R.id.rotationalmotionbutton);
        oscillationButton = findViewById(R.id.oscillationbutton);
        elasticityButton = findViewById(R.id.elasticitybutton);
        surfaceTensionButton = findViewById(R.id.surfcetensionbutton);
        waveMotionButton = findViewById(R.id.wavemotionbutton);
        stationaryWavesButton = findViewById(R.id.stationarywavesbutton);
        kineticTheoryButton = findViewById(R.id.kineticthoerybutton);
        radiationButton = findViewById(R.id.radiationbutton);
        privacyPolicyButton = findViewById(R.id.privacypolicybutton);

        chaptersTextView = findViewById(R.id.chapterstextview);
        physicsTwoTextView = findViewById(R.id.physicstwotextview);

        waveTheoryLightButton = findViewById(R.id.wavetheorylightbutton);
        interferenceLightButton = findViewById(R.id.interferencelightbutton);
        electrostaticsButton = findViewById(R.id.electrostaticsbutton);
        currentElectricityButton = findViewById(R.id.currentelectricitybutton);
        magneticElectricityButton = findViewById(R.id.magneticelectricitybutton);
        magnetismButton = findViewById(R.id.magnetismbutton);
        electromagneticInductionButton = findViewById(R.id.electromagneticinductionbutton);
        electronsPhotonsButton = findViewById(R.id.electronsphotonsbutton);
        atomMoleculesButton = findViewById(R.id.atommoleculesbutton);
        semiconductorsButton = findViewById(R.id.semiconductorsbutton);

        // Opened before resetAdClickIfExpired and UnityAds.initialize, since both lead to reads of
        // these preferences.
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Clears an expired block before the first eligibility check. Example: a deadline stored
        // as T and a launch at T+1 zeroes both the count and the deadline, so ads are allowed
        // again.
        resetAdClickIfExpired();

        // Initialize Unity Ads
        UnityAds.initialize(this, getString(R.string.unity_game_id), TEST_MODE, new IUnityAdsInitializationListener() {
            // A successful initialization goes through loadInterstitialAd, which checks canShowAd
            // again. A user who is still blocked therefore never triggers a load request here.
            @Override
            public void onInitializationComplete() {
                loadInterstitialAd(); // Load ad after initialization
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                // Without a successful init no load is attempted. Every ad-gated button then takes
                // its else branch and opens its chapter directly.
                adLoaded = false;
            }
        });

        // Button click listeners
        circularMotionButton.setOnClickListener(new View.OnClickListener() {
            // Plain navigation with no ad gate. The same pattern is used by the other direct
            // buttons below.
            @Override
            public void onClick(View view) {
                // The application context only identifies the target component. The launch goes
                // through this activity's startActivity, so the chapter opens in the current task.
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Circularmotion.class);
                startActivity(intent);
            }
        });

        // Ad-gated navigation. The chapter opens either immediately or from one of the show
        // callbacks, never twice for a single tap.
        gravitationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canShowAd re-reads the stored count and deadline on each tap, so a block
                // recorded during an earlier ad takes effect at once. adLoaded ensures a loaded
                // placement exists. Example: with 2 stored clicks and a loaded ad, the ad shows;
                // with 4 clicks, the chapter opens directly even if adLoaded is somehow still
                // true.
                if (canShowAd() && adLoaded) {
                    // Navigation moves into the listener. The chapter opens only from
                    // onUnityAdsShowFailure or onUnityAdsShowComplete, so the tap itself starts
                    // nothing while the ad is up.
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            // A failed show clears the flag but requests no new ad. Only
                            // onUnityAdsShowComplete reloads, so after a failure the gated buttons
                            // open chapters directly until the next onCreate initialization.
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Gravitation.class));
                        }

                        // Starting the ad changes no state. Navigation waits for completion or
                        // failure.
                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            // Read-modify-write of the stored count. Example: a stored 3 becomes
                            // 4, which also records the block below.
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            // This threshold of 4 is repeated in every ad-gated listener and in
                            // canShowAd. All copies must change together, or clicks could be
                            // counted past a limit that canShowAd does not enforce.
                            if (clicks >= 4) {
                                // Example: a fourth click at time T stores T + 172,800,000, two
                                // days later.
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                // Prevents the next tap from using the already-loaded ad.
                                // canShowAd would refuse it anyway because the count is now at
                                // least 4.
                                adLoaded = false;
                            }
                            // apply updates the in-memory preferences immediately and writes to
                            // disk in the background, so the next canShowAd call already sees the
                            // new count and deadline.
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            // Runs for both skipped and fully watched ads, because the completion
                            // state is not examined. The flag is cleared because a shown ad cannot
                            // be shown again.
                            adLoaded = false;
                            loadInterstitialAd(); // Preload next ad
                            // Opens the chapter after the ad closes, so the user still reaches the
                            // requested screen.
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Gravitation.class));
                        }
                    });
                } else {
                    // Taken when ads are blocked or none is loaded. The chapter opens immediately
                    // and no load is requested here.
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Gravitation.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        rotationalMotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Rotationalmotion.class);
                startActivity(intent);
            }
        });

        // The same interstitial gate as the gravitation button, with Oscillations as the
        // destination on the failure, completion and no-ad paths.
        oscillationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Oscillations.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            // The same threshold and two-day deadline as the other click
                            // callbacks. All of them write to the shared preference keys, so a
                            // click on any gated chapter's ad counts toward one common limit.
                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            // Requests the next ad so a later tap on any gated button can show
                            // one. The load itself is refused if this completed show followed a
                            // blocking click.
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Oscillations.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Oscillations.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        elasticityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Elasticity.class);
                startActivity(intent);
            }
        });

        // Interstitial gate leading to Surfacetension, following the same flow as the gravitation
        // button.
        surfaceTensionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Surfacetension.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Surfacetension.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Surfacetension.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        waveMotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Wavemotion.class);
                startActivity(intent);
            }
        });

        // Interstitial gate leading to Stationarywaves. The adLoaded flag is shared with every
        // other gated button, so one loaded ad serves whichever gated button is tapped first.
        stationaryWavesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Stationarywaves.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Stationarywaves.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Stationarywaves.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        kineticTheoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Kineticradiation.class);
                startActivity(intent);
            }
        });

        // Interstitial gate leading to Radiation, with the same click counting and
        // reload-on-complete behavior as the other gated buttons.
        radiationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Radiation.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Radiation.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Radiation.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        waveTheoryLightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Wavetheorylight.class);
                startActivity(intent);
            }
        });

        // Interstitial gate leading to Interferenceoflight.
        interferenceLightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Interferenceoflight.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Interferenceoflight.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Interferenceoflight.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        electrostaticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Electrostatics.class);
                startActivity(intent);
            }
        });

        // Interstitial gate leading to Currentelectricity.
        currentElectricityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Currentelectricity.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Currentelectricity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Currentelectricity.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        magneticElectricityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Magneticelectric.class);
                startActivity(intent);
            }
        });

        // Interstitial gate leading to Magnetism.
        magnetismButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Magnetism.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Magnetism.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Magnetism.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        electromagneticInductionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Electromagneticinduction.class);
                startActivity(intent);
            }
        });

        // Interstitial gate leading to Electronsphotons.
        electronsPhotonsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Electronsphotons.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Electronsphotons.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Electronsphotons.class));
                }
            }
        });

        // Direct navigation with no ad gate.
        atomMoleculesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Atomsmolecules.class);
                startActivity(intent);
            }
        });

        // Interstitial gate leading to Semiconductors, the last of the ten gated buttons.
        semiconductorsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canShowAd() && adLoaded) {
                    UnityAds.show(MainActivity.this, getString(R.string.unity_interstitial_id), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            adLoaded = false;
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Semiconductors.class));
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            // Ad started
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            int clicks = prefs.getInt(KEY_AD_CLICKS, 0) + 1;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt(KEY_AD_CLICKS, clicks);

                            if (clicks >= 4) {
                                long blockUntil = System.currentTimeMillis() + BLOCK_DURATION_MS;
                                editor.putLong(KEY_AD_BLOCK_TIMESTAMP, blockUntil);
                                adLoaded = false;
                            }
                            editor.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            adLoaded = false;
                            loadInterstitialAd();
                            startActivity(new Intent(MainActivity.this.getApplicationContext(), Semiconductors.class));
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this.getApplicationContext(), Semiconductors.class));
                }
            }
        });

        // Not ad-gated. It hands the policy page to whichever app handles web links.
        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with a parsed web Uri lets the system choose a browser. No extra
                // flags are needed, because the launch goes through this activity.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy.example/p/privacy-policy-physics-question-answer.html"));
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the interstitial placement only when the stored state allows ads. The result
     * arrives asynchronously through the listener, and adLoaded stays false until then.
     */
    private void loadInterstitialAd() {
        // Suppresses the network request while blocked and ensures no stale true value remains, so
        // gated buttons take the direct path.
        if (!canShowAd()) {
            adLoaded = false;
            return;
        }

        // Uses the same placement id that the show calls use, so a successful load here is what
        // those calls display.
        UnityAds.load(getString(R.string.unity_interstitial_id), new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // The only place the flag becomes true. Every other code path clears it.
                adLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // On a load failure there is no retry in this class. Gated buttons open chapters
                // directly until a later successful load.
                adLoaded = false;
            }
        });
    }

    /**
     * Reports whether ads may be shown, based only on stored preferences. A fresh install reads
     * the defaults of 0 and 0, and now >= 0 together with 0 < 4 allows ads.
     */
    private boolean canShowAd() {
        long blockUntil = prefs.getLong(KEY_AD_BLOCK_TIMESTAMP, 0);
        int clicks = prefs.getInt(KEY_AD_CLICKS, 0);
        // Both conditions are required. After the deadline passes, the count stays at 4 until
        // resetAdClickIfExpired zeroes it, and that only runs in onCreate. Example: 4 clicks and
        // an expired deadline still return false until the next activity creation.
        return System.currentTimeMillis() >= blockUntil && clicks < 4;
    }

    /**
     * Clears the click count and deadline once a recorded block has passed. It is called from
     * onCreate before any eligibility check.
     */
    private void resetAdClickIfExpired() {
        long blockUntil = prefs.getLong(KEY_AD_BLOCK_TIMESTAMP, 0);
        // The nonzero test skips the write when no block was ever recorded. Example: a deadline of
        // T and now of T + 5 pass both tests and trigger a reset, while a deadline of 0 leaves the
        // stored count as it is.
        if (System.currentTimeMillis() >= blockUntil && blockUntil != 0) {
            prefs.edit()
                    .putInt(KEY_AD_CLICKS, 0)
                    .putLong(KEY_AD_BLOCK_TIMESTAMP, 0)
                    .apply();
        }
    }

    @Override
    protected void onResume() {
        // On returning to the menu, for example after a chapter or an ad, the block state is
        // checked again. An ad that was loaded before a block is then not shown.
        super.onResume();
        // This only clears the flag and never loads. A block that expires while the activity stays
        // alive does not restore ads until onCreate runs again.
        if (!canShowAd()) {
            adLoaded = false;
        }
    }
}
