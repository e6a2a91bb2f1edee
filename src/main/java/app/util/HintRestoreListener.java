/*
 * Runs when a FloatLabelLayout's label animation ends. It hides the floating label and puts the
 * stored hint back into the edit text, so the hint reappears only after the animation has
 * finished.
 */
package app.util;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.peldera.sa.util.FloatLabelLayout;

public class HintRestoreListener extends ViewPropertyAnimatorListenerAdapter {

    public final FloatLabelLayout layout;

    public HintRestoreListener(FloatLabelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(View view) {
        FloatLabelLayout.labelOf(layout).setVisibility(View.INVISIBLE);
        FloatLabelLayout.editTextOf(layout).setHint(FloatLabelLayout.hintOf(layout));
    }
}
