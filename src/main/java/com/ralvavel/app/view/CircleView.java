/*
 * Draws a filled circle of fixed radius centered in the view, in a color set through setColor. A
 * white fill also gets a thin outline in a color taken from resources. onDraw restores the paint
 * afterwards, so the white test passes again on the next draw.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;

public class CircleView extends View {
    private Paint paint;
    /**
     * Placeholder until init replaces it with 21.25dp in pixels. The radius does not follow the
     * view's size, so a view smaller than the circle clips it.
     */
    private int radius = 20;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so init runs exactly once per instance.
     */
    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        radius = AccountApi2.dp(21.25f);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        // Exact ARGB match: only opaque white takes the outlined branch, and a near-white such as
        // #FEFEFE is drawn as a plain fill.
        if (paint.getColor() == Color.WHITE) {
            // White fill gets an outline so it stays visible on light backgrounds
            canvas.drawCircle(getWidth()/2f, getHeight()/2f, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getContext().getColor(R.color.circle_white_outline));
            // The stroke width is in raw pixels, not dp, so the outline looks thinner relative to
            // the circle on denser screens.
            paint.setStrokeWidth(1.5F);
            canvas.drawCircle(getWidth()/2f, getHeight()/2f, radius, paint);
            // Fill and white come back, so the next draw fills again.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
        } else {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }

    public void setColor(int color) {
        // reset clears the stroke width left by onDraw's white branch.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // Schedules a redraw so the new color appears.
        invalidate();
    }
}
