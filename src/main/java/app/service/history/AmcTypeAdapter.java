/*
 * Backs a searchable dropdown of AMC type entries. The constructor stores the caller's full list,
 * but rows come only from filteredAmcTypes, which starts empty. AmcTypeFilter replaces
 * filteredAmcTypes after each pass, so the adapter reports zero rows until a filter first
 * publishes matches.
 */
package app.service.history;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.peldera.apicommunicator.models.AMCType;
import com.peldera.sa.R;

import java.util.ArrayList;

public class AmcTypeAdapter extends BaseAdapter implements Filterable {

    /**
     * Source list that AmcTypeFilter searches. The caller's list object itself is held, so later
     * changes to it take effect on the next filter pass.
     */
    public ArrayList<AMCType> amcTypes;
    /**
     * Rows actually shown. Before the first filter pass it is empty, which keeps getCount at 0.
     */
    public ArrayList<AMCType> filteredAmcTypes;
    public Activity activity;
    public final LayoutInflater inflater;

    public AmcTypeAdapter(Activity activity, final ArrayList<AMCType> amcTypes) {
        this.activity = activity;
        this. amcTypes = amcTypes;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        filteredAmcTypes = new ArrayList<>();

    }

    @Override
    public int getCount() {
        // Counts matches only, never the full source list.
        return filteredAmcTypes.size();

    }

    @Override
    public Object getItem(int position) {
        return filteredAmcTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the root layout params of item_list are not applied. A
            // recycled row is reused and only its text is replaced.
            rowView = inflater.inflate(R.layout.item_list, null);
        }
        TextView txtdescription = (TextView) rowView.findViewById(R.id.text1);
        String amcType = filteredAmcTypes.get(position).getAmc_type();
        // Upper-cases only the first character, so "comprehensive" shows as "Comprehensive". An
        // empty type string makes substring(0, 1) throw.
        txtdescription.setText(amcType.substring(0, 1).toUpperCase() + amcType.substring(1));
        return rowView;
    }

    @Override
    public Filter getFilter() {
        return new AmcTypeFilter(this);
    }
}
