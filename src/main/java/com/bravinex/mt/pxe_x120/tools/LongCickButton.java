package com.bravinex.mt.pxe_x120.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A Button that, once setStart() is called (from its long-click listener), calls its
 * LongTouchListener every interval milliseconds until it is released.
 */
public class LongCickButton extends Button {

    public interface LongTouchListener {
        void onLongTouch();
    }

    private LongTouchListener longTouchListener;
    private int interval;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            // Scheduled first, so the time the step takes does not stretch the interval.
            postDelayed(this, interval);
            longTouchListener.onLongTouch();
        }
    };

    public LongCickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLongTouchListener(LongTouchListener listener, int interval) {
        this.longTouchListener = listener;
        this.interval = interval;
    }

    public void setStart() {
        removeCallbacks(repeat);
        postDelayed(repeat, interval);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(repeat);
        }
        return super.onTouchEvent(event);
    }
}
