/*
 * Parses the AMC product reply into a list of product names for a ResultCallback. onResponse reads
 * amc_products from an AMCProductResponse and calls onSuccess when it has entries or onError with
 * "Data not available" when it is empty. Transport errors pass through onError unchanged.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.AMCProductResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class AmcProductListener implements ResponseHandler {
  public final ResultCallback<ArrayList<String>> callback;

  public AmcProductListener(ResultCallback<ArrayList<String>> callback) {
    this.callback = callback;
  }

  @Override
  public void onError(String error) {
    if (callback != null) {
      callback.onError(error);
    }
  }

  @Override
  public void onResponse(String response) {
    try {
      Logger.debug("response", response);
      Gson gson = new Gson();
      AMCProductResponse data = gson.fromJson(response, AMCProductResponse.class);
      ArrayList<String> amcProductList = data.getAmc_products();
      if (callback != null && amcProductList != null && amcProductList.size() > 0) {
        callback.onSuccess(amcProductList);
      }
      // Runs only when the list exists but has no entries; a null list throws on size() and is
      // reported through the catch.
      if (amcProductList.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Parse failures and null lookups all collapse into the same generic error text.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
