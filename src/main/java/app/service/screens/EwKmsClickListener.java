/*
 * Handles clicks on the kilometres field of ExtendedWarrantyFragment. A click checks PPL, PL and
 * the sale date in turn, and sends focus and a toast to the first one that is not valid.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class EwKmsClickListener implements View.OnClickListener
{
	public final ExtendedWarrantyFragment ownerScreen;

    public EwKmsClickListener(ExtendedWarrantyFragment extendedWarrantyFragment)
    {
        this.ownerScreen = extendedWarrantyFragment;
    }

    /**
     * Checks PPL, then PL, then the sale date. The first invalid one gets focus and a toast. Only
     * when all pass does focus move to the kms field.
     */
    @Override
    public void onClick(View view)
    {
        // Read once before the checks. Only its length is tested, so any non-empty text passes,
        // even spaces.
        String date = ExtendedWarrantyFragment.getSaleDateEdit(ownerScreen).getText().toString();

        // contains uses equals, so typed text that is not exactly a list entry counts as invalid.
        if (!ExtendedWarrantyFragment.getPplList(ownerScreen).contains(ExtendedWarrantyFragment.getSelectedPpl(ownerScreen)))
        {
            ExtendedWarrantyFragment.getPplSpinner(ownerScreen).requestFocus();
            ToastUtil.showToast(ownerScreen.getContext(), "Select Valid PPL");
        }
        else if (!ExtendedWarrantyFragment.getPlList(ownerScreen).contains(ExtendedWarrantyFragment.getSelectedPl(ownerScreen)))
        {
            ExtendedWarrantyFragment.getPlSpinner(ownerScreen).requestFocus();
            ToastUtil.showToast(ownerScreen.getContext(), "Select Valid PL");
        }
        else if ( date.length() == 0)
        {
            // In this branch the toast comes before the focus change.
            ToastUtil.showToast(ownerScreen.getContext(), "Select Valid Date");
            ExtendedWarrantyFragment.getSaleDateEdit(ownerScreen).requestFocus();
        }
        else
        {
            // All three checks passed, so focus goes to the kilometres field.
            ExtendedWarrantyFragment.getKmsEdit(ownerScreen).requestFocus();
        }
    }
}
