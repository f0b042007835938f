/*
 * A LinearLayoutManager that wraps vertical scrolling and child layout in a catch for
 * IndexOutOfBoundsException. When the exception is caught, it logs a "CrashAvoided" analytics
 * event through MainActivity.mFirebaseAnalytics, tagged "ByMe" for scrolling and "ByHim" for
 * layout, and writes an error log. That static field must be set before any scroll or layout
 * reaches the catch blocks.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

public class myLinearLayoutManager extends LinearLayoutManager {
    public myLinearLayoutManager(Context context) {
        super(context);
    }

    public myLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public myLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // On success, the superclass's scrolled distance is returned unchanged.
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e){
            Bundle bun = new Bundle();
            bun.putString("CrashAvoided", "ByMe");
            MainActivity.mFirebaseAnalytics.logEvent("CrashAvoided", bun);
            Log.e("PotatoNugget", "IndexOutOfBoundsException in RecyclerView happens me");
        }return 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // A caught exception ends this layout pass with whatever children were already placed;
            // this method does not retry.
            super.onLayoutChildren(recycler,state);
        } catch (IndexOutOfBoundsException e){
            Bundle bun = new Bundle();
            bun.putString("CrashAvoided", "ByHim");
            MainActivity.mFirebaseAnalytics.logEvent("CrashAvoided", bun);
            Log.e("PotatoNugget", "IndexOutOfBoundsException in RecyclerView happens him");
        }
    }

}
