/*
 * EditText that applies a typeface from the fonts asset folder, named by index 0 of the
 * CustomTextView styleable, or a default regular font when that attribute is absent.
 */
package com.gardania.jazeeraairways.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.gardania.jazeeraairways.R;

public class CustomEditText extends EditText {
    private Typeface mTypeface;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs){
        super(context, attrs, 0);
        setCustomFont(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }


    private void setCustomFont(Context context, AttributeSet attrs) {
        // The value is read before recycle(), which returns the TypedArray to the shared pool, so
        // recycle must come last.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        setCustomFont(context, a.getString(0));
        a.recycle();
    }

    private void setCustomFont(Context context, String asset) {
        Typeface tf = null;
        try {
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
