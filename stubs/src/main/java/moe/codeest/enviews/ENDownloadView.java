// Working replacement for ENViews' ENDownloadView: the video player's loading indicator, drawn as a
// ring with a downward arrow (its resting face; the app never starts its animation).
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = size / 16f;
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, size / 2f - stroke, paint);
        float r = size / 5f;
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        canvas.drawLine(cx - r / 2f, cy + r / 2f, cx, cy + r, paint);
        canvas.drawLine(cx + r / 2f, cy + r / 2f, cx, cy + r, paint);
    }
}
