package com.gardania.jazeeraairways.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gardania.jazeeraairways.R;

/**
 * Draws one vertical dashed line down the middle of the view, from top to bottom.
 */
public class DottedLineView extends View {
    private Paint paint;

    /**
     * Only the XML constructor exists, so the view is meant to be inflated from a layout.
     */
    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.dotted_border_grey)); // Set color
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2); // Set line width
        // Dashes and gaps are 14px each, so one dash pattern repeats every 28px.
        paint.setPathEffect(new DashPathEffect(new float[]{14, 14}, 0)); // Set dotted effect
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw a vertical dotted line through the horizontal center
        int centerY = getHeight() / 2;
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
    }
    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate(); // Redraw the view to apply the new color
    }
}
