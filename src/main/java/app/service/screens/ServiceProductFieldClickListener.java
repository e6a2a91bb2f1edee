/*
 * On click, opens the drop-down of the ProductEstimateFragment's product field so its choices
 * show.
 */
package app.service.screens;

import android.view.View;

public class ServiceProductFieldClickListener implements View.OnClickListener {
    public final ProductEstimateFragment serviceFragment;

    public ServiceProductFieldClickListener(ProductEstimateFragment serviceFragment){
        this.serviceFragment = serviceFragment;
    }
    @Override
    public void onClick(View view) {
        ProductEstimateFragment.getProductField(serviceFragment).showDropDown();
    }
}
