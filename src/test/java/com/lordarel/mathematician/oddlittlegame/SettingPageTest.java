/*
 * Tests SettingPage as opened from MainActivity's gear. Setup starts a game, taps the gear, checks
 * the started intent and builds the page through an ActivityController that is kept for later
 * lifecycle calls. The tests export to the clipboard and import through the text field, answer the
 * reset dialog, flip settings and read them back from mySettings, and open the holiday screens.
 * The holiday tests give MediaPlayer shadows a media duration so playback can be prepared.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import holidays.Christmas;
import holidays.Spooktober;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingPageTest {
    private MainActivity main;
    /**
     * It is kept so tests can drive the page through pause, stop and destroy.
     */
    private ActivityController<SettingPage> controller;
    private SettingPage page;

    @Before
    public void openTheGear() {
        main = TestGame.start();
        page = open();
    }

    /**
     * Robolectric records the started intent without launching the page, so the test checks the
     * intent and builds the page from it.
     */
    private SettingPage open() {
        TestGame.tap(main, main.findViewById(R.id.SettingButton));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingPage.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(SettingPage.class, intent).setup();
        return controller.get();
    }

    private void importText(String text) {
        ((EditText) page.findViewById(R.id.ImportText)).setText(text);
        page.findViewById(R.id.ImportButton).performClick();
    }

    @Test
    public void exportThenImportBringsTheGameBack() {
        // Values that differ from the defaults are set before export, so a restore after ResetAll
        // shows the import worked.
        IncrementalLevel.SpiritAnimalPath = 2;
        IncrementalLevel.TickPrestigeLevel = 3;
        IncrementalLevel.OperatorPrestigeLevel = 1;
        page.findViewById(R.id.ExportButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        String exported = clipboard.getPrimaryClip().getItemAt(0).getText().toString();

        IncrementalLevel.ResetAll();
        assertEquals(0, IncrementalLevel.SpiritAnimalPath);
        importText(exported);
        assertEquals(2, IncrementalLevel.SpiritAnimalPath);
        assertEquals(3, IncrementalLevel.TickPrestigeLevel);
        assertEquals(1, IncrementalLevel.OperatorPrestigeLevel);
    }

    @Test
    public void specialImportsUnlockSecretsAndOtherTextLeavesTheGame() {
        // Each special text sets its own flag, and so does an empty one. All four run before a
        // single check.
        importText("42");
        importText("1337");
        importText("3.14159265358979");
        importText("");
        assertTrue(MyAchievements.ImportedLife && MyAchievements.LeetBoolean && MyAchievements.ImportedPie && MyAchievements.DumbImport);

        IncrementalLevel.SpiritAnimalPath = 1;
        IncrementalLevel.motherLevel().myVal = new ReInfinite(77);
        // Text that is not a save leaves the game as it was.
        importText("not a save");
        assertEquals(1, IncrementalLevel.SpiritAnimalPath);
        assertTrue(IncrementalLevel.motherLevel().myVal.isEqualTo(new ReInfinite(77)));
    }

    @Test
    public void resetAfterYes() {
        // Clicks and an operator level are set first, so the reset has something to clear.
        MyAchievements.Add1Clicks = 500;
        IncrementalLevel.OperatorPrestigeLevelUp(true);
        page.findViewById(R.id.ResetButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestGame.idle(0);
        assertEquals(0, MyAchievements.Add1Clicks);
        assertEquals(0, IncrementalLevel.OperatorPrestigeLevel);
        // The tick prestige cost goes back to 1ee250.
        assertTrue(IncrementalLevel.TickPrestigeLevelCost.isEqualTo(new ReInfiniteFree(1, 250, 1)));
    }

    @Test
    public void settingsReachMySettings() {
        page.findViewById(R.id.Fps15).performClick();
        assertEquals(15, mySettings.DemandedFPS);
        // 15 fps gives a modulo of 2, and turning on double speed doubles it to 4.
        assertEquals(2, mySettings.modulo, 0);
        page.findViewById(R.id.DoubleSpeedSwitch).performClick();
        assertTrue(mySettings.DoubleTickActivated);
        assertEquals(4, mySettings.modulo, 0);
        page.findViewById(R.id.AchievementTopSwitch).performClick();
        assertTrue(mySettings.AchievementAtTop);
        page.findViewById(R.id.OldTextsSwitch).performClick();
        assertFalse(mySettings.oldVersion);
    }

    @Test
    public void theBackArrowClosesAndTheGearOpensAgain() {
        page.findViewById(R.id.SettingToGameButton).performClick();
        assertTrue(page.isFinishing());
        // The finishing page is taken through its lifecycle before the gear is tapped again.
        controller.pause().stop().destroy();
        assertNotNull(open());
    }

    @Test
    public void theHolidayScreenOpensInItsMonth() {
        // Every media source reports a 1000 ms duration so that the players can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        int month = Calendar.getInstance().get(Calendar.MONTH);
        View gift = page.findViewById(R.id.ChristmasButton);
        View spooky = page.findViewById(R.id.SpooktoberButton);
        // Each holiday button shows only in its month, and in other months no screen starts.
        assertEquals(month == Calendar.DECEMBER, gift.getVisibility() == View.VISIBLE);
        assertEquals(month == Calendar.OCTOBER, spooky.getVisibility() == View.VISIBLE);
        if (month == Calendar.DECEMBER) {
            gift.performClick();
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(Christmas.class.getName(), intent.getComponent().getClassName());
            Robolectric.buildActivity(Christmas.class, intent).setup();
            TestGame.idle(2000);
            // Two seconds of idling let the gift land: at least 7200 doubled ticks, with today
            // recorded as lastGift.
            assertTrue(mySettings.DoubledTicks >= 7200);
            assertEquals(mySettings.getDay(), mySettings.lastGift);
        } else if (month == Calendar.OCTOBER) {
            spooky.performClick();
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(Spooktober.class.getName(), intent.getComponent().getClassName());
            Spooktober screen = Robolectric.buildActivity(Spooktober.class, intent).setup().get();
            screen.findViewById(R.id.imageViewtoot).performClick();
            assertTrue(screen.isFinishing());
        } else {
            assertNull(shadowOf(page).getNextStartedActivity());
        }
    }

    @Test
    public void aNewDayBringsAGiftAndLeavingStopsTheSong() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The last gift came on New Year's Eve 2025.
        mySettings.lastGift = 20251231;
        // A lastGift before today counts as a new day, so opening the screen grants a gift.
        ActivityController<Christmas> christmas = Robolectric.buildActivity(Christmas.class).setup();
        TestGame.idle(2000);
        assertTrue(mySettings.DoubledTicks >= 7200);
        assertEquals(mySettings.getDay(), mySettings.lastGift);
        // The player is read by reflection, and destroying the screen should leave it in the END
        // state of a released MediaPlayer.
        MediaPlayer song = ReflectionHelpers.getField(christmas.get(), "mediaPlayer");
        christmas.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
    }
}
