/*
 * Feeds an expandable list in which each group is one service history record and its children are
 * the complaint and job records listed under that record's SR_HISTORY_NUM in the supplied map.
 * Group rows show dealer, city, contact number, service type, odometer reading, invoice amount and
 * the close date, converted from yyyy-MM-dd to dd-MM-yyyy, plus an arrow that follows the expanded
 * state. Child rows pick their text and colour pairing from the record's RECORD_TYPE. Both lookups
 * index the same list and map that the constructor stores, without copying them.
 */
package app.service.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldera.apicommunicator.models.ComplaintJC;
import com.peldera.apicommunicator.models.ServiceHistory;
import com.peldera.sa.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ServiceHistoryAdapter extends BaseExpandableListAdapter {

    public Context context;
    public ArrayList<ServiceHistory> serviceHistories;
    /**
     * Keyed by SR_HISTORY_NUM. A group whose number has no entry here reports zero children, so it
     * expands to nothing.
     */
    public final HashMap<String, ArrayList<ComplaintJC>> complaintsByHistoryNum;
    public ArrayList<ComplaintJC> allComplaints = new ArrayList<>();
    public ArrayList<ComplaintJC> openComplaints = new ArrayList<>();
    public ArrayList<ComplaintJC> closedComplaints = new ArrayList<>();

    public ServiceHistoryAdapter(Context context, ArrayList<ServiceHistory> serviceHistories,
        HashMap<String, ArrayList<ComplaintJC>> complaintsByHistoryNum) {
        this.context = context;
        this.serviceHistories = serviceHistories;
        this.complaintsByHistoryNum = complaintsByHistoryNum;
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        // Resolves the group's history number, then indexes into that number's list. childPos must
        // be below the count from getChildrenCount for the same group.
        String SR_HISTORY_NUM = serviceHistories.get(groupPos).getSR_HISTORY_NUM();
        return complaintsByHistoryNum.get(SR_HISTORY_NUM).get(childPos);
    }

    @Override
    public long getChildId(int groupPos, int childPos) {
        // Ids are positions, so they are unique only within one group.
        return childPos;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view,
        ViewGroup viewGroup) {
        ComplaintJC complaintJC = (ComplaintJC) getChild(groupPosition, childPosition);
        // A recycled row is reused as is. Each branch below sets text, visibility and both colour
        // pairs, so a row never keeps the styling of the record type it showed before.
        if (view == null) {
            LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.item_complaint_jc, null, false);
        }

        TextView txtListChild = (TextView) view
            .findViewById(R.id.textViewDescription);
        TextView tvStatus = (TextView) view.findViewById(R.id.textViewStatus);
        // HEADER rows use colorStatusBar as background with colorLight text, the reverse of the
        // pairing every other record type uses. The record type match is case-insensitive.
        if (complaintJC.getRECORD_TYPE().equalsIgnoreCase("HEADER")) {
            txtListChild.setText(complaintJC.getC_J_P_DESCRTPTION());
            tvStatus.setText(complaintJC.getC_J_P_STATUS());
            tvStatus.setVisibility(View.VISIBLE);
            txtListChild.setBackgroundColor(context.getResources().getColor(R.color.colorStatusBar));
            txtListChild.setTextColor(context.getResources().getColor(R.color.colorLight));
            tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorStatusBar));
            tvStatus.setTextColor(context.getResources().getColor(R.color.colorLight));
        } else if (complaintJC.getRECORD_TYPE().equalsIgnoreCase("COMPLAINT_CODE")) {
            txtListChild.setText(complaintJC.getC_J_P_DESCRTPTION());
            tvStatus.setText(complaintJC.getCUSTOMER_VOICE());
            tvStatus.setVisibility(View.VISIBLE);
            txtListChild.setBackgroundColor(context.getResources().getColor(R.color.colorLight));
            txtListChild.setTextColor(context.getResources().getColor(R.color.colorStatusBar));
            tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorLight));
            tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusBar));
        } else {
            txtListChild.setText(complaintJC.getC_J_P_DESCRTPTION());
            // Only an exact, case-sensitive SPARE_PARTS match with a non-blank quantity appends
            // that quantity. For example, status "Replaced" with quantity "2" becomes "Replaced
            // (2) ". Any other record falls through to the plain status.
            if (complaintJC.getRECORD_TYPE().equals("SPARE_PARTS") && complaintJC.getJOB_PART_QTY() != null && !complaintJC.getJOB_PART_QTY().trim().equals(""))
            tvStatus.setText(complaintJC.getC_J_P_STATUS() +" ("+complaintJC.getJOB_PART_QTY()+") ");

            else{ tvStatus.setText(complaintJC.getC_J_P_STATUS());}

            tvStatus.setVisibility(View.VISIBLE);
            txtListChild.setBackgroundColor(context.getResources().getColor(R.color.colorLight));
            txtListChild.setTextColor(context.getResources().getColor(R.color.colorStatusBar));
            tvStatus.setBackgroundColor(context.getResources().getColor(R.color.colorLight));
            tvStatus.setTextColor(context.getResources().getColor(R.color.colorStatusBar));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPos) {
        String SR_HISTORY_NUM = serviceHistories.get(groupPos).getSR_HISTORY_NUM();
        ArrayList<ComplaintJC> complaintJCS = complaintsByHistoryNum.get(SR_HISTORY_NUM);
        // Returns 0 when no list is mapped for the group's history number.
        return (complaintsByHistoryNum.get(SR_HISTORY_NUM) != null)?complaintsByHistoryNum.get(SR_HISTORY_NUM).size() : 0 ;
    }

    @Override
    public Object getGroup(int groupPos) {
        return serviceHistories.get(groupPos);
    }

    @Override
    public int getGroupCount() {
        return serviceHistories.size();
    }

    @Override
    public long getGroupId(int groupPos) {
        // Group ids are positions. Together with hasStableIds returning true, an id stays valid
        // only while the history list keeps its order.
        return groupPos;
    }

    @Override
    public View getGroupView(int groupPos, boolean isExpanded, View view, ViewGroup parent) {
           ServiceHistory serviceHistory = (ServiceHistory) getGroup(groupPos);
            // Inflation happens only when there is no recycled view. Every field below is
            // overwritten, so nothing leaks between groups.
            if (view == null) {
                LayoutInflater layoutInflater =
                        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.group_heading, null);
            }

            ImageView imgExpand = (ImageView) view.findViewById(R.id.imgExpand);
            // Up arrow when expanded, down arrow when collapsed.
            if (isExpanded) {
                imgExpand.setImageResource(android.R.drawable.arrow_up_float);
            } else {
                imgExpand.setImageResource(android.R.drawable.arrow_down_float);
            }

            AppCompatTextView serviceAtView = view.findViewById(R.id.textViewServiceAt);
            serviceAtView.setText(serviceHistory.getSERVICE_AT_DEALER().trim());

            AppCompatTextView dateView = view.findViewById(R.id.textViewDate);

            // Both formats use Locale.US, so the digits and separators do not depend on the device
            // locale. The stored yyyy-MM-dd value is shown day first, as dd-MM-yyyy.
            SimpleDateFormat displayFormat = new   SimpleDateFormat("dd-MM-yyyy", Locale.US);
                SimpleDateFormat closeDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Cleared first so that a recycled row does not keep the previous group's date.
            dateView.setText("");
            try {
                // A null or empty close date skips formatting, and a ParseException is swallowed
                // the same way: the date stays empty.
                if (serviceHistory.getCLOSE_DATE() != null && !serviceHistory.getCLOSE_DATE().equals("")) {
                    Date date = closeDateFormat.parse(serviceHistory.getCLOSE_DATE());
                    dateView.setText(displayFormat.format(date));
                }
            } catch (ParseException e) {

            }
            AppCompatTextView dealerCityView = view.findViewById(R.id.textViewDealerCity);
            dealerCityView.setText(serviceHistory.getCITY().trim());

            AppCompatTextView dealerContactView = view.findViewById(R.id.textViewDealerContact);
            dealerContactView.setText(serviceHistory.getDEALER_CONTACT_NUMBER().trim());

            AppCompatTextView serviceTypeView = view.findViewById(R.id.textViewServiceType);
            serviceTypeView.setText(serviceHistory.getSR_TYPE().trim());

            AppCompatTextView kmsView = view.findViewById(R.id.textViewKMSValue);
            kmsView.setText(serviceHistory.getODOMTR_RDNG().trim());

            AppCompatTextView invoiceAmountView = view.findViewById(R.id.textViewInvoiceAmount);
            // Invoice amount is the only group field with a null guard; a null amount shows as
            // empty text.
            invoiceAmountView.setText((serviceHistory.getINVC_AMT() != null) ?serviceHistory.getINVC_AMT().trim():"");

            return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        // Every complaint row can be selected.
        return true;
    }
}
