/*
 * Shows focus state as its background: focus shows the focusing frame until a result arrives, and
 * success or failure shows a result frame that is cleared after RESULT_SHOWN_MS.
 */
package com.rendazo.android.saas.watermark.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.rendazo.android.saas.watermark.R;

/**
 * The frame drawn where the user tapped to focus: focusing, then focused or failed for a moment,
 * then nothing. It keeps its size while empty, so the tap can be centred on it.
 */
public class FocusIndicator extends View {

    private static final long RESULT_SHOWN_MS = 800;

    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the pending clear.
     */
    private final Runnable clear = this::focusCancel;

    public FocusIndicator(Context context) {
        super(context);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void focus() {
        // Drops a clear left over from an earlier result, which would otherwise wipe the new
        // focusing frame.
        removeCallbacks(clear);
        setBackgroundResource(R.drawable.ic_focus_focusing);
    }

    public void focusSuccess() {
        showResult(R.drawable.ic_focus_focused);
    }

    public void focusFail() {
        showResult(R.drawable.ic_focus_failed);
    }

    public void focusCancel() {
        removeCallbacks(clear);
        setBackground(null);
    }

    private void showResult(int drawable) {
        setBackgroundResource(drawable);
        // Restarts the timer, so two quick results clear 800 ms after the second one.
        removeCallbacks(clear);
        postDelayed(clear, RESULT_SHOWN_MS);
    }
}
