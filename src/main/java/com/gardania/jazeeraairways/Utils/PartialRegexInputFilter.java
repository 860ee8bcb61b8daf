package com.gardania.jazeeraairways.Utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartialRegexInputFilter implements InputFilter {
    private Pattern mPattern;

    // Construct a filter using a regular expression
    public PartialRegexInputFilter(String regex) {
        mPattern = Pattern.compile(regex);
    }

    // This method is called when the buffer is going to replace the range
    // dstart .. dend of dest with the new text from the range start .. end
    // of source. Return an edited version of this range, or
    // null to accept the input as is, or "" to reject it.
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole field value after the edit is tested, not just the inserted text, so a
        // deletion can also be rejected.
        CharSequence output = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length()).toString();
        Matcher matcher = mPattern.matcher(output);
        // hitEnd() true means the text is a prefix that more input could still complete, so
        // partial entries such as the first characters of a full match are accepted.
        if (!matcher.matches() && !matcher.hitEnd()) {
            return "";
        }

        return null;
    }
}
