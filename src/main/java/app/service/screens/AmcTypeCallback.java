package app.service.screens;

import com.peldera.apicommunicator.models.AMCType;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

public class AmcTypeCallback implements ResultCallback<ArrayList<AMCType>> {
  public final AmcFormFragment fragment;

  public AmcTypeCallback(AmcFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(ArrayList<AMCType> data) {
    // Clearing first and starting a new PL full list means a repeated callback replaces the
    // entries rather than adding duplicates.
    AmcFormFragment.getAmcTypes(fragment).clear();
    AmcFormFragment.setPlFullList(fragment, new ArrayList<String>());
    AmcFormFragment.getAmcTypes(fragment).addAll(data);
    for (AMCType amcType : AmcFormFragment.getAmcTypes(fragment)) {
      // The PL full list is filled with the AMC type strings, in the same order as the received
      // list.
      AmcFormFragment.getPlFullList(fragment).add(amcType.getAmc_type());
      Logger.debug("amcType", amcType.getAmc_type());
    }
    // The fields are built only after both lists are filled.
    AmcFormFragment.initAmcFields(fragment, CitySearchFragment.rootView);

    // The progress indicator is turned off on success and on error alike.
    AmcFormFragment.getDashboard(fragment).showProgress(false);
  }

  @Override
  public void onError(String error) {
    AmcFormFragment.getDashboard(fragment).showProgress(false);
    ToastUtil.showError(fragment.f(), error);
  }
}
