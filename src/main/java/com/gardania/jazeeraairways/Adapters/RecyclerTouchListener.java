/*
 * Feeds touches that land on a row to a GestureDetector and turns its results into ClickListener
 * calls. onInterceptTouchEvent treats a true return from the detector as a tap, while a long press
 * comes from the detector's own callback, which looks the row up again under the press point.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on the rows of a RecyclerView into ClickListener calls with the
 * row's adapter position. Touches that land between rows are ignored.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        // onSingleTapUp returns true so that gestureDetector.onTouchEvent returns true for the
        // lifting event of a tap; onInterceptTouchEvent uses that return value as its tap signal.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row may no longer be under the point when the press fires; without a row
                // nothing is called, and the position is passed on as getChildAdapterPosition
                // returns it.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees only events that land on a row while a listener is set, so a gesture
        // started between rows is never tracked.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // A tap is reported once the finger is lifted; the event is not consumed, so views inside
        // the row still receive it.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // A row being removed or not yet laid out reports NO_POSITION and gets no click.
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onClick(child, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
