/*
 * Watches the PL field of ExtendedWarrantyFragment; only onTextChanged acts, and it checks the PPL
 * selection, which EwPplTextWatcher and EwPplItemClickListener keep up to date, before letting the
 * user pick a PL.
 */
package app.service.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Stores the PL field's text. It opens the PL dropdown only when the selected PPL is in the PPL
 * list; otherwise it sends the user back to the PPL field.
 */
public class EwPlTextWatcher implements TextWatcher {
    private final ExtendedWarrantyFragment host;

    public EwPlTextWatcher(ExtendedWarrantyFragment host) {
        this.host = host;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The selected PL is taken from the field's current text on every change, including when
        // the field becomes empty, before any check runs.
        ExtendedWarrantyFragment.setSelectedPl(host, ExtendedWarrantyFragment.getPlSpinner(host).getText().toString());
        // Any non-empty text passes, including spaces only. Empty text does nothing.
        if (!charSequence.toString().trim().isEmpty() || charSequence.length() > 0) {
            // Example: if the PPL text is a partial entry that is not in getPplList, contains
            // fails and the user is sent to the PPL field instead of seeing PL choices.
            if (ExtendedWarrantyFragment.getPplList(host).contains(ExtendedWarrantyFragment.getSelectedPpl(host))) {
                ExtendedWarrantyFragment.getPlSpinner(host).showDropDown();
                ExtendedWarrantyFragment.getPlSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // setDropDownVerticalOffset takes pixels, so the list sits 90 px below its normal
                // place.
                ExtendedWarrantyFragment.getPlSpinner(host).setDropDownVerticalOffset(90);
            } else {
                // Focus moves to the PPL field before its dropdown is shown and sized, the same
                // order EwPplFieldClickListener uses.
                ExtendedWarrantyFragment.getPplSpinner(host).requestFocus();
                ExtendedWarrantyFragment.getPplSpinner(host).showDropDown();
                ExtendedWarrantyFragment.getPplSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                ExtendedWarrantyFragment.getPplSpinner(host).setDropDownVerticalOffset(90);
                Toast.makeText(host.getActivity(), "Select Valid PPL", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
