// Stand-in for the zerobranch SwipeLayout widget (not served here): a FrameLayout whose last child is
// the row that the user drags sideways; the children beneath it (placed at the end side with
// layout_gravity="end") are the menu it uncovers. A drag toward the start side opens the row by the
// menu's width, a release snaps it open or shut, and close() slides it back.
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    /** Horizontal offset of the dragged row, kept across layouts. */
    private int offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Here attrs only reach FrameLayout and the last child is always the dragged row; the
     * zerobranch SwipeLayout reads its own XML attributes naming the dragged item, the left and
     * right menu items and the swipe direction.
     */
    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    /** Slides the dragged row back over the menu. */
    public void close() {
        View row = draggedView();
        if (row == null) {
            return;
        }
        if (dragHelper.smoothSlideViewTo(row, 0, row.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            offset = 0;
        }
    }

    private View draggedView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View row = draggedView();
        if (row != null && offset != 0) {
            row.offsetLeftAndRight(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == draggedView() && menuWidth() > 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return menuWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int range = menuWidth();
            int paddingLeft = getPaddingLeft();
            return isRtl()
                    ? Math.max(paddingLeft, Math.min(left, paddingLeft + range))
                    : Math.max(paddingLeft - range, Math.min(left, paddingLeft));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            offset = left - getPaddingLeft();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xVelocity, float yVelocity) {
            int range = menuWidth();
            int opened = isRtl() ? range : -range;
            boolean open = Math.abs(offset) > range / 2 || (isRtl() ? xVelocity > 0 : xVelocity < 0) && Math.abs(xVelocity) > 500;
            if (dragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? opened : 0), releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
