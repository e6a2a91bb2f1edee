/*
 * An autocomplete field that offers suggestions for text of any length, including empty text, and
 * starts filtering as soon as it gains focus, so the list can appear before anything is typed.
 */
package com.peldera.sa.views.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class InstantAutoComplete extends AppCompatAutoCompleteTextView {
    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so the base class filters even on empty text instead of waiting for its
        // length threshold.
        return true;
    }

    @Override
    public void onFocusChanged (boolean focused, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Filtering needs an adapter, and losing focus triggers nothing.
        if (focused && getAdapter() != null) {
            performFiltering(getText(), 0);
        }
    }
    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setValidator(Validator validator) {
        super.setValidator(validator);
    }
}
