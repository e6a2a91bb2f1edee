/*
 * Focus handler for the feedback auto-complete field: on gaining focus it hides the suggestion
 * list when the field is empty and opens it, sized to its content, when text is present. Losing
 * focus changes nothing.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class DropDownFocusListener implements View.OnFocusChangeListener {
    public final FeedbackFragment fragment;

    public DropDownFocusListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When the auto complete widget gains focus, show the dropdown only if it has text.
        if (hasFocus) {
            if (FeedbackFragment.getFeedbackArea(fragment)
                    .getText()
                    .toString()
                    .isEmpty()
                    && FeedbackFragment.getFeedbackArea(fragment).getText().toString().length() <= 0) {

                // A zero height keeps an empty field from showing a list of suggestions.
                FeedbackFragment.getFeedbackArea(fragment).setDropDownHeight(0);
            } else {
                FeedbackFragment.getFeedbackArea(fragment).showDropDown();
                FeedbackFragment.getFeedbackArea(fragment).setDropDownHeight(
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
