package app.service.screens;

import com.peldera.apicommunicator.models.AMCType;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

public class AmcTypeCallback implements ResultCallback<ArrayList<AMCType>> {
  public final AmcProductEstimateFragment fragment;

  public AmcTypeCallback(AmcProductEstimateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(ArrayList<AMCType> data) {
    // Clearing first and starting a new name list means a repeated callback replaces the
    // entries rather than adding duplicates.
    AmcProductEstimateFragment.getAmcTypes(fragment).clear();
    AmcProductEstimateFragment.setAmcTypeNames(fragment, new ArrayList<String>());
    AmcProductEstimateFragment.getAmcTypes(fragment).addAll(data);
    for (AMCType amcType : AmcProductEstimateFragment.getAmcTypes(fragment)) {
      // The name list is filled with the AMC type strings, in the same order as the received
      // list.
      AmcProductEstimateFragment.getAmcTypeNames(fragment).add(amcType.getAmc_type());
      Logger.debug("amcType", amcType.getAmc_type());
    }
    // The fields are built only after both lists are filled.
    AmcProductEstimateFragment.initAmcFields(fragment, fragment.rootView);

    // The progress indicator is turned off on success and on error alike.
    AmcProductEstimateFragment.getDashboard(fragment).showProgress(false);
  }

  @Override
  public void onError(String error) {
    AmcProductEstimateFragment.getDashboard(fragment).showProgress(false);
    ToastUtil.showError(fragment.getActivity(), error);
  }
}
