/*
 * Finds the app's launcher activity through the package manager's launch intent instead of naming
 * its class. It then checks that the start button opens MainActivity while the launcher itself
 * stays open.
 */
package com.dev.Nechal.TikZtiK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void launcherShowsButtonThatOpensChatAfterAd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name and narrowed to Activity, so Robolectric can build whichever
        // class the manifest marks as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();

        Button button = welcome.findViewById(R.id.startBtn);
        assertEquals("Start chat", button.getText().toString());
        button.performClick();
        // Runs every task queued on the main thread, so any work deferred after the click has
        // happened before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(welcome.isFinishing());
    }
}
