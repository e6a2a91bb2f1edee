/*
 * Parses the products reply into a list of product names for a ResultCallback. onResponse decodes
 * ProductResponse with Gson and reads products_24by7. A list with entries goes to onSuccess and an
 * empty one to onError as "Data not available". Transport errors are forwarded through onError.
 */
package app.api;

import com.google.gson.Gson;
import com.peldera.apicommunicator.models.ProductResponse;

import java.util.ArrayList;

import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.util.Logger;

public final class ProductListener implements ResponseHandler {
  public final ResultCallback<ArrayList<String>> callback;

  public ProductListener(ResultCallback<ArrayList<String>> callback) {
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
      ProductResponse data = gson.fromJson(response, ProductResponse.class);
      ArrayList<String> productList = data.getProducts_24by7();
      if (callback != null && productList != null && productList.size() > 0) {
        callback.onSuccess(productList);
      }
      // Only an existing but empty list reaches this message; a null one throws on size() and is
      // handled in the catch.
      if (productList.size() == 0 && callback != null) {
        callback.onError("Data not available");
      }
    } catch (Exception e) {
      // Any failure in parsing or reading the list ends with the same generic text.
      Logger.debug("DashboardWebService", e.getMessage());
      callback.onError("Something went wrong .....");
    }
  }
}
