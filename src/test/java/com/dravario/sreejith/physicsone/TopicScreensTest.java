/*
 * Opens every topic screen from its home-screen button under Robolectric and checks it as a user
 * would. Each text block must be long enough and be read aloud and stopped by its own buttons, and
 * a failed speech engine start must show a toast. The fifth banner tap must hide the banner and
 * write a 48-hour block into the shared "Counter" file that keeps other screens' banners away
 * until it lapses. The options item must go back home.
 */
package com.dravario.sreejith.physicsone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {
    /** Each screen: its home button, then text, read and stop ids of each block. */
    private static final int[][] SCREENS = {
            {R.id.circularmotionbutton, R.id.circularmotiontextviewnew, R.id.motionread, R.id.motionstop, R.id.circularmotiontextviewsecond, R.id.motionreadsecond, R.id.motionstopsecond},
            {R.id.atommoleculesbutton, R.id.atommoleculestext, R.id.atomnucleusread, R.id.atomnucleusstop, R.id.atommoleculestexttwo, R.id.atommoleculesreadtwo, R.id.atommoleculesstoptwo},
            {R.id.currentelectricitybutton, R.id.currentelectricitytext, R.id.currentlectricityread, R.id.currentlectricitystop, R.id.currentlectricitytexttwo, R.id.currentlectricityreadtwo, R.id.currentlectricitystoptwo},
            {R.id.elasticitybutton, R.id.elasticitytext, R.id.elasticityread, R.id.elasticitystop, R.id.elasticitytexttwo, R.id.elasticityreadtwo, R.id.elasticitystoptwo},
            {R.id.electromagneticinductionbutton, R.id.electromagneticinductiontext, R.id.electromagneticinductionread, R.id.electromagneticinductionstop, R.id.electromagneticinductiontexttwo, R.id.electromagneticinductionreadtwo, R.id.electromagneticinductionstoptwo},
            {R.id.electronsphotonsbutton, R.id.electronsphotonstext, R.id.electronsphotonsread, R.id.electronsphotonsstop, R.id.electronsphotonstexttwo, R.id.electronsphotonsreadtwo, R.id.electronsphotonsstoptwo},
            {R.id.electrostaticsbutton, R.id.electrostaticstext, R.id.electrostaticsread, R.id.electrostaticsstop, R.id.electrostaticstexttwo, R.id.electrostaticsreadtwo, R.id.electrostaticsstoptwo},
            {R.id.gravitationbutton, R.id.gravitationtext, R.id.gravitationread, R.id.gravitationstop},
            {R.id.interferencelightbutton, R.id.interferenceoflighttext, R.id.interferenceoflightread, R.id.interferenceoflightstop, R.id.interferenceoflighttexttwo, R.id.interferenceoflightreadtwo, R.id.interferenceoflightstoptwo},
            {R.id.kineticthoerybutton, R.id.kinetictext, R.id.kineticread, R.id.kineticstop, R.id.kinetictexttwo, R.id.kineticreadtwo, R.id.kineticstoptwo},
            {R.id.magneticelectricitybutton, R.id.magneticelectrictext, R.id.magneticelectricread, R.id.magneticelectricstop, R.id.magneticelectrictwotext, R.id.magneticelectrictworead, R.id.magneticelectrictwostop},
            {R.id.magnetismbutton, R.id.magnetismtext, R.id.magnetismread, R.id.magnetismstop, R.id.magnetismtexttwo, R.id.magnetismreadtwo, R.id.magnetismstoptwo},
            {R.id.oscillationbutton, R.id.oscillationtext, R.id.oscillationread, R.id.oscillationstop},
            {R.id.radiationbutton, R.id.radiationtext, R.id.radiationread, R.id.radiationstop, R.id.radiationtexttwo, R.id.radiationreadtwo, R.id.radiationstoptwo},
            {R.id.rotationalmotionbutton, R.id.rotationaltext, R.id.rotationalread, R.id.rotationalstop},
            {R.id.semiconductorsbutton, R.id.semiconductorstext, R.id.semiconductorread, R.id.semiconductorstop, R.id.semiconductorstexttwo, R.id.semiconductorsreadtwo, R.id.semiconductorsstoptwo},
            {R.id.stationarywavesbutton, R.id.stationarywavestext, R.id.stationarywavesread, R.id.stationarywavesstop, R.id.stationarywavestexttwo, R.id.stationarywavesreadtwo, R.id.stationarywavesstoptwo},
            {R.id.surfcetensionbutton, R.id.surfacetensiontext, R.id.surfacetensionread, R.id.surfacetensionstop},
            {R.id.wavemotionbutton, R.id.wavemotiontext, R.id.wavemotionread, R.id.wavemotionstop, R.id.wavemotiontexttwo, R.id.wavemotionreadtwo, R.id.wavemotionstoptwo},
            {R.id.wavetheorylightbutton, R.id.wavetheoryoflighttext, R.id.wavetheoryoflightread, R.id.wavetheoryoflightstop, R.id.wavetheoryoflighttexttwo, R.id.wavetheoryoflightreadtwo, R.id.wavetheoryoflightstoptwo},
    };

    /** Opens a chapter as the user does: taps its button on the home screen. */
    private static Activity open(int[] screen) throws Exception {
        // A fresh home screen per call, so no intents queued by earlier taps are read by mistake.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(screen[0]).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The chapter is taken from the started intent, so buttons that show an ad first still
        // resolve to their chapter; the screen is then built with that same intent.
        Class<? extends Activity> chapter =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(chapter, intent).setup().get();
    }

    /**
     * Same file name the topic screens read and write, so the test can reset and inspect their
     * click count.
     */
    private static SharedPreferences counter() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Counter", Context.MODE_PRIVATE);
    }

    private static FrameLayout adView(Activity screen) {
        return screen.findViewById(R.id.adView);
    }

    @Test
    public void everyScreenShowsItsTextAndReadsEachBlockAloud() throws Exception {
        for (int[] screen : SCREENS) {
            Activity activity = open(screen);
            // The engine created in the screen's onCreate is the latest instance, so its shadow
            // records what this screen speaks.
            ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
            // Blocks sit three ids apart after the home button: a seven-id row gives block = 1 and
            // 4, a four-id row only block = 1; block + 1 is read and block + 2 is stop.
            for (int block = 1; block < screen.length; block += 3) {
                String text = ((TextView) activity.findViewById(screen[block])).getText().toString();
                // More than 50 characters shows the layout holds real content; the class name
                // labels any failure.
                assertTrue(activity.getLocalClassName(), text.length() > 50);
                activity.findViewById(screen[block + 1]).performClick();
                assertEquals(text, speech.getLastSpokenText());
                // isStopped must flip from false after speaking to true after the stop tap,
                // proving stop reaches this same engine.
                assertFalse(speech.isStopped());
                activity.findViewById(screen[block + 2]).performClick();
                assertTrue(activity.getLocalClassName(), speech.isStopped());
            }
        }
    }

    @Test
    public void engineThatFailsToStartIsReported() throws Exception {
        for (int[] screen : SCREENS) {
            open(screen);
            TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // The init listener is called directly with ERROR, taking the branch that shows the
            // toast instead of setting the language.
            shadowOf(speech).getOnInitListener().onInit(TextToSpeech.ERROR);
            assertEquals("Feature not supported in your device", ShadowToast.getTextOfLatestToast());
            // Clearing recorded toasts keeps one screen's message from passing the next screen's
            // check.
            ShadowToast.reset();
        }
    }

    @Test
    public void fifthBannerTapBlocksBannersForTwoDays() throws Exception {
        for (int i = 0; i < SCREENS.length; i++) {
            // Starting each screen from an empty file gives counter 0, so the screen initialises
            // ads and its banner is loaded.
            counter().edit().clear().commit();
            Activity activity = open(SCREENS[i]);
            String name = activity.getLocalClassName();
            // Exactly one child means the banner went into adView by the time setup returned.
            assertEquals(name, 1, adView(activity).getChildCount());
            BannerView banner = (BannerView) adView(activity).getChildAt(0);
            // Four taps take counter to 4, which does not pass the limit, so the banner stays
            // visible and nothing is stored.
            for (int tap = 1; tap <= 4; tap++) {
                banner.performClick();
            }
            assertEquals(name, View.VISIBLE, banner.getVisibility());
            assertFalse(name, counter().contains("count"));

            long before = System.currentTimeMillis();
            // The fifth tap takes counter to 5; before and after bracket the click, so the stored
            // expiry must lie between before and after plus 172,800,000 ms.
            banner.performClick();
            long after = System.currentTimeMillis();
            assertEquals(name, View.GONE, banner.getVisibility());
            assertEquals(name, 5, counter().getInt("count", 0));
            long expires = counter().getLong("Expireddate", 0);
            assertTrue(name, expires >= before + TimeUnit.HOURS.toMillis(48));
            assertTrue(name, expires <= after + TimeUnit.HOURS.toMillis(48));

            // The next row, wrapping from the last back to the first, so a different screen sees
            // the block set here.
            int[] other = SCREENS[(i + 1) % SCREENS.length];
            // That screen reads count 5 with a future expiry, skips ad initialisation and so adds
            // no banner.
            assertEquals(name, 0, adView(open(other)).getChildCount());
            // The screen that finds a lapsed block clears it and shows its banner at once.
            counter().edit().putLong("Expireddate", System.currentTimeMillis() - 1).commit();
            // With the expiry 1 ms past, the screen clears the file, reads counter 0 and loads its
            // banner; count stays absent because nothing was tapped afterwards.
            assertEquals(name, 1, adView(open(other)).getChildCount());
            assertFalse(name, counter().contains("count"));
        }
    }

    @Test
    public void optionsItemGoesHome() throws Exception {
        for (int[] screen : SCREENS) {
            Activity activity = open(screen);
            // RoboMenu gives onCreateOptionsMenu a menu to inflate into, so the action_settings
            // item can be found.
            Menu menu = new RoboMenu(activity);
            assertTrue(activity.onCreateOptionsMenu(menu));
            MenuItem home = menu.findItem(R.id.action_settings);
            assertTrue(activity.onOptionsItemSelected(home));
            // The screen must be finishing and the next started intent must target MainActivity,
            // matching finish() then startActivity in the handler.
            assertTrue(activity.getLocalClassName(), activity.isFinishing());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
