package com.lordarel.mathematician.oddlittlegame;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tapsOnTheListRaiseTheTopUpOnScreen() {
        MainActivity activity = TestGame.start();
        RecyclerView list = activity.findViewById(R.id.MyRecycler);
        for (int i = 0; i < 3; i++) {
            TestGame.tap(activity, list);
        }
        TestGame.idle(200);
        TextView topRow = list.getChildAt(0).findViewById(R.id.iTextView);
        assertEquals("3", topRow.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
    }
}
