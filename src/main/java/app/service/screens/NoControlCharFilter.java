/*
 * An Android InputFilter that rebuilds only the inserted range, source from start to end, on each
 * change. Text already in the field is left untouched.
 */
package app.service.screens;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops control characters (line breaks, tabs and the like) from typed or pasted text, so the
 * remark goes out as one plain line.
 */
public class NoControlCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        // For example, a paste of "a\nb" keeps "ab", and the shorter text that is returned
        // replaces the pasted range.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isISOControl(c)) {
                kept.append(c);
            }
        }
        // null keeps the source as it is when nothing had to be dropped.
        return kept.length() == end - start ? null : kept.toString();
    }
}
