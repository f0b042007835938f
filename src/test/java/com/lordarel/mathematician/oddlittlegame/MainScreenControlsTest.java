/*
 * Robolectric tests of the main screen. Each test starts a game with TestGame.start, then steers
 * it by setting the static state of IncrementalLevel, MyAchievements, mySettings and ReInfinite
 * directly. The click helper idles after every tap, and dialogView looks inside the newest dialog.
 * Waiting for something to appear uses TestGame.tickUntil, while TestGame.idle lets a set amount
 * pass.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's controls: the tick upgrade and its wizards, colours, pop-ups,
 * notes, the drag handle, the hint and double speed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenControlsTest {
    /**
     * Each test sets this anew from TestGame.start.
     */
    private MainActivity main;

    private void click(View view) {
        view.performClick();
        // Idling after each tap puts the dialogs and state changes it causes in place before the
        // next check.
        TestGame.idle(0);
    }

    private View dialogView(int id) {
        // Looks only inside the newest dialog, so the expected dialog must already be open when
        // this is called.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void theTickUpgradeFirstAsksForAWizardThenBuysOnItsPath() {
        main = TestGame.start();
        // (1, 260, 1) is 1ee260, that is 10^10^260, which gives the tick upgrade something to buy
        // with.
        IncrementalLevel.motherLevel().myVal = new ReInfinite(1, 260, 1);
        click(main.findViewById(R.id.TickPowerButton));
        // With no path chosen yet, the first tap opens the wizard choice instead of buying.
        assertTrue(TestGame.tickUntil(() -> ShadowDialog.getLatestDialog() != null));
        click(dialogView(R.id.FastChoice));
        Button get = (Button) dialogView(R.id.GetAnimal);
        // Choosing FastChoice here labels the buy button DOG, and buying it sets path 1.
        assertEquals("DOG", get.getText().toString());
        click(get);
        assertEquals(1, IncrementalLevel.SpiritAnimalPath);

        // Once a path is set, the second tap buys. The level rises above 0 and TickSpeedMulti
        // passes 2.
        TestGame.idle(100);
        click(main.findViewById(R.id.TickPowerButton));
        assertTrue(IncrementalLevel.TickPrestigeLevel > 0);
        assertTrue(IncrementalLevel.TickSpeedMulti.isGreaterThan(new ReInfinite(2)));
    }

    @Test
    public void afterATickUpgradeTickPowerStartsInStepWithTheSpeedLevels() {
        main = TestGame.start();
        IncrementalLevel.SpiritAnimalPath = 1;
        // A billion speed upgrades bought start the period at 1, six speed levels up.
        MyAchievements.tickBought10000Times = true;
        MyAchievements.TickPrestigeClicks = 1000000000L;
        IncrementalLevel.motherLevel().myVal = new ReInfinite(1, 260, 1);
        TestGame.idle(100);
        click(main.findViewById(R.id.TickPowerButton));
        assertEquals(1, IncrementalLevel.UpdatePeriod);
        ReInfinite start = new ReInfinite(IncrementalLevel.MicroTickPrestigeMulti);
        IncrementalLevel.motherLevel().myVal = new ReInfinite(100);
        TestGame.idle(100);
        click(main.findViewById(R.id.CB_micro_tick_prestige));
        // One click from the start of six levels gives 7, and the multiplier grows past its value
        // at the start.
        assertEquals(7, IncrementalLevel.MicroTickPrestigeLevel);
        assertTrue(IncrementalLevel.MicroTickPrestigeMulti.isGreaterThan(start));

        // At operator 1 the fox's log lift leaves tick power at its new start of 2.
        IncrementalLevel.OperatorPrestigeLevelUp(true);
        IncrementalLevel.SpiritAnimalPath = 3;
        // This lifts the infinity limit from (1, 308.25, 1) to (1, 308.25, 2). With the lower
        // limit, the 1ee2001 set next would be capped, because 2001 is above 10^308.25 only at one
        // height less than the limit's.
        ReInfinite.UnlockedHeight = 1;
        IncrementalLevel.motherLevel().myVal = new ReInfinite(1, 2001, 1);
        TestGame.idle(100);
        click(main.findViewById(R.id.TickPowerButton));
        assertEquals(1, IncrementalLevel.TickPrestigeLevel);
        // isEqualTo compares the fields exactly, so TickSpeedMulti must be exactly 2.
        assertTrue(IncrementalLevel.TickSpeedMulti.isEqualTo(new ReInfinite(2)));
    }

    @Test
    public void theWizardsShowOnTheMainScreenAndChangeWithTheOperator() {
        main = TestGame.start();
        // Opens the choice dialog directly instead of through the tick upgrade.
        main.LaunchChoiceDialog(false);
        click(dialogView(R.id.StrongChoice));
        assertEquals(View.VISIBLE, dialogView(R.id.GetAnimal).getVisibility());
        click(dialogView(R.id.GetAnimal));
        assertEquals(2, IncrementalLevel.SpiritAnimalPath);
        ImageView spirit = main.findViewById(R.id.SpiritImage);
        // The wizard picture only appears after the game has run, so the test waits with
        // tickUntil.
        assertTrue(TestGame.tickUntil(() -> spirit.getVisibility() == View.VISIBLE));
        assertEquals(R.drawable.smallercatwizard, shadowOf(spirit.getDrawable()).getCreatedFromResId());

        // Tapping the picture offers the choice again, at operator 1 between bird and fox.
        IncrementalLevel.OperatorPrestigeLevel = 1;
        click(spirit);
        assertEquals(R.drawable.smallerbirdwizard, shadowOf(((ImageView) dialogView(R.id.StrongChoice)).getDrawable()).getCreatedFromResId());
        click(dialogView(R.id.FastChoice));
        assertEquals("FOX", ((Button) dialogView(R.id.GetAnimal)).getText().toString());
        click(dialogView(R.id.GetAnimal));
        assertEquals(3, IncrementalLevel.SpiritAnimalPath);
    }

    @Test
    public void colourThemesChangeTheScreenAndTheFirstPressJokes() {
        main = TestGame.start();
        // Cleared so the first press unlocks the joke achievement again.
        MyAchievements.itDidntHappen = false;
        click(main.findViewById(R.id.ButtonColor));
        assertTrue(TestGame.tickUntil(() -> TestGame.popup().equals("Achievement unlocked :\nLol this is a test")));
        click(dialogView(R.id.CHred));
        assertEquals(2, mySettings.color);
        TextView value = main.findViewById(R.id.action_bar_title);
        // ColorStory.getWhole(0) is opaque black. The title colour changes only once the game has
        // run, so the test waits for it.
        assertTrue(TestGame.tickUntil(() -> value.getCurrentTextColor() == ColorStory.getWhole(0)));
        assertEquals(R.drawable.hardred, shadowOf(main.findViewById(R.id.MyRecycler).getBackground()).getCreatedFromResId());
    }

    @Test
    public void achievementPopUpsComeOneAtATimeWhereSet() {
        main = TestGame.start();
        // Idles first, so the pop-up checks below are meant to see only the two pop-ups launched
        // here.
        TestGame.idle(5000);
        mySettings.AchievementAtTop = true;
        MyAchievements.LaunchAchievement("first");
        MyAchievements.LaunchAchievement("second");
        assertTrue(TestGame.tickUntil(() -> TestGame.popup().equals("first")));
        assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
        // The first pop-up is still showing after 2000 of idle, so the second waits its turn
        // rather than replacing it.
        TestGame.idle(2000);
        assertEquals("first", TestGame.popup());
        assertTrue(TestGame.tickUntil(() -> TestGame.popup().equals("second")));
    }

    @Test
    public void holdingAButtonExplainsItUntilRelease() {
        main = TestGame.start();
        Button speed = main.findViewById(R.id.CB_micro_tick_prestige);
        TextView note = main.findViewById(R.id.tvNote);
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(speed.performLongClick());
        assertEquals(View.VISIBLE, note.getVisibility());
        assertEquals("This will improve \nthe update speed!", note.getText().toString());
        long now = SystemClock.uptimeMillis();
        // The note hides only when the finger is lifted.
        speed.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.INVISIBLE, note.getVisibility());
    }

    @Test
    public void theDragHandleResizesTheListWithinItsBounds() {
        main = TestGame.start();
        View list = main.findViewById(R.id.MyRecycler);
        View handle = main.findViewById(R.id.dragText);
        int before = list.getLayoutParams().height;
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 35, 0));
        // A drag of 30 pixels, from y 5 to y 35, is expected to grow the list by 10.
        assertEquals(before + 10, list.getLayoutParams().height);
        // Far down, it snaps to the largest height and no further.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 3000, 0));
        int largest = list.getLayoutParams().height;
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 3000, 0));
        assertEquals(largest, list.getLayoutParams().height);
        TestGame.idle(100);
        // Only after idling does a further move leave the largest height stored in DemandedTall.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 3000, 0));
        assertEquals(largest, mySettings.DemandedTall);
    }

    @Test
    public void withoutABannerTheHintShows() {
        main = TestGame.start();
        TextView hint = main.findViewById(R.id.hintText);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Without a banner, the ad view is INVISIBLE, so it keeps its space in the layout while
        // the hint shows.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.adView).getVisibility());
        assertTrue(MainActivity.listOfAdvices.contains(hint.getText().toString()));
    }

    @Test
    public void doubleSpeedSpendsStoredTicksThenSwitchesOff() {
        main = TestGame.start();
        // Double speed starts with 20 stored ticks. The first idle should spend some of them with
        // the switch still on, and the second should spend them all.
        mySettings.DoubledTicks = 20;
        mySettings.DoubleTickActivated = true;
        mySettings.updateModulo();
        TestGame.idle(17 * 5);
        assertTrue(mySettings.DoubledTicks < 20 && mySettings.DoubleTickActivated);
        TestGame.idle(17 * 25);
        assertEquals(0, mySettings.DoubledTicks);
        assertFalse(mySettings.DoubleTickActivated);
        // Once the stored ticks run out, the switch is off and modulo is back at 1.
        assertEquals(1, mySettings.modulo, 0);
    }
}
