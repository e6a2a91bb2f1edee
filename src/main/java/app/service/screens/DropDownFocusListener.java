package app.service.screens;

import android.view.View;
import android.view.ViewGroup;

public class DropDownFocusListener implements View.OnFocusChangeListener {
    public final FeedbackFragment dropDownView;

    public DropDownFocusListener(FeedbackFragment dropDownView) {
        this.dropDownView = dropDownView;
    }

    /**
     * Losing focus does nothing; the dropdown is left as it was.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When the auto complete widget gains focus, show the dropdown only if it has text.
        if (hasFocus) {
            // Empty text collapses the dropdown to zero height instead of dismissing it. When
            // there is text, the dropdown is shown and sized to its content.
            if (FeedbackFragment.getFeedbackArea(dropDownView)
                    .getText()
                    .toString()
                    .isEmpty()
                    && FeedbackFragment.getFeedbackArea(dropDownView).getText().toString().length() <= 0) {

                FeedbackFragment.getFeedbackArea(dropDownView).setDropDownHeight(0);
            } else {
                FeedbackFragment.getFeedbackArea(dropDownView).showDropDown();
                FeedbackFragment.getFeedbackArea(dropDownView).setDropDownHeight(
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
