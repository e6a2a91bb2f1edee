/*
 * Receives the complaint records fetched for one service-history entry and turns them into a
 * sectioned row list for that entry. Records are split by RECORD_TYPE into complaint codes, jobs
 * and spare parts, then laid out behind header rows built from two texts, with an optional
 * special-observation section at the end. The list is stored in the fragment's complaintsByKey map
 * under the given key, then the shared adapter is refreshed and the progress indicator hidden.
 */
package app.service.screens;

import com.peldera.apicommunicator.models.ComplaintJC;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.Logger;
import app.util.ToastUtil;

public class ComplaintDataCallback implements ResultCallback<ArrayList<ComplaintJC>> {
    public final ServiceHistoryFragment serviceHistoryFragment;
    /**
     * Free text added as its own section when non-empty; null or empty adds nothing.
     */
    public final String specialObservation;
    /**
     * Map key under which the built row list is stored for this entry.
     */
    public final String key;

    public ComplaintDataCallback(ServiceHistoryFragment serviceHistoryFragment, String specialObservation, String key) {
        this.serviceHistoryFragment = serviceHistoryFragment;
        this.specialObservation = specialObservation;
        this.key = key;
    }

    @Override
    public void onSuccess(ArrayList<ComplaintJC> complaintJCDetails) {
        for (ComplaintJC complaint : complaintJCDetails) {
            Logger.debug("ComplaintJC", "data:-" + complaint.getC_J_P_DESCRTPTION());
        }
        ArrayList<ComplaintJC> codeList = new ArrayList<ComplaintJC>();
        ArrayList<ComplaintJC> jobList = new ArrayList<ComplaintJC>();
        ArrayList<ComplaintJC> partList = new ArrayList<ComplaintJC>();

        // Records whose type matches none of the three strings are dropped. The comparison calls
        // equals on the record's type, so each record needs a non-null RECORD_TYPE.
        for (int i = 0; i < complaintJCDetails.size(); i++) {
            ComplaintJC complaintJC = complaintJCDetails.get(i);
            if (complaintJC.getRECORD_TYPE().equals("COMPLAINT_CODE")) {
                codeList.add(complaintJC);
            } else if (complaintJC.getRECORD_TYPE().equals("JOB_CODE")) {
                jobList.add(complaintJC);
            } else if (complaintJC.getRECORD_TYPE().equals("SPARE_PARTS")) {
                partList.add(complaintJC);
            }
        }

        // The complaint header always comes first, followed by the codes even when there are none;
        // the job and parts sections appear only when non-empty. For 2 codes, 0 jobs, 1 part and
        // no observation the list has 5 rows: header, 2 codes, parts header, 1 part.
        ArrayList<ComplaintJC> complaintJCS = new ArrayList<ComplaintJC>();
        ComplaintJC complaintJC = new ComplaintJC("Complaint Description", "Complaint Voice");
        complaintJCS.add(complaintJC);
        complaintJCS.addAll(codeList);
        if (jobList.size() > 0) {
            ComplaintJC jobHeader = new ComplaintJC("Job Description", "Job Status");
            complaintJCS.add(jobHeader);
            complaintJCS.addAll(jobList);
        }
        if (partList.size() > 0) {
            ComplaintJC partsHeader = new ComplaintJC("Parts Description", "Part Status and Qty");
            complaintJCS.add(partsHeader);
            complaintJCS.addAll(partList);
        }
        if (specialObservation != null && specialObservation.length() > 0) {
            ComplaintJC specialObservationHeader = new ComplaintJC("Special Observation", "");
            complaintJCS.add(specialObservationHeader);
            ComplaintJC specialObservationDescription = new ComplaintJC(specialObservation, "");
            // Only the observation row is tagged with a type here; its header row gets none.
            specialObservationDescription.setRECORD_TYPE("SPECIAL_OBSERVATION");
            complaintJCS.add(specialObservationDescription);
        }
        // put replaces any list already stored for this key before the adapter is told to redraw.
        ServiceHistoryFragment.getComplaintsByKey(serviceHistoryFragment).put(key, complaintJCS);
        ServiceHistoryFragment.getAdapter(serviceHistoryFragment).notifyDataSetChanged();
        ServiceHistoryFragment.getActivity(serviceHistoryFragment).showProgress(false);
    }

    @Override
    public void onError(String errorMessage) {
        ServiceHistoryFragment.getActivity(serviceHistoryFragment).showProgress(false);
        ToastUtil.showToast(serviceHistoryFragment.getActivity(), errorMessage);
    }
}
