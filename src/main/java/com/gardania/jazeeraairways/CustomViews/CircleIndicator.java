/*
 * Draws a row of dot views, one per page, and keeps one dot highlighted to mark the current page.
 * setViewPager sizes the row from a ViewPager2 adapter, then follows page changes through a
 * callback that calls setActivePosition. setIndicatorWithoutPager builds the same row from a plain
 * count and leaves selection to explicit setActivePosition calls. Each dot is an inner CircleView
 * whose paint colour is switched by setCircleSelected and shown on its next draw.
 */
package com.gardania.jazeeraairways.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.gardania.jazeeraairways.R;

public class CircleIndicator extends LinearLayout {
    private final Context context;
    /**
     * Read from resources during field initialisation, which runs after the LinearLayout
     * constructor, so getResources() is already available; setCircleSelected(false) copies it into
     * each dot.
     */
    private int default_padding = (int) getResources().getDimension(R.dimen.circle_indicator_padding);

    /**
     * Only dots deselected after this call pick up the new value; existing dots keep theirs until
     * their next setCircleSelected(false).
     */
    public void setPaddingToCircle(int paddingToCircle) {
        default_padding = paddingToCircle;
    }

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    class CircleView extends View {

        /**
         * Starts in the unselected colour, so a dot never passed to setCircleSelected draws in the
         * fill colour.
         */
        private final Paint circlePaint = new Paint();
        private int padding;
        private int circle_indicator_fill_color = Color.parseColor("#C6C6C6");
        private int circle_indicator_selected_color = Color.parseColor("#F8CE46");

        public CircleView(Context context) {
            super(context);
            circlePaint.setAntiAlias(true);
            circlePaint.setDither(true);
            circlePaint.setColor(circle_indicator_fill_color);
            circlePaint.setStyle(Paint.Style.FILL);
        }

        /**
         * Changes only the stored colour; the paint picks it up on the next
         * setCircleSelected(false) call.
         */
        public void setDefaultColor(int color) {
            circle_indicator_fill_color = color;
        }

        /**
         * Stored only; the paint uses it from the next setCircleSelected(true) call.
         */
        public void setSelectedColor(int color) {
            circle_indicator_selected_color = color;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Radius is half the width with integer division, e.g. width 21 and height 21 give
            // centre (10,10) and radius 10; a height smaller than the width clips the circle top
            // and bottom.
            canvas.drawCircle(
                    this.getWidth() / 2,
                    this.getHeight() / 2,
                    this.getWidth() / 2,
                    circlePaint);
        }

        void setCircleSelected(boolean isSelected){
            if(isSelected){
                padding = (int) getResources().getDimension(R.dimen.selected_circle_indicator_padding);
                circlePaint.setColor(circle_indicator_selected_color);
            }else{
                padding = default_padding;
                circlePaint.setColor(circle_indicator_fill_color);
            }
            // Requests a redraw so the new paint colour appears.
            invalidate();
        }
    }

    public void setViewPager(ViewPager2 viewPager) {
        removeAllViews();
        // The pager must already have an adapter, because getAdapter() is dereferenced on every
        // loop pass.
        for (int i = 0; i < viewPager.getAdapter().getItemCount(); i++) {
            CircleView circleView = new CircleView(context);
            // Only the dot at the pager's current index starts selected.
            if (viewPager.getCurrentItem() == i) {
                circleView.setCircleSelected(true);
            }else {
                circleView.setCircleSelected(false);
            }
            circleView.setPadding(5, 0, 5, 0);
            // Dot width and height come from the two dimension resources, while the 5 margins and
            // padding are raw pixels that are not scaled by density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.indicator_horizontal_margin),
                    (int) getResources().getDimension(R.dimen.indicator_vertical_margin));
            params.setMarginStart(5);
            params.setMarginEnd(5);
            addView(circleView, params);
        }
        // Keeps the dots in step with swipes and programmatic page changes after setup.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setActivePosition(position);
            }
        });

    }

    public void setIndicatorWithoutPager(int count) {
        removeAllViews();
        // These dots are never passed to setCircleSelected, so all show the fill colour until
        // setActivePosition is called; a count of zero or less leaves the row empty.
        for (int i = 0; i < count; i++) {
            CircleView circleView = new CircleView(context);
            circleView.setPadding(5, 0, 5, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.indicator_horizontal_margin),
                    (int) getResources().getDimension(R.dimen.indicator_vertical_margin));
            params.setMarginStart(5);
            params.setMarginEnd(5);
            addView(circleView, params);
        }
    }

    public void setActivePosition(int position){
       for(int i=0;i<getChildCount();i++){
           // Every child must be a CircleView, and only the two builder methods above add
           // children; a position outside 0 to childCount-1 leaves every dot unselected.
           CircleView tempChild = ((CircleView)((getChildAt(i))));
           if (position == i) {
             tempChild.setCircleSelected(true);
           }else {
               tempChild.setCircleSelected(false);
           }
       }
    }
}
