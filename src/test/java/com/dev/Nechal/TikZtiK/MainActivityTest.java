/*
 * Drives MainActivity under Robolectric to pin down its chat behaviour. A tap on the suggestion
 * button posts that button's text as a message row and shows another suggestion, and a reply row
 * follows 800 ms later. Unknown text gets an empty reply. The info icon posts a fixed question and
 * answer, then opens DialogBoxFCA, while the phone and camera icons only cycle interstitial ads.
 * Time moves only when a test advances the paused main looper, so each check sees just the rows
 * posted by then.
 */
package com.dev.Nechal.TikZtiK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every text the suggestion button may show; the tests accept any of them rather than
     * expecting a fixed order.
     */
    private static final List<String> SUGGESTIONS = Arrays.asList("Do you have friends ?",
            "I like this application", "Tell me a joke", "What kind of food you like ?",
            "Can you be my friend ?", "Hi!", "What do you like to do for fun ?", "How are you ?",
            "What is your name?", "How old are you ?");

    private MainActivity chat;
    private LinearLayout msgContainer;

    @Before
    public void setUp() {
        chat = Robolectric.buildActivity(MainActivity.class).setup().get();
        msgContainer = chat.findViewById(R.id.msgContainer);
    }

    /**
     * Each message is one TableRow in msgContainer: index 0 holds the message text and index 1 a
     * second, non-empty text cell.
     */
    private TextView cell(int row, int index) {
        return (TextView) ((TableRow) msgContainer.getChildAt(row)).getChildAt(index);
    }

    /**
     * Advances the main looper's clock by the given span and runs only the tasks that fall due
     * within it.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void suggestionIsSentThenAnswered() {
        Button msgBtn = chat.findViewById(R.id.msgBtn);
        msgBtn.performClick();

        assertEquals(1, msgContainer.getChildCount());
        assertEquals("Hi!", cell(0, 0).getText().toString());
        assertEquals(Color.WHITE, cell(0, 0).getCurrentTextColor());
        assertFalse(cell(0, 1).getText().toString().isEmpty());
        assertTrue(SUGGESTIONS.contains(msgBtn.getText().toString()));

        // Reply timing is pinned on both sides: there is no reply at 799 ms, and the reply row
        // appears at exactly 800 ms.
        idle(799);
        assertEquals(1, msgContainer.getChildCount());
        idle(1);
        assertEquals(2, msgContainer.getChildCount());
        assertEquals("Hello, I am so happy to talk with you :D , It's a great day to meet you :)",
                cell(1, 0).getText().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void everySuggestionHasAReplyUnknownTextGetsAnEmptyOneAndChatScrollsDown() {
        Button msgBtn = chat.findViewById(R.id.msgBtn);
        for (int i = 0; i < 30; i++) {
            msgBtn.performClick();
            idle(800);
            assertTrue(SUGGESTIONS.contains(msgBtn.getText().toString()));
            // Message i is row 2i and its reply is row 2i+1, so after 30 rounds rows 0 to 59 are
            // filled.
            assertFalse(cell(2 * i + 1, 0).getText().toString().isEmpty());
        }

        chat.sendMessage("Something else");
        idle(800);
        // The 31st message lands on row 60, so its reply is row 61.
        assertEquals("", cell(61, 0).getText().toString());
        assertTrue(chat.scrollV.getScrollY() > 0);
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void phoneAndCameraOnlyShowAFreshAd() {
        chat.findViewById(R.id.phoneImg).performClick();
        // Kept so the test can prove that the camera tap builds a new ad object instead of reusing
        // the phone one.
        InterstitialAd phoneAd = chat.myInterstitialAd;
        chat.findViewById(R.id.cameraImg).performClick();
        assertNotSame(phoneAd, chat.myInterstitialAd);
        // This is long enough for the posted load and close callbacks of both ads to run, and
        // still no rows appear and no activity starts.
        idle(2000);

        assertEquals(0, msgContainer.getChildCount());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void infoSendsRatingQuestionThenOpensDialog() {
        chat.findViewById(R.id.infoImg).performClick();
        idle(1000);

        assertEquals(2, msgContainer.getChildCount());
        assertEquals("Should i give 5 starts for this application ?", cell(0, 0).getText().toString());
        assertEquals("Yes please it will be a great pleasure <3 ... you can try one of my other applications",
                cell(1, 0).getText().toString());
        assertEquals(DialogBoxFCA.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerIsLoaded() {
        AdView adView = chat.findViewById(R.id.adView);
        // Only the banner's loadAd sets this text, so the check proves the activity requested the
        // banner during setup.
        assertEquals("Ad", adView.getText().toString());
    }
}
