/*
 * Every constructor calls justify once the TextView has been built, so views inflated from XML and
 * views built in code behave alike. On devices below Android 8.0 the text keeps the normal ragged
 * layout.
 */
package com.gardania.jazeeraairways.Utils;

import android.content.Context;
import android.text.Layout;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose lines are spread to the full width (used for the check-in declaration texts).
 */
public class JustifiedTextView extends TextView {

    public JustifiedTextView(Context context) {
        super(context);
        justify();
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        justify();
    }

    public JustifiedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        justify();
    }

    private void justify() {
        // setJustificationMode exists only from API 26 (O); calling it on an older device would
        // fail at run time, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
