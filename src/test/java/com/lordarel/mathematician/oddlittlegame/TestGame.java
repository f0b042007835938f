package com.lordarel.mathematician.oddlittlegame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game keeps its state in static fields, which live as long as the test JVM does. A new
 * game starts them over as a new process would, and starts MainActivity as the launcher does.
 */
class TestGame {
    static MainActivity start() {
        IncrementalLevel.LevelList.clear();
        new IncrementalLevel();
        ReInfinite.UnlockedHeight = 0;
        IncrementalLevel.SawInfinityBonus = false;
        MyAchievements.reset();
        IncrementalLevel.ResetAll();
        IncrementalLevel.LevelList.clear();
        MainActivity.ReachedInfinity = false;
        MainActivity.LaunchedAnActivity = false;
        MainActivity.AlreadyRunning = false;
        ListOfAwesome.MagicFlag = false;
        mySettings.DoubleTickActivated = false;
        mySettings.DoubledTicks = 0;
        mySettings.Cheater = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // A finger down and up in the middle of the view.
    static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }
}
