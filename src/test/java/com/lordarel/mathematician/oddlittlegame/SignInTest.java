/*
 * Checks what follows the sign-in request MainActivity makes at start: a successful answer plus
 * one save tick submits scores, a cancelled answer shows its status in a dialog, and a huge click
 * count flags a cheater.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private MainActivity main;
    private Intent asked;

    @Before
    public void startSignedOut() throws Exception {
        // The signed-in account is a static field that outlives each test, so reflection clears
        // it; set takes null as the instance because the field is static.
        Field account = GoogleSignIn.class.getDeclaredField("lastSignedInAccount");
        account.setAccessible(true);
        account.set(null, null);
        main = TestGame.start();
        // The tests answer this captured request later through receiveResult.
        asked = shadowOf(main).getNextStartedActivityForResult().intent;
    }

    // One save tick comes every 900 game ticks, about 31 s.
    private void waitForTheSaveTick() {
        // At 34 ms per game tick, 900 ticks take 30,600 ms, so idling 32,000 ms covers one save
        // tick.
        TestGame.idle(32000);
    }

    @Test
    public void aSignInAnswerThenASaveTickSubmitsTheScores() {
        MyAchievements.Add1Clicks = 12;
        // The request intent passed back as its own result data carries the sign-in action and
        // player extra, and that is the answer that signs in.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, asked);
        assertNotNull(GoogleSignIn.getLastSignedInAccount(main));
        waitForTheSaveTick();
        assertEquals(Long.valueOf(12), LeaderboardsClient.getBestScore(main.getString(R.string.leaderboard_up_clicks)));
        assertNotNull(LeaderboardsClient.getBestScore(main.getString(R.string.leaderboard_main_scorebeta)));
    }

    @Test
    public void aFailedAnswerShowsItsStatus() {
        // An empty intent has no sign-in action, so the answer fails and no account is set.
        shadowOf(main).receiveResult(asked, Activity.RESULT_CANCELED, new Intent());
        assertNull(GoogleSignIn.getLastSignedInAccount(main));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Sign-in failed: no local player answered", message.getText().toString());
    }

    @Test
    public void tooManyClicksFlagACheater() {
        MyAchievements.Add1Clicks = 1000000000001L;
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, asked);
        waitForTheSaveTick();
        assertTrue(mySettings.Cheater);
        assertEquals(Long.valueOf(1337), LeaderboardsClient.getBestScore(main.getString(R.string.leaderboard_cheater)));
    }
}
