/*
 * When a complaint is picked from the list, fills the sheet's complaint input with either its code
 * or its description, depending on the shared complaint-code radio button, and records that
 * complaint as the sheet's selection.
 */
package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import com.peldera.apicommunicator.models.Complaint;

public class ComplaintItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final ProbingSheetFragment sheet;

    public ComplaintItemClickListener(ProbingSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Complaint complaint = (Complaint) parent.getItemAtPosition(position);
        if (ProbingSheetFragment.complaintCodeRadio.isChecked()) {
            sheet.complaintInput.setText(complaint.getComplaint_code());
        } else {
            sheet.complaintInput.setText(complaint.getComplaint_desc());
        }
        // The whole Complaint object is stored, so both code and description stay available
        // whichever one is shown.
        ProbingSheetFragment.setSelectedComplaint(sheet, complaint);
    }
}
