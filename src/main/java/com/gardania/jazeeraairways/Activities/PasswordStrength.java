/*
 * Classifies a password into one of four levels, each holding a string resource for its label and
 * an opaque ARGB colour for the bar. Callers get a level from calculateStrength and read getText
 * and getColor from it.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;

import com.gardania.jazeeraairways.R;

/**
 * Strength of a password as the password forms show it while it is typed, judged against the
 * app's rule (Utils.isValidPassword, R.string.password_regex): at least 8 characters with an
 * upper-case and a lower-case letter, a digit and a sign. The forms match the English labels
 * "Weak", "Medium" and "Strong" to fill their bar.
 */
public enum PasswordStrength {
    WEAK(R.string.password_strength_weak, 0xFFD32F2F),
    MEDIUM(R.string.password_strength_medium, 0xFFF57C00),
    STRONG(R.string.password_strength_strong, 0xFF388E3C),
    VERY_STRONG(R.string.password_strength_very_strong, 0xFF1B5E20);

    private static final int REQUIRED_LENGTH = 8;
    private static final int LONG_LENGTH = 12;

    private final int textResId;
    private final int color;

    PasswordStrength(int textResId, int color) {
        this.textResId = textResId;
        this.color = color;
    }

    public String getText(Context context) {
        return context.getString(textResId);
    }

    public int getColor() {
        return color;
    }

    /**
     * Weak when shorter than 8 characters or with fewer than three of the four kinds of character;
     * medium with three kinds; strong with all four (the app's rule); very strong with all four and
     * at least 12 characters.
     */
    public static PasswordStrength calculateStrength(String password) {
        boolean upper = false, lower = false, digit = false, sign = false;
        // Only ASCII letters and digits have kinds of their own, so a space, an accented letter or
        // any other character counts as a sign. An empty password leaves all four false and is
        // weak; a null one throws here.
        for (char c : password.toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else {
                sign = true;
            }
        }
        int kinds = (upper ? 1 : 0) + (lower ? 1 : 0) + (digit ? 1 : 0) + (sign ? 1 : 0);
        // Length is tested first, so "Ab1!" is weak despite all four kinds. "abcdEF12" has three
        // kinds and 8 characters, so it is medium. "abcdEF1!" is strong, and "abcdefEF12!?" (12
        // characters) is very strong.
        if (password.length() < REQUIRED_LENGTH || kinds < 3) {
            return WEAK;
        } else if (kinds == 3) {
            return MEDIUM;
        } else if (password.length() < LONG_LENGTH) {
            return STRONG;
        }
        return VERY_STRONG;
    }
}
