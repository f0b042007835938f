/*
 * Watches every touch that reaches a RecyclerView and calls IncrementalLevel.AugmentLast once for
 * each first-finger or extra-finger press. onInterceptTouchEvent always returns false, so the
 * gesture still goes to the rows and to scrolling as usual. Because of that, onTouchEvent is never
 * called for these events.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

//<editor-fold defaultstate="collapsed" desc="Click Listener">
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        // Only the listener is kept; the context and recyclerView parameters are not stored.
        mListener = listener;

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        if (isDownEvent(e)){
            IncrementalLevel.AugmentLast();
        }

        // Returning false leaves the gesture to the children; returning true would take over the
        // whole gesture and stop row clicks and scrolling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent (boolean disallowIntercept) {}

    boolean isDownEvent(MotionEvent event) {
        // Each ACTION_POINTER_DOWN also counts, so a second finger landing triggers one more
        // AugmentLast. Any action not listed falls through to false.
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_UP:
                return false;
            case MotionEvent.ACTION_CANCEL:
                return false;
            case MotionEvent.ACTION_OUTSIDE:
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                return false;
        }
        return false;
    }
}
//</editor-fold>
