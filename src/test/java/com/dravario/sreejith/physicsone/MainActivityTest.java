/*
 * Drives the home screen under Robolectric as a user would. Each test starts it from the
 * manifest's launch intent, clicks its buttons and reads back the activity it starts. The tests
 * check labels, chapter opening with or without an ad, a two-day ad block kept in the "ad_prefs"
 * file and reset once it lapses, and the privacy button's view intent.
 */
package com.dravario.sreejith.physicsone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] BUTTONS = {
            R.id.circularmotionbutton, R.id.gravitationbutton, R.id.rotationalmotionbutton,
            R.id.oscillationbutton, R.id.elasticitybutton, R.id.surfcetensionbutton,
            R.id.wavemotionbutton, R.id.stationarywavesbutton, R.id.kineticthoerybutton,
            R.id.radiationbutton, R.id.wavetheorylightbutton, R.id.interferencelightbutton,
            R.id.electrostaticsbutton, R.id.currentelectricitybutton,
            R.id.magneticelectricitybutton, R.id.magnetismbutton,
            R.id.electromagneticinductionbutton, R.id.electronsphotonsbutton,
            R.id.atommoleculesbutton, R.id.semiconductorsbutton, R.id.privacypolicybutton};

    /** Starts the home screen as the launcher does: from the manifest's launch intent. */
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest names another launcher, so every test here goes through the
        // real entry point.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the layout and its click handlers exist on
        // return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String tap(Activity home, int button) {
        home.findViewById(button).performClick();
        // Takes the next intent the home screen started off Robolectric's queue, so each tap reads
        // its own; if the tap started nothing this is null and the call throws.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * This is a separate file from the "Counter" file the topic screens use for their banner
     * limit.
     */
    private static SharedPreferences adPrefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void homeScreenShowsHeadingsAndLabelledButtons() throws Exception {
        Activity home = launch();
        assertEquals("Physics I: Chapters",
                ((TextView) home.findViewById(R.id.chapterstextview)).getText().toString());
        assertEquals("Physics II: Chapters",
                ((TextView) home.findViewById(R.id.physicstwotextview)).getText().toString());
        for (int id : BUTTONS) {
            Button button = home.findViewById(id);
            assertTrue(button.getText().length() > 0);
        }
    }

    @Test
    public void directChapterButtonOpensItsChapter() throws Exception {
        assertEquals(Circularmotion.class.getName(), tap(launch(), R.id.circularmotionbutton));
    }

    @Test
    public void adGatedButtonShowsTheAdThenOpensItsChapter() throws Exception {
        Activity home = launch();
        // The test counts an ad as shown when the last show listener UnityAds holds changes across
        // the tap; the chapter must still open afterwards.
        IUnityAdsShowListener before = UnityAds.lastShowListener();
        assertEquals(Gravitation.class.getName(), tap(home, R.id.gravitationbutton));
        assertNotSame(before, UnityAds.lastShowListener());
    }

    @Test
    public void fourthAdClickBlocksAdsForTwoDaysUntilAnExpiredBlockIsCleared() throws Exception {
        Activity home = launch();
        int[] gated = {R.id.oscillationbutton, R.id.radiationbutton, R.id.magnetismbutton,
                R.id.semiconductorsbutton};
        for (int button : gated) {
            tap(home, button);
            // Each gated tap is followed by one ad click, giving four clicks across four different
            // chapter buttons.
            UnityAds.lastShowListener().onUnityAdsShowClick("Interstitial_Android");
        }
        long now = System.currentTimeMillis();
        assertEquals(4, adPrefs().getInt("ad_clicks", 0));
        long blockUntil = adPrefs().getLong("ad_block_time", 0);
        // The expiry must fall in the last minute before now plus two days: with now = T it lies
        // in (T + 172,740,000, T + 172,800,000] ms, the slack covering time spent between the
        // clicks and reading now.
        assertTrue(blockUntil > now + TimeUnit.DAYS.toMillis(2) - TimeUnit.MINUTES.toMillis(1));
        assertTrue(blockUntil <= now + TimeUnit.DAYS.toMillis(2));

        // While the block runs, even a new launch opens gated chapters with no ad.
        IUnityAdsShowListener lastAd = UnityAds.lastShowListener();
        assertEquals(Surfacetension.class.getName(), tap(launch(), R.id.surfcetensionbutton));
        // assertSame shows the fresh launch's gated tap registered no new show listener, so no ad
        // ran.
        assertSame(lastAd, UnityAds.lastShowListener());

        // commit() writes synchronously, so the lapsed expiry is stored before the next launch
        // reads it.
        adPrefs().edit().putLong("ad_block_time", System.currentTimeMillis() - 1).commit();
        launch();
        // Defaults of -1 mean these pass only if both keys are present and reset to 0, not merely
        // removed.
        assertEquals(0, adPrefs().getInt("ad_clicks", -1));
        assertEquals(0, adPrefs().getLong("ad_block_time", -1));
    }

    @Test
    public void privacyPolicyButtonViewsItsLink() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.privacypolicybutton).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.example/p/privacy-policy-physics-question-answer.html",
                intent.getDataString());
    }
}
