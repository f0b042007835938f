package com.lordarel.mathematician.oddlittlegame;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game keeps its state in static fields, which live as long as the test JVM does. A new
 * game starts them over as a new process would, and starts MainActivity as the launcher does.
 */
class TestGame {
    static MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static MainActivity start(Intent intent) {
        IncrementalLevel.LevelList.clear();
        new IncrementalLevel();
        ReInfinite.UnlockedHeight = 0;
        IncrementalLevel.SawInfinityBonus = false;
        MyAchievements.reset();
        IncrementalLevel.ResetAll();
        IncrementalLevel.LevelList.clear();
        MainActivity.ReachedInfinity = false;
        MainActivity.InitialGameVersion = "";
        MainActivity.LaunchedAnActivity = false;
        MainActivity.AlreadyRunning = false;
        ListOfAwesome.MagicFlag = false;
        mySettings.DoubleTickActivated = false;
        mySettings.DoubledTicks = 0;
        mySettings.Cheater = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(1000);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Game ticks come every 34 ms; waits for them until the condition holds, 5 s at most.
    static boolean tickUntil(BooleanSupplier condition) {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            idle(34);
        }
        return condition.getAsBoolean();
    }

    // The text of the achievement pop-up on screen, or "" before the first.
    static String popup() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.popuptext)).getText().toString();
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
