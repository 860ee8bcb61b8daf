/*
 * TextView whose XML attribute names a font file under assets/fonts; without the attribute it
 * loads the default regular font, and the one-argument constructor applies no custom font at all.
 */
package com.gardania.jazeeraairways.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gardania.jazeeraairways.R;

public class CustomTextView extends TextView {


    private Typeface mTypeface;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs){
        super(context, attrs, 0);
        setCustomFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }


    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        setCustomFont(context, a.getString(0));
        a.recycle();
    }

    private void setCustomFont(Context context, String asset) {
        Typeface tf = null;
        try {
            // A null name means the attribute was not set in the layout, so a plain CustomTextView
            // tag loads fonts/j9_regular.ttf.
            if (asset == null) {
                asset = "j9_regular.ttf";
            }
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + asset);
        } catch (Exception e) {
            return;
        }
        setTypeface(tf);
    }


}
