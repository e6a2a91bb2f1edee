/*
 * Animates one character of a PinEntryEditText. Each frame writes the animator's Float value into
 * letterScales at this listener's index, then invalidates the view so it redraws. The index must
 * lie within letterScales, and the animator must produce Float values.
 */
package app.util;

import android.animation.ValueAnimator;

import com.peldera.sa.util.PinEntryEditText;

public class PinLetterAnimListener implements ValueAnimator.AnimatorUpdateListener {

	public final PinEntryEditText editText;
	public final int index;

	public PinLetterAnimListener(PinEntryEditText editText, final int index) {
		this.editText = editText;
		this.index = index;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		final Float value = (Float) animation.getAnimatedValue();
		editText.letterScales[index] = value;
		editText.invalidate();
	}
}
