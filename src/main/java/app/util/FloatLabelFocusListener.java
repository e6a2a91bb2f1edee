/*
 * Refreshes a FloatLabelLayout's floating label whenever its field gains or loses focus, always
 * passing true to refreshLabel whatever hasFocus is.
 */
package app.util;

import android.view.View;

import com.peldera.sa.util.FloatLabelLayout;

public class FloatLabelFocusListener implements View.OnFocusChangeListener {

    public final FloatLabelLayout layout;

    public FloatLabelFocusListener(FloatLabelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        FloatLabelLayout.refreshLabel(layout, true);
    }
}
