/*
 * Walks through the help page. The page is started from the intent that the help button fires, and
 * the list shows ten topics. Tapping the first topic opens a dialog that closes when its text is
 * tapped, and the last topic starts a view intent. The page title follows the game value while the
 * page is open.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {
    @Test
    public void topicsOpenAndCloseTheLastLinksOutAndTheValueIsLive() {
        MainActivity main = TestGame.start();
        MyAchievements.TickPrestigeClicks = 1;
        TestGame.tap(main, main.findViewById(R.id.HelpButton));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The page is built from the intent the main screen actually started, not from a new one.
        HelpPage help = Robolectric.buildActivity(HelpPage.class, intent).setup().get();
        RecyclerView topics = help.findViewById(R.id.helpRecycler);
        assertEquals(10, topics.getAdapter().getItemCount());
        assertEquals("---= TICK PRESTIGE =---", HelpPage.helpTitles.get(4));

        topics.getChildAt(0).findViewById(R.id.hButton).performClick();
        TestGame.idle(50);
        Dialog topic = ShadowDialog.getLatestDialog();
        TextView text = topic.findViewById(R.id.hTextView);
        assertTrue(text.getText().toString().startsWith("Incremental"));
        text.performClick();
        assertFalse(topic.isShowing());

        // A RecyclerView lays out only the rows it shows. Scrolling and idling first make row 9
        // exist, so findViewHolderForAdapterPosition doesn't return null.
        topics.scrollToPosition(9);
        TestGame.idle(50);
        topics.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.hButton).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(help).getNextStartedActivity().getAction());

        // The value changes after the page is already up, so seeing 77 in the title shows the page
        // keeps reading the game value.
        IncrementalLevel.motherLevel().myVal = new ReInfinite(77);
        TestGame.idle(50);
        assertEquals("77", ((TextView) help.findViewById(R.id.action_bar_title)).getText().toString());
        help.findViewById(R.id.HelpToGameButton).performClick();
        assertTrue(help.isFinishing());
    }
}
