/*
 * Reads the extended warranty fragment's selections through its static accessors on each focus
 * change, so it always checks the current PPL, PL and sale date rather than values taken when the
 * listener was built.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class ValidationFocusListener implements View.OnFocusChangeListener
{
	public final ExtendedWarrantyFragment validationScreen;

    public ValidationFocusListener(ExtendedWarrantyFragment extendedWarrantyFragment)
    {
        this.validationScreen = extendedWarrantyFragment;
    }

    /**
     * Guards a later field. When it gains focus, focus goes back to the first invalid input in the
     * order PPL, PL, sale date, with the same checks as EwKmsClickListener.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // The date is read on every focus change, gain or loss, though it is only used when focus
        // is gained.
        String date = ExtendedWarrantyFragment.getSaleDateEdit(validationScreen).getText().toString();

        if (hasFocus)
        {
            // A PPL passes only when the list contains the selected value exactly, so text that
            // matches no list entry fails; the PL check below works the same way.
            if (!ExtendedWarrantyFragment.getPplList(validationScreen).contains(ExtendedWarrantyFragment.getSelectedPpl(validationScreen)))
            {
                ExtendedWarrantyFragment.getPplSpinner(validationScreen).requestFocus();
                ToastUtil.showToast(validationScreen.getContext(), "Select Valid PPL");
            }
            else if (!ExtendedWarrantyFragment.getPlList(validationScreen).contains(ExtendedWarrantyFragment.getSelectedPl(validationScreen)))
            {
                ExtendedWarrantyFragment.getPlSpinner(validationScreen).requestFocus();
                ToastUtil.showToast(validationScreen.getContext(), "Select Valid PL");
            }
            else if (date.length() == 0)
            {
                ToastUtil.showToast(validationScreen.getContext(), "Select Valid Date");
                ExtendedWarrantyFragment.getSaleDateEdit(validationScreen).requestFocus();
            }
        }
    }
}
