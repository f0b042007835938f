/*
 * Robolectric tests that drive MainActivity through TestGame. One watches the rewarded ad and
 * accepts two dialogs in a row. The other taps the dev button twice and then the hidden dev
 * buttons. Both check the static state in mySettings, MyAchievements, IncrementalLevel and
 * ReInfinite that these taps change.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rewarded ad and the dev button.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndDevTest {
    /**
     * Accepts whichever dialog opened last, then calls TestGame.idle(0) so the next check sees the
     * result.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestGame.idle(0);
    }

    @Test
    public void aWatchedAdGivesDoubleSpeedTicksAndOffersToSwitchItOn() {
        MainActivity main = TestGame.start();
        View ad = main.findViewById(R.id.rewardAdButton);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.performClick();
        yes();
        TestGame.idle(0);
        // The first "yes" is expected to store 18000 ticks, which the settings page shows as 5 min
        // (18000 / 3600). The second "yes" switches double speed on.
        assertEquals(18000, mySettings.DoubledTicks);
        yes();
        assertTrue(mySettings.DoubleTickActivated);
    }

    @Test
    public void theDevButtonUnlocksThenCopiesTheDeviceId() {
        MainActivity main = TestGame.start();
        // Cleared first, so the assertion shows that the first tap sets the flag rather than an
        // earlier test.
        MyAchievements.CuriousGamer = false;
        main.findViewById(R.id.DevButton).performClick();
        assertTrue(MyAchievements.CuriousGamer);
        main.findViewById(R.id.DevButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().matches("[0-9a-f]{64}\n <-What is that\\? What is it for\\? Who knows\\?"));
        // The device is not on the list: the dev buttons stay hidden. Behind the list they add and raise.
        View add = main.findViewById(R.id.add100Button);
        assertEquals(View.GONE, add.getVisibility());
        // performClick reaches the handler of a GONE view, so the test can run the dev buttons
        // that a player can't see.
        add.performClick();
        assertTrue(IncrementalLevel.motherLevel().myVal.isEqualTo(new ReInfinite(10)));
        main.findViewById(R.id.addPrestige).performClick();
        assertEquals(1, IncrementalLevel.OperatorPrestigeLevel);
        // After the prestige button, the operator level is 1 and the unlocked height is 1e100.
        assertEquals(1e100, ReInfinite.UnlockedHeight, 0);
    }
}
