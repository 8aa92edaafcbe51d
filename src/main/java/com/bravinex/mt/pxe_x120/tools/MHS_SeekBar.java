/*
 * Narrows Android's SeekBar to one progress callback that receives this class, drops the start and
 * stop of touch tracking, and sets the top of the range through setProgressMax.
 */
package com.bravinex.mt.pxe_x120.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

// A horizontal slider that reports its progress to an OnMSBSeekBarChangeListener.
public class MHS_SeekBar extends SeekBar {

    public interface OnMSBSeekBarChangeListener {
        void onProgressChanged(MHS_SeekBar seekBar, int progress, boolean fromUser);
    }

    public MHS_SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressMax(int max) {
        setMax(max);
    }

    /**
     * SeekBar keeps a single listener, so each call replaces the one set before.
     */
    public void setOnSeekBarChangeListener(final OnMSBSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passing MHS_SeekBar.this rather than seekBar gives the listener this type
                // without a cast; fromUser is false when the change is made in code.
                listener.onProgressChanged(MHS_SeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
