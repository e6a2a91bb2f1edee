/*
 * Handles a click on the product field of AmcProductEstimateFragment. It walks the form's
 * prerequisites in a fixed order and either opens the product dropdown or points the user at the
 * first missing value with a toast and, for some fields, focus. It reads the fragment's selections
 * and lists through the static accessors and never changes them.
 */
package app.service.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.util.ToastUtil;

/**
 * Checks the AMC form on submit and opens the product dropdown once the form is complete.
 */
public class AmcProductClickListener implements View.OnClickListener {
    public final AmcProductEstimateFragment host;

    public AmcProductClickListener(AmcProductEstimateFragment host){
        this.host=host;

    }
    @Override
    public void onClick(View view) {
            // The first two types are read from the selected AMC type object, while P2p is read
            // from the spinner text. All three compare ignoring case.
            if (AmcProductEstimateFragment.getSelectedAmcType(host).getAmc_type().equalsIgnoreCase("silver") || AmcProductEstimateFragment.getSelectedAmcType(host).getAmc_type().equalsIgnoreCase("protect_plus") || AmcProductEstimateFragment.getAmcTypeSpinner(host).getText().toString().equalsIgnoreCase("P2p")) {
                // For the three listed types the order is PPL, then PL, then kms. Example: type
                // "Silver" with PPL and PL listed and kms "1200" opens products. The same form
                // with blank kms gives the kms toast.
                if (!AmcProductEstimateFragment.getPplList(host).contains(AmcProductEstimateFragment.getSelectedPpl(host))) {
                    ToastUtil.showMessage(host.getContext(),"Select Valid PPL");
                    AmcProductEstimateFragment.getPplSpinner(host).requestFocus();
                    AmcProductEstimateFragment.getPplSpinner(host).showDropDown();
                } else if (!AmcProductEstimateFragment.getPlList(host).contains(AmcProductEstimateFragment.getSelectedPl(host))) {
                    ToastUtil.showMessage(host.getContext(),"Select Valid PL");
                    AmcProductEstimateFragment.getPlSpinner(host).showDropDown();
                } else if (AmcProductEstimateFragment.getCurrentKmsInput(host).getText().toString().trim().length() != 0) {
                    AmcProductEstimateFragment.getProductSpinner(host).showDropDown();
                    AmcProductEstimateFragment.getProductSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else if (!AmcProductEstimateFragment.getAmcTypeSpinner(host).getText().toString().equalsIgnoreCase("P2p")) {
                    AmcProductEstimateFragment.getCurrentKmsInput(host).requestFocus();
                    ToastUtil.showMessage(host.getContext(),"Enter Current KM.");
                } else if (AmcProductEstimateFragment.getSaleDateInput(host).getText().toString().length() == 0) {
                    // A P2p form with a sale date opens products in the final branch, even though
                    // kms is blank.
                    ToastUtil.showMessage(host.getContext(),"Select Valid Date");
                } else {
                    AmcProductEstimateFragment.getProductSpinner(host).showDropDown();
                    AmcProductEstimateFragment.getProductSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } else if (AmcProductEstimateFragment.getPlList(host).contains(AmcProductEstimateFragment.getSelectedPl(host))) {
                AmcProductEstimateFragment.getProductSpinner(host).showDropDown();
                AmcProductEstimateFragment.getProductSpinner(host).setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                AmcProductEstimateFragment.getPlSpinner(host).requestFocus();
                // Shows a plain Toast on the dashboard activity, where the branches above use
                // ToastUtil.
                Toast.makeText(AmcProductEstimateFragment.getDashboard(host), "Select Valid PL", Toast.LENGTH_SHORT).show();
            }
    }
}
