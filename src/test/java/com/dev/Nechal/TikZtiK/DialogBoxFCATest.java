/*
 * Checks the two buttons of DialogBoxFCA under Robolectric: yes must start a view intent for a
 * store developer page and finish the activity, while no must finish without starting anything.
 * Each test clicks, drains the main looper, then reads the shadow's started-activity queue.
 */
package com.dev.Nechal.TikZtiK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogBoxFCATest {

    private DialogBoxFCA dialog;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so the buttons exist and
        // accept clicks.
        dialog = Robolectric.buildActivity(DialogBoxFCA.class).setup().get();
    }

    @Test
    public void yesOpensStorePageAndFinishes() {
        dialog.findViewById(R.id.yesBtn).performClick();
        // Runs all work queued on the main thread, so a deferred start or finish has already
        // happened when the asserts run.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example.developer",
                started.getData().toString());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void noOnlyFinishes() {
        dialog.findViewById(R.id.noBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertTrue(dialog.isFinishing());
    }
}
