/*
 * A vertical LinearLayout that wraps one EditText and shows the field's hint as a small label
 * above it once the field has text or focus. The constructor creates the label TextView. The
 * EditText is captured when it is added as a child, and from then on its text watcher and focus
 * listener call back into updateLabel. updateLabel decides whether the label should be visible,
 * while showLabel and hideLabel animate it between the hint position and its resting place and
 * move the hint text between the label and the EditText.
 */
package com.peldera.sa.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.core.common.Styleable;
import app.core.common.util.FloatLabelTextWatcher;
import app.util.FloatLabelFocusListener;
import app.util.HintRestoreListener;

public class FloatLabelLayout extends LinearLayout {

    /**
     * Null until an EditText child is added; updateLabel, showLabel and hideLabel all dereference
     * it.
     */
    public EditText editText;
    public TextView label;

    public Interpolator interpolator;

    public CharSequence hint;

    public FloatLabelLayout(Context context) {
        this(context, null);
    }

    public FloatLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Indices follow Styleable.FloatLabelLayout: 0 hint, 1 bottom padding, 2 left, 3 right, 4
        // top, 5 text appearance. Missing paddings default to 3dp on the sides and 4dp at top and
        // bottom.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.FloatLabelLayout);
        int labelPaddingLeft = typedArray.getDimensionPixelSize(2, dpToPx(3));
        int labelPaddingTop = typedArray.getDimensionPixelSize(4, dpToPx(4));
        int labelPaddingRight = typedArray.getDimensionPixelSize(3, dpToPx(3));
        int labelPaddingBottom = typedArray.getDimensionPixelSize(1, dpToPx(4));
        hint = typedArray.getText(0);

        label = new TextView(context);
        label.setPadding(labelPaddingLeft, labelPaddingTop, labelPaddingRight, labelPaddingBottom);
        label.setVisibility(View.INVISIBLE);
        label.setText(hint);
        // The pivot sits at the top-left corner, so scaling keeps the label anchored to its left
        // edge while it shrinks or grows.
        ViewCompat.setPivotX(label, 0.0f);
        ViewCompat.setPivotY(label, 0.0f);
        label.setTextAppearance(context, typedArray.getResourceId(5,
                android.R.style.TextAppearance_Small));
        // Recycled only after the last read, at index 5.
        typedArray.recycle();

        // This call goes through the addView override, but the label is not an EditText, so it is
        // not captured as the field.
        addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Lollipop and later use fast_out_slow_in; older versions fall back to a decelerate
        // interpolator.
        interpolator = AnimationUtils.loadInterpolator(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                android.R.interpolator.fast_out_slow_in : android.R.anim.decelerate_interpolator);
    }

    // Accessors used by the listener classes
    public static void refreshLabel(FloatLabelLayout layout, boolean animate) {
        layout.updateLabel(animate);
    }

    public static CharSequence hintOf(FloatLabelLayout layout) {
        return layout.hint;
    }

    public static EditText editTextOf(FloatLabelLayout layout) {
        return layout.editText;
    }

    public static TextView labelOf(FloatLabelLayout layout) {
        return layout.label;
    }

    /**
     * Every ViewGroup addView overload ends here, so an EditText declared in XML or added in code
     * is caught before it joins the layout.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            setEditText((EditText) child);
        }

        super.addView(child, index, params);
    }

    private void setEditText(EditText e) {

        // A second EditText throws before anything changes, so the first one keeps its listeners.
        if (this.editText != null) {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        }

        editText = e;
        // Runs without animation, so a field that already holds text shows its label at once.
        updateLabel(false);

        editText.addTextChangedListener(new FloatLabelTextWatcher(this));
        editText.setOnFocusChangeListener(new FloatLabelFocusListener(this));

        // The hint from the layout attribute wins; the EditText's own hint is used only when none
        // was given.
        if (TextUtils.isEmpty(hint)) {
            setHint(editText.getHint());
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getLabel() {
        return label;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        label.setText(hint);
    }

    public final void updateLabel(boolean animate) {
        boolean hasText = !TextUtils.isEmpty(editText.getText());
        boolean focused = editText.isFocused();

        // Activated follows focus, which lets a state list in the label's text appearance style
        // the focused state.
        label.setActivated(focused);

        if (hasText || focused) {
            // Visibility is checked first, so repeated calls on every keystroke don't restart a
            // running animation.
            if (label.getVisibility() != View.VISIBLE) {
                showLabel(animate);
            }
        } else {
            if (label.getVisibility() == View.VISIBLE) {
                hideLabel(animate);
            }
        }
    }

    public final void hideLabel(boolean animate) {
        if (animate) {
            // This is the scale that makes the label text match the field text. For example, 18px
            // over 12px gives 1.5, so the label grows to hint size as it slides down by its own
            // height.
            float shrinkFactor = editText.getTextSize() / label.getTextSize();

            ViewCompat.setScaleX(label, 1.0f);
            ViewCompat.setScaleY(label, 1.0f);
            ViewCompat.setTranslationY(label, 0.0f);

            ViewPropertyAnimatorCompat  viewPropertyAnimatorCompat = ViewCompat.animate(label);
            viewPropertyAnimatorCompat.translationY(label.getHeight());
            viewPropertyAnimatorCompat.setDuration(150);
            viewPropertyAnimatorCompat.scaleX(shrinkFactor);
            viewPropertyAnimatorCompat.scaleY(shrinkFactor);

            // Unlike the non-animated branch, this one never calls editText.setHint; instead the
            // listener receives this layout for when the animation ends.
            viewPropertyAnimatorCompat.setListener(new HintRestoreListener(this));

            viewPropertyAnimatorCompat.setInterpolator(interpolator);
            viewPropertyAnimatorCompat.start();
        } else {
            label.setVisibility(View.INVISIBLE);
            // The label's text goes back to the EditText as its hint.
            editText.setHint(hint);
        }
    }

    public final void showLabel(boolean animate) {
        if (animate) {
            label.setVisibility(View.VISIBLE);

            // The label starts one label height lower and at hint size (for example, grow of 1.5),
            // then animates up to scale 1 at its resting place.
            ViewCompat.setTranslationY(label, label.getHeight());

            float grow = editText.getTextSize() / label.getTextSize();

            ViewCompat.setScaleX(label, grow);
            ViewCompat.setScaleY(label, grow);

            ViewPropertyAnimatorCompat  viewPropertyAnimatorCompat = ViewCompat.animate(label);
            viewPropertyAnimatorCompat.translationY(0.0f);
            viewPropertyAnimatorCompat.scaleY(1.0f);
            viewPropertyAnimatorCompat.scaleX(1.0f);
            viewPropertyAnimatorCompat.setDuration(150);
            // Clears any listener a previous hide left on the view's animator, so it does not run
            // when this show ends.
            viewPropertyAnimatorCompat.setListener(null);
            viewPropertyAnimatorCompat.setInterpolator(interpolator);
            viewPropertyAnimatorCompat.start();
        } else {
            label.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the hint never draws inside the field while the label is
        // showing it.
        editText.setHint(null);
    }

    public final int dpToPx(float dp) {
        // The cast truncates: for example, 3dp at density 1.5 gives 4.5, which becomes 4px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }
}
