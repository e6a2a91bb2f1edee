package app.service.screens;

import android.view.View;

import app.util.ToastUtil;

/**
 * Goes on to the send email dialog only when the owner has at least one selected part; with none
 * it shows an info toast instead.
 */
public class PartsNextClickListener implements View.OnClickListener {
    public final PartStocksFragment owner;
    public PartsNextClickListener(PartStocksFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.partDetails.size() > 0) {
            owner.showSendEmailDialog();
        } else {
            ToastUtil.showInfo(owner.getActivity(), "Please select parts ");
        }
    }
}
