/*
 * Button that loads its typeface from the app's fonts asset folder, taking the file name from the
 * first attribute of the CustomTextView styleable in XML and falling back to a default regular
 * font when none is given.
 */
package com.gardania.jazeeraairways.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.gardania.jazeeraairways.R;

public class CustomButton extends Button {

    private Typeface mTypeface;

    /**
     * Buttons created in code skip the font lookup and keep the system typeface.
     */
    public CustomButton(Context context) {

        super(context);

    }

    public CustomButton(Context context, AttributeSet attrs) {

        super(context, attrs, 0);

        setCustomFont(context, attrs);

    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        setCustomFont(context, attrs);

    }


    private void setCustomFont(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        setCustomFont(context, a.getString(0));

        a.recycle();

    }


    /**
     * Any failure, such as a missing asset, returns early and leaves the inherited typeface in
     * place.
     */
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
