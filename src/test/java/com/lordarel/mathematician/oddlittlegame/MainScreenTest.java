/*
 * Plays the game on MainActivity under Robolectric, using the TestGame helper to start it, tap,
 * idle the looper and wait on ticks. Each test starts a game, acts through clicks, taps or raw
 * touch events, and then lets time pass so the tick loop can refresh the screen before it asserts.
 * Game state sits in static fields of IncrementalLevel, MyAchievements, ReInfinite and
 * MainActivity, and tests set these directly to reach a situation fast, such as a mother value, a
 * prestige level or an unlocked height. The helpers read the title, fetch the UP list, or press a
 * button and idle once.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Playing the game on the main screen: start, taps, ticks, buying UPs, speed,
 * infinity and the operator.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Each test assigns this from TestGame.start, and the helpers below read through it.
     */
    private MainActivity main;

    /**
     * The action bar title shows the mother UP's value as text, so assertions compare strings such
     * as "0" or "42".
     */
    private String value() {
        return ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.MyRecycler);
    }

    /**
     * TestGame.idle(0) runs the work the click posted, so the assertions that follow see its
     * effect.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        TestGame.idle(0);
    }

    @Test
    public void startShowsTheFirstUpAndTheTickLoopRefreshesIt() {
        main = TestGame.start();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(" UP #1", ((TextView) list().getChildAt(0).findViewById(R.id.iUpButton)).getText().toString());
        assertEquals("0", value());
        // The value is set behind the screen's back, and the title shows "42" only after idling
        // gives the tick loop a refresh.
        IncrementalLevel.motherLevel().myVal = new ReInfinite(42);
        TestGame.idle(100);
        assertEquals("42", value());
    }

    @Test
    public void everyFingerDownAddsToTheTopUpAndClicksEarnAchievements() {
        main = TestGame.start();
        RecyclerView list = list();
        for (int i = 0; i < 3; i++) {
            TestGame.tap(main, list);
        }
        TextView topRow = list.getChildAt(0).findViewById(R.id.iTextView);
        // Taps change the value at once, but the row text updates on a later tick, so the test
        // polls with tickUntil.
        assertTrue(TestGame.tickUntil(() -> topRow.getText().toString().equals("3")));
        // Zeroing the top UP lets the two-finger gesture be counted on its own.
        IncrementalLevel.topLevel().myVal = new ReInfinite(0);
        // The two pointers get ids 0 and 1 so the second down event can name a distinct finger.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The pointer index 1 is shifted into the action bits. With one add per finger down, the
        // top UP reaches 2.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        assertTrue(IncrementalLevel.topLevel().myVal.isEqualTo(new ReInfinite(2)));

        // Setting the counter one short of the threshold makes the next tap the thousandth, which
        // raises the popup.
        MyAchievements.Add1Clicks = 999;
        TestGame.tap(main, list);
        assertTrue(TestGame.tickUntil(() -> TestGame.popup().equals("Achievement Unlocked! \nClicked 1 000 times")));
    }

    @Test
    public void ticksFeedEachUpIntoTheOneBelowWithTheOperator() {
        main = TestGame.start();
        TestGame.tap(main, list());
        TestGame.tap(main, list());
        click(R.id.CB_add_level);
        assertEquals(2, IncrementalLevel.LevelList.size());
        for (int i = 0; i < 5; i++) {
            TestGame.tap(main, list());
        }
        // The first two taps put 2 on the mother before the second UP existed, and the 5 taps land
        // on the new top. A tick adds them with the starting + operator: 2 + 5 = 7.
        assertTrue(TestGame.tickUntil(() -> value().equals("7")));

        // Operator level 1 switches the feed to multiplication, so a mother of 2 and a top of 3
        // show 2 × 3 = 6 on the first row.
        IncrementalLevel.OperatorPrestigeLevel = 1;
        IncrementalLevel.motherLevel().myVal = new ReInfinite(2);
        IncrementalLevel.topLevel().myVal = new ReInfinite(3);
        TextView firstRow = list().getChildAt(0).findViewById(R.id.iTextView);
        assertTrue(TestGame.tickUntil(() -> firstRow.getText().toString().equals("6")));

        IncrementalLevel.OperatorPrestigeLevel = 2;
        IncrementalLevel.motherLevel().myVal = new ReInfinite(2);
        // Waiting only until the mother leaves 2 catches the first tick that applies the operator
        // at level 2.
        assertTrue(TestGame.tickUntil(() -> !IncrementalLevel.motherLevel().myVal.isEqualTo(new ReInfinite(2))));
        // SaveVal gives mantissa, exponent and height. 8 matches 2 raised to the top's 3.
        assertEquals("8.0,0.0,0.0", IncrementalLevel.motherLevel().myVal.SaveVal());
    }

    @Test
    public void tappingTheValueScrollsTheListToTheTop() {
        main = TestGame.start();
        // Forty more levels make the list long enough to scroll, and the adapter is told of them
        // by hand.
        for (int i = 0; i < 40; i++) {
            new IncrementalLevel();
        }
        main.mAdapter.notifyDataSetChanged();
        list().scrollToPosition(40);
        TestGame.idle(100);
        LinearLayoutManager layout = (LinearLayoutManager) list().getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        // The 2000 ms idle gives the scroll time to finish before the first visible row is
        // checked.
        TestGame.tap(main, main.findViewById(R.id.action_bar_title));
        TestGame.idle(2000);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void buyUpAddsRowsInBulkAndAutoBuys() {
        // An achievement save with 100 UPs bought (bulk 5) and 50 tiers bought (auto-buy).
        StringBuilder achievements = new StringBuilder("0\n0\ntrue\n");
        for (int i = 3; i < 23; i++) {
            achievements.append(i == 20 || i == 21 ? "0" : "false").append("\n");
        }
        new FileManager("Achievement", RuntimeEnvironment.getApplication()).SaveString(achievements + "true\n");
        main = TestGame.start();
        // 1e9 pays for a bulk buy, so one click takes the list from 1 row to 6, which is five at
        // once.
        IncrementalLevel.motherLevel().myVal = new ReInfinite(1, 9);
        click(R.id.CB_add_level);
        assertEquals(6, IncrementalLevel.LevelList.size());
        TestGame.idle(100);
        assertEquals(6, list().getAdapter().getItemCount());
        // Auto-buy comes every 303 game ticks.
        TestGame.idle(10500);
        assertTrue(IncrementalLevel.LevelList.size() > 6);
    }

    @Test
    public void bulkTiersAfterAThousandInfinitiesStayWithinTheBulkMax() {
        main = TestGame.start();
        // The bulk achievement is set by reflection, and together with 2000 infinities seen it
        // reaches the largest bulk size.
        ReflectionHelpers.setStaticField(MyAchievements.class, "AddLevelClicked2000Times", true);
        IncrementalLevel.SawInfinityBonus = true;
        MyAchievements.SawInfinityCount = 2000;
        // Unlocking height 1 keeps the height-2 mother value from being capped as soon as it is
        // set.
        ReInfinite.UnlockedHeight = 1;
        IncrementalLevel.motherLevel().myVal = new ReInfinite(1, 300, 2);
        TestGame.idle(300);
        click(R.id.CB_add_level);
        // A tier is 1000 levels; the first one may be finished before the bulk count.
        assertTrue(IncrementalLevel.tierLevel <= MyAchievements.BulkMax() / 1000 + 2);
    }

    @Test
    public void upgradeSpeedHalvesThePeriodAndResetsTheUps() {
        main = TestGame.start();
        IncrementalLevel.motherLevel().myVal = new ReInfinite(100);
        TestGame.idle(100);
        click(R.id.CB_micro_tick_prestige);
        // One click from a mother of 100 brings the period to 16, and the next brings it to 8,
        // which shows the halving.
        assertEquals(16, IncrementalLevel.UpdatePeriod);
        assertTrue(IncrementalLevel.motherLevel().myVal.isEqualTo(new ReInfinite(0)));
        // After infinity the button grants a free level.
        MainActivity.ReachedInfinity = true;
        // The mother is 0 here, so this second level can only come from the free grant after
        // infinity.
        click(R.id.CB_micro_tick_prestige);
        assertEquals(8, IncrementalLevel.UpdatePeriod);
    }

    @Test
    public void atPeriodOneEachSpeedLevelSquaresTheCostAndCountsPastTheFifth() {
        main = TestGame.start();
        // These presets place the speed upgrade at period 1, already five levels in, at a cost of
        // 10, so the next purchases take the squaring path.
        MyAchievements.tickBought10000Times = true;
        IncrementalLevel.UpdatePeriod = 1;
        IncrementalLevel.MicroTickPrestigeLevel = 5;
        IncrementalLevel.MicroTickPrestigeLevelCost = new ReInfiniteFree(10);
        ReflectionHelpers.setStaticField(IncrementalLevel.class, "ResetTTickLevel", true);
        // 10^600 pays for ten levels: the tenth costs 10^512, the eleventh would cost 10^1024.
        IncrementalLevel.motherLevel().myVal = new ReInfinite(1, 600);
        TestGame.idle(100);
        click(R.id.CB_micro_tick_prestige);
        // 5 levels plus the ten that 10^600 pays for gives 15.
        assertEquals(15, IncrementalLevel.MicroTickPrestigeLevel);
        assertTrue(IncrementalLevel.MicroTickPrestigeLevelCost.isEqualTo(new ReInfinite(1, 1024)));
        // After infinity 50 free levels raise tick power as 50 bought ones would.
        MainActivity.ReachedInfinity = true;
        click(R.id.CB_micro_tick_prestige);
        // 15 plus the 50 free levels gives 65.
        assertEquals(65, IncrementalLevel.MicroTickPrestigeLevel);
        // The expected multiplier uses 2 to the power 60, which is 65 minus the first five levels,
        // raised to 1.05 to the power of all 65.
        assertTrue(IncrementalLevel.MicroTickPrestigeMulti.isEqualTo(ReInfinite.power(ReInfinite.power(new ReInfinite(2),
                new ReInfinite(60)), ReInfinite.power(new ReInfinite(1.05), new ReInfinite(65)))));
    }

    @Test
    public void infinitySwitchesTheButtonsAndItsUpgradeRaisesTheLimit() {
        main = TestGame.start();
        // 1ee400 at height 1 is past the cap while UnlockedHeight is 0, so a tick should flag
        // infinity.
        IncrementalLevel.motherLevel().myVal = new ReInfinite(1, 400, 1);
        assertTrue(TestGame.tickUntil(() -> MainActivity.ReachedInfinity));
        TestGame.idle(100);
        assertEquals("SCROLL ALL THE WAY DOWN", ((Button) main.findViewById(R.id.CB_add_level)).getText().toString());
        // The extension raises UnlockedHeight to 1, counts one infinity and resets the mother to
        // 0.
        click(R.id.InfiniteExtensionButton);
        assertEquals(1, ReInfinite.UnlockedHeight, 0);
        assertEquals(1, MyAchievements.SawInfinityCount);
        assertTrue(IncrementalLevel.motherLevel().myVal.isEqualTo(new ReInfinite(0)));
    }

    @Test
    public void theOperatorUpgradeMovesPlusToTimes() {
        main = TestGame.start();
        // Height 2 keeps 1eee11 finite, and the operator button offers to change + into *.
        ReInfinite.UnlockedHeight = 2;
        IncrementalLevel.motherLevel().myVal = new ReInfinite(1, 11, 2);
        TestGame.idle(100);
        assertTrue(((Button) main.findViewById(R.id.CB_prestige)).getText().toString().contains("from +to*"));
        click(R.id.CB_prestige);
        assertEquals(1, IncrementalLevel.OperatorPrestigeLevel);
        assertEquals(0, ReInfinite.UnlockedHeight, 0);
        // Buying the operator resets the unlocked height to 0 and leaves the mother at 1.
        assertTrue(IncrementalLevel.motherLevel().myVal.isEqualTo(new ReInfinite(1)));
    }
}
