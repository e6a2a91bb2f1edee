/*
 * Go-button handler for the part stock screen: it hides the soft keyboard and hands the search to
 * PartStockFragment.submitFromOutside for the host it was built with.
 */
package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

public class PartStockGoClickListener implements View.OnClickListener {
    private final PartStockFragment host;

    public PartStockGoClickListener(PartStockFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard first, then submits through PartStockFragment's static entry point.
        ToastUtil.hideKeyboard(host.getActivity());
        PartStockFragment.submitFromOutside(host);
    }
}
