// Stand-in for the SimpleTooltip widget (not served here): a text bubble shown in a popup next to an
// anchor view (above it for Gravity.TOP, below for BOTTOM, beside it for START/END), optionally over a
// dimmed screen and with a fade; a touch anywhere dismisses it.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final Context context;
    private final View anchorView;
    private final CharSequence text;
    private final int gravity;
    private final boolean animated;
    private final boolean transparentOverlay;
    private PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.context = builder.context;
        this.anchorView = builder.anchorView;
        this.text = builder.text;
        this.gravity = builder.gravity;
        this.animated = builder.animated;
        this.transparentOverlay = builder.transparentOverlay;
    }

    /**
     * Shows only a rounded bubble; the library's tooltip also draws an arrow toward the anchor
     * unless that is turned off.
     */
    public void show() {
        TextView content = new TextView(context);
        int padding = dp(10);
        content.setPadding(padding, padding / 2, padding, padding / 2);
        content.setText(text);
        content.setTextColor(Color.WHITE);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - dp(32));
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xE6333333);
        bubble.setCornerRadius(dp(6));
        content.setBackground(bubble);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        popup = new PopupWindow(content, width, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // Here animated only sets a fade for opening and closing, while in the library it keeps
        // the shown tooltip moving back and forth.
        if (animated) {
            popup.setAnimationStyle(android.R.style.Animation_Toast);
        }
        content.setOnClickListener(v -> dismiss());

        int absolute = Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection());
        int xOffset;
        int yOffset;
        if ((absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT && (absolute & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            xOffset = -width;
            yOffset = -(anchorView.getHeight() + height) / 2;
        } else if ((absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT && (absolute & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            xOffset = anchorView.getWidth();
            yOffset = -(anchorView.getHeight() + height) / 2;
        } else if ((absolute & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            xOffset = (anchorView.getWidth() - width) / 2;
            yOffset = 0;
        } else {
            xOffset = (anchorView.getWidth() - width) / 2;
            yOffset = -(anchorView.getHeight() + height);
        }
        popup.showAsDropDown(anchorView, xOffset, yOffset, Gravity.TOP | Gravity.START);

        if (!transparentOverlay) {
            dimBehind(content.getRootView());
        }
    }

    /**
     * Private here, while the library's SimpleTooltip offers a public dismiss().
     */
    private void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    private void dimBehind(View popupRoot) {
        if (!(popupRoot.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popupRoot.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.4f;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(popupRoot, params);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public static class Builder {

        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("SimpleTooltip needs an anchor view");
            }
            return new SimpleTooltip(this);
        }
    }
}
