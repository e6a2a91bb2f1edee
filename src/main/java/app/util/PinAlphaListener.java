/*
 * Copies each animated value into the PIN field's paint alpha, where 0 to 255 is the meaningful
 * range; the animator must produce Integer values or the cast fails.
 */
package app.util;

import android.animation.ValueAnimator;

import com.peldera.sa.util.PinEntryEditText;

public class PinAlphaListener implements ValueAnimator.AnimatorUpdateListener {

	public final PinEntryEditText editText;

	public PinAlphaListener(PinEntryEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		final Integer value = (Integer) animation.getAnimatedValue();
		editText.paint.setAlpha(value);
	}
}
