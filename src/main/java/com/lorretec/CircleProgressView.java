/*
 * Draws a round progress indicator that always measures 40dp square. The indicator is a white
 * filled pie wedge inside a white 2dp ring. onSizeChanged sets the wedge bounds 4dp in from each
 * edge, and onDraw reads those bounds together with the last value passed to onValue.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CircleProgressView extends View implements IntValueCallback {
    /**
     * Read as a percentage: the default 100 sweeps the full 360 degrees.
     */
    public int progress = 100;
    public Paint fillPaint;
    public Paint strokePaint;
    public RectF arcBounds;

    public CircleProgressView(Context context) {
        super(context);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(ClickTracker.dpToPx(0.1f, getContext()));
        fillPaint.setColor(Color.WHITE);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ClickTracker.dpToPx(2f, getContext()));
        strokePaint.setColor(Color.WHITE);
        arcBounds = new RectF();
    }

    @Override
    public void onValue(int progress) {
        // Only stores the value; nothing here requests a redraw, so the wedge changes on the next
        // draw.
        this.progress = progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In Canvas angles, 270 degrees is twelve o'clock and sweeps run clockwise; for example,
        // progress 25 gives 25 * 360 / 100 = 90 degrees, a quarter wedge.
        int start = 270;
        float sAngle = progress * 360.0f / 100;
        canvas.drawArc(arcBounds, start, sAngle, true, fillPaint);
        // The ring radius is half the width minus 4dp, which matches the inset of the wedge
        // bounds.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - ClickTracker.dpToPx(4.0f, getContext()), strokePaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wh = ClickTracker.dpToPx(40.0f, getContext());
        setMeasuredDimension(wh, wh);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int s = ClickTracker.dpToPx(4.0f, getContext());
        arcBounds.set(s, s, w - s, h - s);
    }
}
