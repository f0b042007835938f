/*
 * Plays a short session through the real activity lifecycle: synthetic touches go to the activity,
 * the main looper clock runs the game ticks, and the resulting views are read back and drawn into
 * a PNG.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game in its host, Robolectric, as a launcher would: create, start, resume, visible.
 * It taps the UP list -Dtaps times, lets -Dseconds of game time run, then prints the action bar
 * value and the UP rows and writes a screenshot to -Dscreenshot. It checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        // Each setting falls back to 10 seconds, 10 taps or target/screenshot.png when its system
        // property is absent.
        int seconds = Integer.getInteger("seconds", 10);
        int taps = Integer.getInteger("taps", 10);
        File screenshot = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.MyRecycler);
        int[] at = new int[2];
        // Touches sent to the activity use window coordinates, so the list's window offset is
        // added to half its size.
        list.getLocationInWindow(at);
        for (int i = 0; i < taps; i++) {
            long now = SystemClock.uptimeMillis();
            float x = at[0] + list.getWidth() / 2f;
            float y = at[1] + list.getHeight() / 2f;
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // The up event keeps the down event's start time and point and comes 50 ms later, so
            // the pair reads as one tap.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Lets the tap's handlers and any ticks due within 100 ms run before the next tap.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));

        System.out.println("Value: " + ((TextView) activity.findViewById(R.id.action_bar_title)).getText());
        // Only rows that are currently child views are printed, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.iUpButton)).getText() + " = "
                    + ((TextView) row.findViewById(R.id.iTextView)).getText());
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot);
    }
}
