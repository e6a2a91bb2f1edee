/*
 * Ties an edit field's text changes to a FloatLabelLayout. Only afterTextChanged acts, so
 * refreshLabel runs once per edit with the final text already in place.
 */
package app.core.common.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.peldera.sa.util.FloatLabelLayout;

/**
 * Shows or hides the floating label as the field's text goes from empty to filled and back.
 */
public class FloatLabelTextWatcher implements TextWatcher {

    public final FloatLabelLayout layout;

    public FloatLabelTextWatcher(FloatLabelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        FloatLabelLayout.refreshLabel(layout, true);
    }
}
