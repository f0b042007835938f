/*
 * Tests persistence through text files in the Robolectric app's files directory. One test plays,
 * idles past the autosave, pauses and restarts; others write old-layout files by hand to check
 * migration and older formats. The rest start with the completion extra to check the one-time
 * bonus, or corrupt the saved max score to reach the repair dialog. The helpers file and write
 * place raw text under a save name.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.PrintWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Saving and loading, the start bonus and the repair of a broken save.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    // A game in the layout of the legacy file and of format 1.0.0: an update period of 8, the
    // mother UP holds 77 and UP #2 holds 0.
    private static final String OLD_GAME = "0,2\n8\n20,0\n1,0\n256,0\n2\n20,0\n0,0\n0,0\n1,0\n0\n0,0\n1\n77,0\n0,0\n";

    private static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    private static void write(String name, String text) throws Exception {
        try (PrintWriter out = new PrintWriter(file(name))) {
            out.print(text);
        }
    }

    @Test
    public void theGameIsSavedEveryThirtySecondsAndOnPauseThenLoadedOnStart() {
        MainActivity main = TestGame.start();
        for (int i = 0; i < 5; i++) {
            TestGame.tap(main, main.findViewById(R.id.MyRecycler));
        }
        // 32000 ms passes the thirty-second autosave, and the five taps show up as the line
        // "5.0,0.0,0.0".
        TestGame.idle(32000);
        assertTrue(new FileManager("MainGame", main).GetString().contains("\n5.0,0.0,0.0\n"));
        // The level is added after the autosave, so the 2 levels after the restart come from the
        // save that onPause makes.
        main.findViewById(R.id.CB_add_level).performClick();
        main.onPause();

        main = TestGame.start();
        assertEquals(2, IncrementalLevel.LevelList.size());
        assertTrue(IncrementalLevel.motherLevel().myVal.isEqualTo(new ReInfinite(5)));
        assertEquals("5", ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString());
    }

    @Test
    public void legacyFilesAreMigrated() throws Exception {
        // The header line holds two versions separated by a comma, and start moves both legacy
        // files to MainGame.txt and Achievement.txt.
        write("SaveFile.txt", "3.0.2,0.4.0\n" + OLD_GAME);
        write("AchievementFile.txt", "3\n4321\n");
        TestGame.start();
        assertTrue(IncrementalLevel.motherLevel().myVal.isEqualTo(new ReInfinite(77)));
        assertEquals(2, IncrementalLevel.LevelList.size());
        assertEquals(8, IncrementalLevel.UpdatePeriod);
        assertEquals(4321, MyAchievements.Add1Clicks);
        assertFalse(file("SaveFile.txt").exists() || file("AchievementFile.txt").exists());
        assertTrue(file("MainGame.txt").exists() && file("Achievement.txt").exists());
    }

    @Test
    public void olderSaveFormatsLoad() throws Exception {
        // Older formats keep the speed and start the UPs over.
        write("MainGame.txt", "1.0.0,0.3.0\n" + OLD_GAME);
        TestGame.start();
        assertEquals(8, IncrementalLevel.UpdatePeriod);
        assertEquals(1, IncrementalLevel.LevelList.size());
        // The second version in the header becomes InitialGameVersion.
        assertEquals("0.3.0", MainActivity.InitialGameVersion);

        write("MainGame.txt", "2.0.0,0.2.1\n" + OLD_GAME);
        TestGame.start();
        assertEquals("0.2.1", MainActivity.InitialGameVersion);
        assertEquals(1, IncrementalLevel.LevelList.size());
    }

    @Test
    public void finishingTheOtherGameGivesClicksOnce() {
        Intent completed = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Completed?", true);
        MainActivity main = TestGame.start(completed);
        assertEquals(5000, MyAchievements.Add1Clicks);
        main.onPause();
        // Starting again with the same intent leaves the count at 5000, so the bonus is granted
        // once.
        TestGame.start(completed);
        assertEquals(5000, MyAchievements.Add1Clicks);
    }

    @Test
    public void anInfiniteMaxScoreOffersTheRepair() {
        MainActivity main = TestGame.start();
        // onPause saves the infinite exponent, and the next start finds it and asks whether to
        // repair.
        MyAchievements.maxEver.exponent = Double.POSITIVE_INFINITY;
        main.onPause();
        TestGame.start();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().startsWith("I screwed up."));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestGame.idle(0);
        // Accepting the repair grants more than 30000 doubled ticks.
        assertTrue(mySettings.DoubledTicks > 30000);
    }
}
