/*
 * Lists the complaint records returned by a server search, not a local list. ComplaintFilter fills
 * filteredComplaints when a reply arrives. Each row shows either the complaint code or its
 * description, depending on a radio button in ProbingSheetFragment that is read each time a row is
 * drawn.
 */
package app.service.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.service.screens.ProbingSheetFragment;

import com.peldera.apicommunicator.models.Complaint;
import com.peldera.sa.R;

import java.util.ArrayList;

public class ComplaintAdapter extends BaseAdapter implements Filterable {

    /**
     * Starts empty and is replaced by ComplaintFilter once a search reply is published, so
     * getCount is 0 before the first reply.
     */
    public ArrayList<Complaint> filteredComplaints = new ArrayList<>();
    public Context context;

    public ComplaintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return filteredComplaints.size();

    }

    @Override
    public Complaint getItem(int position) {
        // Returns the Complaint type rather than Object, so getView can read fields without a
        // cast.
        return filteredComplaints.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against the parent without attaching it, so the row keeps item_list's
            // layout params.
            rowView = inflater.inflate(R.layout.item_list, parent, false);
        }
        // The static radio field must be set before any row is drawn. Flipping the radio changes
        // an existing row's label only when that row is next redrawn.
        if (ProbingSheetFragment.complaintCodeRadio.isChecked()) {
            TextView txtdescription = (TextView) rowView.findViewById(R.id.text1);
            txtdescription.setText(getItem(position).getComplaint_code());
        } else {
            TextView txtdescription = (TextView) rowView.findViewById(R.id.text1);
            txtdescription.setText(getItem(position).getComplaint_desc());
        }

        return rowView;
    }

    @Override
    public Filter getFilter() {
        return new ComplaintFilter(this);
    }
}
