// Working replacement for ENViews' ENPlayView: the play/pause button of the video player. It draws a
// ring with a play triangle, or with two pause bars once play() has been called, until pause().
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int currentState = STATE_PAUSE;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Shows the "playing" face (pause bars). */
    public void play() {
        currentState = STATE_PLAY;
        invalidate();
    }

    /** Shows the "paused" face (play triangle). */
    public void pause() {
        currentState = STATE_PAUSE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = size / 16f;
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, size / 2f - stroke, paint);
        float r = size / 5f;
        if (currentState == STATE_PLAY) {
            canvas.drawLine(cx - r / 2f, cy - r, cx - r / 2f, cy + r, paint);
            canvas.drawLine(cx + r / 2f, cy - r, cx + r / 2f, cy + r, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(cx - r * 0.6f, cy - r);
            path.lineTo(cx + r, cy);
            path.lineTo(cx - r * 0.6f, cy + r);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
