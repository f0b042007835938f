/*
 * Checks saving to files: no save exists before the first start, a pause writes the main game, and
 * a write into a folder that doesn't exist fails and shows a toast.
 */
package com.lordarel.mathematician.oddlittlegame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    @Test
    public void aFirstRunReadsNothingAndKeepsTheNewGame() {
        // Built before the game starts, with the same name as the game's save, so it reads the
        // same file.
        FileManager saves = new FileManager("MainGame", RuntimeEnvironment.getApplication());
        assertEquals("", saves.GetString());
        MainActivity main = TestGame.start();
        assertEquals(1, IncrementalLevel.LevelList.size());
        main.onPause();
        // Only the first line of the save is compared, against this exact text.
        assertEquals("3.0.2,0.5.16", saves.GetString().split("\n")[0]);
    }

    @Test
    public void aFailedSaveSaysSo() {
        TestGame.start();
        // The slashes place the file under folders that don't exist, so opening it for writing
        // throws and SaveString returns false.
        FileManager nowhere = new FileManager("no/such/folder/MainGame", RuntimeEnvironment.getApplication());
        assertFalse(nowhere.SaveString("x"));
        MainActivity.SaveScore(RuntimeEnvironment.getApplication(), nowhere);
        assertEquals("File saving FAILED :(", ShadowToast.getTextOfLatestToast());
    }
}
