/*
 * Runs whatever activity the manifest marks as launcher and prints its title and visible text,
 * walking the view tree depth-first.
 */
package com.dravario.sreejith.physicsone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here: launches the manifest's launcher activity and
 * prints what its screen shows. Not a test; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent, so a change of launcher in the manifest needs no
        // edit here.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + activity.getTitle());
        // android.R.id.content is the root the layout was set into, so window decor is not
        // printed.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Prints every TextView, Buttons included as subclasses, prefixed "[button] " when clickable;
     * groups are walked child by child in order, and other views print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            String kind = view.isClickable() ? "[button] " : "";
            System.out.println(kind + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
