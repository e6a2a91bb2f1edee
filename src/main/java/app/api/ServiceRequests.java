/*
 * Holds one static entry point per server lookup or action. Each follows the same steps: serialize
 * the request with a fresh Gson, usually log it, build an ApiCall with a fixed relative path,
 * POST, the JSON body and a handler wrapping the typed ResultCallback, start the call, and return
 * it. No state is kept or shared between methods, so calls can run side by side, and their
 * callbacks arrive in whatever order the replies are handled. The result type each caller receives
 * is set by the handler class paired with the path.
 */
package app.api;

import app.callbacks.ResultCallback;
import app.callbacks.Startable;
import app.util.Logger;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.peldera.apicommunicator.models.AMCProductEstimate;
import com.peldera.apicommunicator.models.AMCProductEstimateRequest;
import com.peldera.apicommunicator.models.AMCProductRequest;
import com.peldera.apicommunicator.models.AMCType;
import com.peldera.apicommunicator.models.AMCTypeRequest;
import com.peldera.apicommunicator.models.Circular;
import com.peldera.apicommunicator.models.CircularsRequest;
import com.peldera.apicommunicator.models.City;
import com.peldera.apicommunicator.models.CityLabourRate;
import com.peldera.apicommunicator.models.CityLabourRateRequest;
import com.peldera.apicommunicator.models.CityRequest;
import com.peldera.apicommunicator.models.Complaint;
import com.peldera.apicommunicator.models.ComplaintJC;
import com.peldera.apicommunicator.models.ComplaintJCRequest;
import com.peldera.apicommunicator.models.EWPeriodListRequest;
import com.peldera.apicommunicator.models.EWSubmitRequest;
import com.peldera.apicommunicator.models.EWSubmitResult;
import com.peldera.apicommunicator.models.EmailSendRequest;
import com.peldera.apicommunicator.models.LabourDetails;
import com.peldera.apicommunicator.models.LabourDetailsRequest;
import com.peldera.apicommunicator.models.NSDCalculation;
import com.peldera.apicommunicator.models.NSDCalculationRequest;
import com.peldera.apicommunicator.models.PLListRequest;
import com.peldera.apicommunicator.models.PPLListRequest;
import com.peldera.apicommunicator.models.PartDetails;
import com.peldera.apicommunicator.models.PartDetailsRequest;
import com.peldera.apicommunicator.models.ProbingQuestion;
import com.peldera.apicommunicator.models.ProbingSheetRequest;
import com.peldera.apicommunicator.models.ProductRequest;
import com.peldera.apicommunicator.models.ScheduleService;
import com.peldera.apicommunicator.models.ScheduleServiceKMSPeriodRequest;
import com.peldera.apicommunicator.models.ScheduleServiceSubmitRequest;
import com.peldera.apicommunicator.models.ScheduleServiceTypeRequest;
import com.peldera.apicommunicator.models.ServiceHistory;
import com.peldera.apicommunicator.models.ServiceHistoryRequest;
import com.peldera.apicommunicator.models.State;
import com.peldera.apicommunicator.models.TwentyFBS;
import com.peldera.apicommunicator.models.TwentyFBSRequest;
import com.peldera.apicommunicator.models.WarrantyService;
import com.peldera.apicommunicator.models.WarrantyServiceRequest;

import java.util.ArrayList;

public class ServiceRequests {

    /**
     * The log message repeats a "bodyParams:-" prefix after the tag. The caller's string list
     * arrives later, only through PplListListener.
     */
    public static Startable fetchPplList(PPLListRequest request, ResultCallback<ArrayList<String>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams","bodyParams:-"+jsonString);
        ApiCall apiCall = new ApiCall("listPPL/", Request.Method.POST,jsonString,new PplListListener(resultCallback));
        apiCall.start();
        return apiCall;
    }


    /**
     * Takes no request object and sends an empty string as the body, unlike the no-input calls in
     * AuthApi and FeedbackApi, which use the constructor without a body.
     */
    public static Startable fetchValidity24by7(ResultCallback<ArrayList<String>> resultCallback) {
        ApiCall apiCall = new ApiCall("get/24by7_validity/", Request.Method.POST, "", new ValidityListener(resultCallback));
        apiCall.start();
        return apiCall;
    }

    /**
     * Takes the same EmailSendRequest type as sendMail, but posts to the SMS path and reads the
     * reply with EmailSendStatusHandler instead of EmailSendResponseHandler.
     */
    public static Startable sendSms(EmailSendRequest mailSend, ResultCallback<String> resultCallback) {
        String jsonString = new Gson().toJson(mailSend);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiCall = new ApiCall("send-sms/", Request.Method.POST, jsonString, new EmailSendStatusHandler(resultCallback));
        apiCall.start();
        return apiCall;
    }

    /**
     * The JSON is logged under the "PLListRequest" tag rather than "bodyParams", which matters
     * when filtering logs for this call.
     */
    public static Startable fetchPlList(PLListRequest request, ResultCallback<ArrayList<String>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("PLListRequest","request:-"+jsonString);
        ApiCall subApiCall = new ApiCall("listPL/", Request.Method.POST, jsonString, new PLListHandler(resultCallback));
        subApiCall.start();
        return subApiCall;
    }

    /**
     * The method returns as soon as the call is started. The list of WarrantyService rows arrives
     * later through WarrantyServiceHandler.
     */
    public static Startable fetchWarrantySchedule(WarrantyServiceRequest request, ResultCallback<ArrayList<WarrantyService>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("WarrantyServiceRequest", jsonString);
        ApiCall call = new ApiCall("get/wrnty_schedule/", Request.Method.POST, jsonString, new WarrantyServiceHandler(resultCallback));
        call.start();
        return call;
    }

    /**
     * Matches are delivered as Complaint objects. This path shares the pq/ prefix with
     * fetchProbingDetails, which uses the same single-call pattern.
     */
    public static Startable searchProbingSheets(ProbingSheetRequest request, ResultCallback<ArrayList<Complaint>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("ProbingSheetRequest", jsonString);
        ApiCall call = new ApiCall("pq/search_by_cc/", Request.Method.POST, jsonString, new ProbingSheetHandler(resultCallback));
        call.start();
        return call;
    }

    /**
     * The period request is sent without being logged. The periods come back to the caller as
     * plain strings.
     */
    public static Startable fetchEwPeriods(EWPeriodListRequest request, ResultCallback<ArrayList<String>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        ApiCall call = new ApiCall("get/ew_period/", Request.Method.POST, jsonString, new EWPeriodListHandler(resultCallback));
        call.start();
        return call;
    }

    /**
     * An EWSubmitRequest is used here for a details lookup, and nothing is logged. The caller's
     * callback is typed for a list of EWSubmitResult entries.
     */
    public static Startable fetchEwDetails(EWSubmitRequest request, ResultCallback<ArrayList<EWSubmitResult>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        ApiCall apiCall = new ApiCall("get/ew_details/", Request.Method.POST, jsonString, new EWDetailsHandler(resultCallback));
        apiCall.start();
        return apiCall;
    }

    /**
     * Accepts any Object, so the body is whatever Gson makes of it. For example, a null request is
     * serialized as the text null, and a map becomes a JSON object of its entries.
     */
    public static Startable fetchProbingDetails(Object request, ResultCallback<ArrayList<ProbingQuestion>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        ApiCall apiCall = new ApiCall("pq/details_by_cc/", Request.Method.POST, jsonString, new ProbingQuestionHandler(resultCallback));
        apiCall.start();
        return apiCall;
    }

    /**
     * Nothing is logged. Active circulars come back as Circular items through CircularHandler.
     */
    public static Startable fetchActiveCirculars(CircularsRequest request, ResultCallback<ArrayList<Circular>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        ApiCall apiCall = new ApiCall("circulars/listActiveCir/", Request.Method.POST, jsonString, new CircularHandler(resultCallback));
        apiCall.start();
        return apiCall;
    }

    /**
     * Logs under "ScheduleServiceType". This is one of three calls on the schedule_service/ path,
     * with fetchKmsPeriods and fetchScheduleServiceLabourParts, and it yields service types as
     * strings.
     */
    public static Startable fetchScheduleServiceTypes(ScheduleServiceTypeRequest request, ResultCallback<ArrayList<String>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("ScheduleServiceType", jsonString);
        ApiCall apiController = new ApiCall("schedule_service/service_types/", Request.Method.POST, jsonString, new ServiceTypeHandler(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * Needs no input and sends an empty string body, as fetchValidity24by7 does, so the handler is
     * the only variable part of the call.
     */
    public static Startable fetchStates(
            ResultCallback<ArrayList<State>> resultCallback) {
        ApiCall apiController = new ApiCall("get/states/", Request.Method.POST, "", new StateListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * From here on, most methods log the body under the plain "bodyParams" tag, so these log lines
     * cannot be told apart by tag alone.
     */
    public static Startable fetchKmsPeriods(ScheduleServiceKMSPeriodRequest request,
                                            ResultCallback<ArrayList<String>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("schedule_service/kms_period/", Request.Method.POST, jsonString, new KmsPeriodListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * The CityRequest fields go to a by-state path, and cities arrive as City objects through
     * CityListener.
     */
    public static Startable fetchCities(CityRequest request, ResultCallback<ArrayList<City>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("get/city_by_state/", Request.Method.POST, jsonString, new CityListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * A ScheduleServiceSubmitRequest is used to fetch labour and part details, and results arrive
     * as ScheduleService entries.
     */
    public static Startable fetchScheduleServiceLabourParts(ScheduleServiceSubmitRequest request,
                                                            ResultCallback<ArrayList<ScheduleService>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("schedule_service/labour_part_details/", Request.Method.POST, jsonString, new ScheduleServiceListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * The two add_on_jobs calls have the same shape. Only the request type, path and listener
     * differ, with LabourDetails here as the item type.
     */
    public static Startable fetchLabourDetails(LabourDetailsRequest request,
                                               ResultCallback<ArrayList<LabourDetails>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("add_on_jobs/labour_details/", Request.Method.POST, jsonString, new LabourDetailsListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * The item type here is PartDetails. Like every method in this class, it returns before any
     * reply arrives.
     */
    public static Startable fetchPartDetails(PartDetailsRequest request,
                                             ResultCallback<ArrayList<PartDetails>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("add_on_jobs/parts_details/", Request.Method.POST, jsonString, new PartDetailsListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * Labour rates are looked up by city, and CityLabourRateListener delivers CityLabourRate
     * items.
     */
    public static Startable fetchLabourRatesByCity(CityLabourRateRequest request,
                                                   ResultCallback<ArrayList<CityLabourRate>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("get/labour_rate_by_city/", Request.Method.POST, jsonString, new CityLabourRateListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * fetchAmcTypes, fetchAmcProducts and fetchAmcEstimates each hit a get/amc_ path as
     * independent calls. This one yields AMCType items.
     */
    public static Startable fetchAmcTypes(AMCTypeRequest request,
                                          ResultCallback<ArrayList<AMCType>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("get/amc_types/", Request.Method.POST, jsonString, new AmcTypeListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * Products are delivered as plain strings, not model objects.
     */
    public static Startable fetchAmcProducts(AMCProductRequest request,
                                             ResultCallback<ArrayList<String>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("get/amc_products/", Request.Method.POST, jsonString, new AmcProductListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * Estimates arrive as AMCProductEstimate items through AmcProductEstimateListener.
     */
    public static Startable fetchAmcEstimates(AMCProductEstimateRequest request,
                                              ResultCallback<ArrayList<AMCProductEstimate>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams", jsonString);
        ApiCall apiController = new ApiCall("get/amc_details/", Request.Method.POST, jsonString, new AmcProductEstimateListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * Unlike the list lookups, the callback here takes a single NSDCalculation object.
     */
    public static Startable fetchNsdSchedule(NSDCalculationRequest request,
                                             ResultCallback<NSDCalculation> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams",jsonString);
        ApiCall apiController = new ApiCall("get/nsd_schedule/", Request.Method.POST, jsonString, new NsdListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * Matches come back as ServiceHistory entries through ServiceHistoryListener.
     */
    public static Startable searchServiceHistory(ServiceHistoryRequest request,
                                                 ResultCallback<ArrayList<ServiceHistory>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams", jsonString);
        // The body also goes to standard output, not only to Logger.
        System.out.println("bodyParams:-"+jsonString);
        ApiCall apiController = new ApiCall("search/service_history/", Request.Method.POST, jsonString, new ServiceHistoryListener(resultCallback));
        apiController.start();
        return apiController;
    }

   /**
    * The string is declared and assigned in two steps, with the same result as the one-line form
    * used elsewhere. The log tag names getComplaintJCData.
    */
   public static Startable searchComplaintJcDescriptions(ComplaintJCRequest requestObj, ResultCallback<ArrayList<ComplaintJC>> resultCallback) {
        String jsonString ;
        jsonString =  new Gson().toJson(requestObj);
        Logger.debug("request getComplaintJCData: ", jsonString);
       ApiCall apiController = new ApiCall("search/sr_complaint_jc_desc/", Request.Method.POST, jsonString, new ComplaintJcListener(resultCallback));
       apiController.start();
       return apiController;
    }

    /**
     * The 24by7 products come back as strings, while fetch24by7Details returns TwentyFBS rows for
     * a TwentyFBSRequest.
     */
    public static  Startable fetch24by7Products(ProductRequest request, ResultCallback<ArrayList<String>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams", jsonString);
        ApiCall apiController = new ApiCall("get/24by7_products/", Request.Method.POST, jsonString, new ProductListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * The body is logged under "bodyParams" before the call is built, and the rows arrive later
     * through TwentyFbsDetailsListener.
     */
    public static Startable fetch24by7Details(TwentyFBSRequest request, ResultCallback<ArrayList<TwentyFBS>> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams", jsonString);
        ApiCall apiController = new ApiCall("get/24by7_details/", Request.Method.POST, jsonString, new TwentyFbsDetailsListener(resultCallback));
        apiController.start();
        return apiController;
    }

    /**
     * Mirrors sendSms with the send-mail/ path and EmailSendResponseHandler. The callback gets a
     * String result.
     */
    public static Startable sendMail(EmailSendRequest request, ResultCallback<String> resultCallback) {
        String jsonString = new Gson().toJson(request);
        Logger.debug("bodyParams", jsonString);
        ApiCall apiController = new ApiCall("send-mail/", Request.Method.POST, jsonString, new EmailSendResponseHandler(resultCallback));
        apiController.start();
        return apiController;
    }
}
