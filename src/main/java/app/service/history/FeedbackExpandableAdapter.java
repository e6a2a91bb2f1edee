/*
 * Shows feedback records as an expandable list in which each record is a group heading with one
 * child. The group and its child both read the same Result at the group index. The heading shows
 * the feedback area, the created date and time, and an arrow that follows the expanded state. The
 * child shows the status and two remark texts. The caller's list is used directly, so group order
 * follows that list.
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

import com.peldera.apicommunicator.models.FeedBackDetailResponse;
import com.peldera.sa.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FeedbackExpandableAdapter extends BaseExpandableListAdapter {

    public Context context;
    public ArrayList<FeedBackDetailResponse.Result> results;

    public FeedbackExpandableAdapter(Context context, ArrayList<FeedBackDetailResponse.Result> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getChildrenCount(int i) {
        // Because every group has one child, childPos is always 0.
        return 1; // Here I want to show only one child
    }

    @Override
    public Object getGroup(int i) {
        // Group index maps straight to the list index. An index outside the list throws.
        return results.get(i);
    }

    @Override
    public int getGroupCount() {
        return results.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child is the group's own record, and the second index is ignored.
        return results.get(i);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View view, ViewGroup parent) {

        final FeedBackDetailResponse.Result feedBackDetailResponse = (FeedBackDetailResponse.Result) getChild(groupPos, childPos);

        if (view == null) {
            LayoutInflater layoutInflaterinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the child root's layout params are not applied.
            // Recycled child views are reused and get the new record's texts.
            view = layoutInflaterinflater.inflate(R.layout.item_child_fb, null, false);
        }

        TextView status = (TextView) view.findViewById(R.id.tvStatus);
        TextView userRemark = (TextView) view.findViewById(R.id.tvRemark);
        TextView tmlRemarks = (TextView) view.findViewById(R.id.tvTmlRemark);
        // Each text field is written on every call, so a recycled child never keeps an earlier
        // record's values.
        status.setText(feedBackDetailResponse.getStatus());
        userRemark.setText(feedBackDetailResponse.getUserRemarks());
        tmlRemarks.setText(feedBackDetailResponse.getTmlRemarks());
        return view;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public View getGroupView(int groupPos, boolean isExpanded, View view, ViewGroup viewGroup) {

        final FeedBackDetailResponse.Result feedBackDetailResponse = (FeedBackDetailResponse.Result) getGroup(groupPos);
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.feedbk_group_heading, null);
        }
        ImageView imgExpand = (ImageView) view.findViewById(R.id.imgExpand);
        // The arrow points up while the group is open and down while it is closed, using platform
        // drawables.
        if (isExpanded)
            imgExpand.setImageResource(android.R.drawable.arrow_up_float);
        else
            imgExpand.setImageResource(android.R.drawable.arrow_down_float);

        AppCompatTextView tvFbArea = (AppCompatTextView) view.findViewById(R.id.tvFbArea);
        // trim removes leading and trailing spaces from the area. A null area throws here.
        tvFbArea.setText(feedBackDetailResponse.getFbArea().trim());
        AppCompatTextView tvFbdateTime = (AppCompatTextView) view.findViewById(R.id.tvFbdateTime);
        // Only dateFormat fixes Locale.US. The other three formats use the device's default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfTime24 = new SimpleDateFormat("HH:mm aa");
        SimpleDateFormat sdfTime12 = new SimpleDateFormat("hh:mm a");
        // A created time that does not fit yyyy-MM-dd HH:mm:ss throws ParseException, which is
        // swallowed. The date text then keeps whatever it held before, including a recycled view's
        // earlier value.
        try {
            Date date = sdf.parse(feedBackDetailResponse.getCreatedTime());
            String formatDate = sdf.format(date);
            String time24 = sdfTime24.format(date);
            String time12 = sdfTime12.format(date);
            // Shown as dd-MM-yyyy | hh:mm a. A clock value of 14:05:00 therefore appears as 02:05
            // followed by the locale's afternoon marker, and the date part is reparsed from the
            // same string.
            tvFbdateTime.setText(dateFormat.format(sdf.parse(feedBackDetailResponse.getCreatedTime())) + " | " + sdfTime12.format(date));
        } catch (ParseException pe) {
        }

        return view;
    }
}
