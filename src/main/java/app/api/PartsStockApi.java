/*
 * Static entry points for the parts-stock endpoints. Each method serializes its request object
 * with Gson and logs the body. It pairs the body with a handler that parses a list reply, then
 * starts an ApiCall and returns it as a Startable. The static count holds total_results from the
 * latest parts-stock reply, which PartStockHandler writes.
 */
package app.api;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.peldera.apicommunicator.models.InventoryDetails;
import com.peldera.apicommunicator.models.InventoryDetailsRequest;
import com.peldera.apicommunicator.models.PartInventory;
import com.peldera.apicommunicator.models.PartInventoryRequest;
import com.peldera.apicommunicator.models.PartPPLRequest;
import com.peldera.apicommunicator.models.PartStock;
import com.peldera.apicommunicator.models.PartStockRequest;
import app.callbacks.ResponseHandler;
import app.callbacks.ResultCallback;
import app.callbacks.Startable;
import app.util.Logger;

import java.util.ArrayList;

public class PartsStockApi {
    /**
     * Every endpoint here is called with POST and a JSON body.
     */
    private  static final int METHOD = Request.Method.POST;
    /**
     * Shared by all calls and 0 until set. PartStockHandler overwrites it on each parts-stock
     * reply that parses, so when requests overlap it holds the last one handled.
     */
    public  static int count;

    public static int getCount() {
        return count;
    }

    /**
     * Stores the value and returns its argument unchanged.
     */
    public static int setCount(int count) {
        PartsStockApi.count = count;
        return count;
    }

    /**
     * Get parts stock
     * @param listener - returns ArrayList<PartStock>
     */
    public static Startable getPartsStock(PartStockRequest request, ResultCallback<ArrayList<PartStock>> listener) {
        Gson gson = new Gson();
        String bodyParams = gson.toJson(request);
        // Logs the full JSON body at debug level before sending.
        Logger.debug("bodyParams", bodyParams);
        ResponseHandler handler = new PartStockHandler(listener);
        String url = "parts_stock/get_parts/";


        // bodyParams goes in ApiCall's body slot, which JsonVolleyRequest.getBody() returns as bytes.
        ApiCall apiCall = new ApiCall(url, METHOD,bodyParams, handler);
        apiCall.start();

        return apiCall;
    }


    /**
     * Get part inventory count
     * @param listener - returns ArrayList<PartInventory>
     */
    public static Startable getPartInventory(PartInventoryRequest request, ResultCallback<ArrayList<PartInventory>> listener) {
        Gson gson = new Gson();
        String bodyParams = gson.toJson(request);
        Logger.debug("bodyParams", bodyParams);
        ResponseHandler handler = new PartInventoryHandler(listener);
        String url = "parts_stock/inv_count_by_parts/";


        ApiCall apiCall = new ApiCall(url, METHOD,bodyParams, handler);
        apiCall.start();

        return apiCall;
    }



    /**
     * Get inventory stock details
     * @param listener - returns ArrayList<InventoryDetails>
     */
    public static Startable getInventoryDetails(InventoryDetailsRequest request, ResultCallback<ArrayList<InventoryDetails>> listener) {
        Gson gson = new Gson();
        String bodyParams = gson.toJson(request);
        Logger.debug("bodyParams", bodyParams);
        ResponseHandler handler = new InventoryDetailsHandler(listener);
        String url = "parts_stock/inv_stock_details/";


        ApiCall apiCall = new ApiCall(url, METHOD,bodyParams, handler);
        apiCall.start();

        return apiCall;
    }

  /**
     * Get the PPL list of a part
     * @param listener - returns ArrayList<String>
     */
    public static Startable getPartPpl(PartPPLRequest request, ResultCallback<ArrayList<String>> listener) {
        Gson gson = new Gson();
        String bodyParams = gson.toJson(request);
        Logger.debug("bodyParams", bodyParams);
        ResponseHandler handler = new PartPplHandler(listener);
        String url = "parts_stock/get_ppl_by_part/";


        ApiCall apiCall = new ApiCall(url, METHOD,bodyParams, handler);
        apiCall.start();

        return apiCall;
    }


}
