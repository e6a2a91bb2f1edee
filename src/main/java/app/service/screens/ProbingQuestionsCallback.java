/*
 * Receives the probing questions fetched for a complaint and shows them on the sheet. On success
 * it replaces the sheet's question list, refreshes the list adapter and hides the dashboard
 * progress. It then builds the description line from the first question's complaint description
 * and code, formatted into the probing_description string. Any exception raised along the way
 * shows a generic error toast.
 */
package app.service.screens;

import android.view.View;

import com.peldera.apicommunicator.models.ProbingQuestion;
import com.peldera.sa.R;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

public class ProbingQuestionsCallback implements ResultCallback<ArrayList<ProbingQuestion>> {
    public final ProbingSheetFragment sheet;

    public ProbingQuestionsCallback(ProbingSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(ArrayList<ProbingQuestion> values) {
        // A null result is ignored, and unlike onError it leaves the progress shown.
        if (values != null) {
            // An empty list makes get(0) throw after progress is already hidden, so the catch
            // shows the generic error and the description text keeps its old value and visibility.
            try {
                ProbingSheetFragment.getQuestions(sheet).clear();
                ProbingSheetFragment.getQuestions(sheet).addAll(values);
                ProbingSheetFragment.getQuestionsAdapter(sheet).notifyDataSetChanged();
                ProbingSheetFragment.getDashboard(sheet).showProgress(false);
                String description=sheet.getResources().getString(R.string.probing_description);
                // Example: a description of Engine noise becomes "Engine noise-" as the first
                // format argument; a null description becomes an empty string, so only the code
                // fills the text.
                String complaintDesc = ProbingSheetFragment.getQuestions(sheet).get(0).getComplaint_desc()!=null?ProbingSheetFragment.getQuestions(sheet).get(0).getComplaint_desc()+"-":"";
                String complaintCode = ProbingSheetFragment.getQuestions(sheet).get(0).getComplaint_code();
                description=String.format(description,complaintDesc,complaintCode);
                ProbingSheetFragment.getDescriptionText(sheet).setVisibility(View.VISIBLE);
                ProbingSheetFragment.getDescriptionText(sheet).setText(description);
            } catch (Exception e) {
                ToastUtil.showError(sheet.getActivity(), "Something went wrong....");
            }
        }
    }

    @Override
    public void onError(String errorString) {
        // The error path hides the progress as success does before showing the message.
        ProbingSheetFragment.getDashboard(sheet).showProgress(false);
        ToastUtil.showError(sheet.getActivity(), errorString);
    }

}
