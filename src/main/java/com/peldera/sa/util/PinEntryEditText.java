/*
 * Draws its own look in place of the normal EditText one. init reads maxLength, prepares the
 * paints and one scale per slot, hides the background and cursor, and installs its own click and
 * long-click listeners. onDraw then paints a line under each slot and the typed characters centred
 * above them, each scaled by its entry in letterScales. Added text and focus changes start 150 ms
 * animators, whose listeners get this field and, for new text, the slot index.
 */
package com.peldera.sa.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

import app.util.PinAlphaListener;
import app.util.PinEntryClickListener;
import app.util.PinEntryLongClickListener;
import app.util.PinLetterAnimListener;
import app.util.PinTextSizeListener;

/**
 * A PIN field drawn as one slot per digit (android:maxLength slots, 4 by default). Each digit
 * shows as the mask, or as itself when the mask is empty; a new digit grows and fades in. The
 * cursor always stays at the end, so digits are typed and erased in order.
 */
public class PinEntryEditText extends AppCompatEditText {

	/**
	 * Namespace used to read android:maxLength from the layout attributes.
	 */
	public static final String androidNamespace = "http://schemas.android.com/apk/res/android";

	/**
	 * Kept when no maxLength is given, and always by the constructor without attributes.
	 */
	public int slots = 4;
	public String mask = null;
	public Paint paint;
	public Paint linePaint;
	/**
	 * One scale per slot, 1 at rest; onDraw multiplies the text size by it. Its length is fixed in
	 * init.
	 */
	public float[] letterScales;
	/**
	 * Holds the listener passed to setOnClickListener; the listener installed on the view is the
	 * PinEntryClickListener from init.
	 */
	public View.OnClickListener clickListener;

	public PinEntryEditText(Context context) {
		super(context);
		init(null);
	}

	public PinEntryEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	public void init(AttributeSet attrs) {
		if (attrs != null) {
			// Example: android:maxLength="6" gives 6 slots.
			slots = attrs.getAttributeIntValue(androidNamespace, "maxLength", slots);
		}
		// A copy of the view's paint, so size and typeface match while its own size can be changed
		// per letter.
		paint = new Paint(getPaint());
		paint.setColor(getCurrentTextColor());
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(getCurrentHintTextColor());
		// Two density-independent pixels, e.g. 6 px at density 3.
		linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		letterScales = new float[slots];
		Arrays.fill(letterScales, 1f);
		// Removes the default background, so only the drawn slot lines show.
		setBackgroundResource(0);
		setCursorVisible(false);
		setLongClickable(false);
		// super is called because the override below only stores the listener and does not install
		// it.
		super.setOnClickListener(new PinEntryClickListener(this));
		setOnLongClickListener(new PinEntryLongClickListener(this));
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		clickListener = listener;
	}

	public void setMask(String mask) {
		// Redraws so the new mask shows at once; a null or empty mask shows the digits.
		this.mask = mask;
		invalidate();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// TextView's constructor can call onTextChanged before init has made letterScales, hence
		// the null check. Deletions, same-length replacements and text past the last slot start no
		// animation.
		if (letterScales == null || lengthAfter <= lengthBefore || start >= slots) {
			return;
		}
		// Example: typing the third digit gives start 2, which is handed to the listener with
		// scale values from 0.5 to 1.
		ValueAnimator scale = ValueAnimator.ofFloat(0.5f, 1f);
		scale.setDuration(150);
		scale.addUpdateListener(new PinLetterAnimListener(this, start));
		scale.start();
		ValueAnimator alpha = ValueAnimator.ofInt(0, 255);
		alpha.setDuration(150);
		alpha.addUpdateListener(new PinAlphaListener(this));
		alpha.start();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// paint is null until init has run, and the animation is skipped then.
		if (paint == null) {
			return;
		}
		// The digits grow a little while the field has the focus.
		float size = getTextSize();
		// Example: at a text size of 40 px, gaining focus animates from 40 to 48 and losing it
		// from 48 to 40.
		ValueAnimator textSize = focused ? ValueAnimator.ofFloat(size, size * 1.2f) : ValueAnimator.ofFloat(size * 1.2f, size);
		textSize.setDuration(150);
		textSize.addUpdateListener(new PinTextSizeListener(this));
		textSize.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// super.onDraw is not called, so this drawing is all that shows. Example: 400 px of
		// content width and 4 slots give 100 px slots, each with a line from 15 to 85 px.
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float slotWidth = width / slots;
		float bottom = getHeight() - getPaddingBottom();
		CharSequence text = getText();
		// Characters past the last slot are not drawn.
		int length = text == null ? 0 : Math.min(text.length(), slots);
		for (int i = 0; i < slots; i++) {
			float left = getPaddingLeft() + i * slotWidth;
			canvas.drawLine(left + slotWidth * 0.15f, bottom, left + slotWidth * 0.85f, bottom, linePaint);
			if (i < length) {
				// A non-empty mask replaces each digit, and the whole mask string is drawn in
				// every slot; with "*", the text 1234 shows as four stars.
				String letter = mask == null || mask.isEmpty() ? String.valueOf(text.charAt(i)) : mask;
				float textSize = paint.getTextSize();
				// The size is scaled for this letter only and restored after drawing, so the next
				// slot starts from the unscaled size.
				paint.setTextSize(textSize * letterScales[i]);
				float letterWidth = paint.measureText(letter);
				// The baseline sits the bottom padding plus 4 px above the slot line.
				canvas.drawText(letter, left + (slotWidth - letterWidth) / 2, bottom - getPaddingBottom() - 4, paint);
				paint.setTextSize(textSize);
			}
		}
	}
}
