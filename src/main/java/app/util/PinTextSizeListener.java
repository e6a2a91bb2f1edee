/*
 * Sets the PIN field's paint text size from each Float the animator produces and redraws the view,
 * so a size change plays frame by frame; a non-Float animator value fails the cast.
 */
package app.util;

import android.animation.ValueAnimator;

import com.peldera.sa.util.PinEntryEditText;

public class PinTextSizeListener implements ValueAnimator.AnimatorUpdateListener {

	public final PinEntryEditText editText;

	public PinTextSizeListener(PinEntryEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		editText.paint.setTextSize((Float) animation.getAnimatedValue());
		editText.invalidate();
	}
}
