/*
 * Backs a searchable dropdown of State entries. The constructor stores the full list in states,
 * while rows come only from filteredStates, which starts empty. StateFilter replaces
 * filteredStates after each pass, so nothing is shown until a filter publishes matches.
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

import com.peldera.apicommunicator.models.State;
import com.peldera.sa.R;

import java.util.ArrayList;

public class StateAdapter extends BaseAdapter implements Filterable {

    public ArrayList<State> filteredStates;
    /**
     * Full list searched by StateFilter. The caller's list object itself is held.
     */
    public ArrayList<State> states;
    public Activity activity;


    public StateAdapter(Activity activity, final ArrayList<State> States) {
        this.activity = activity;
        this.states = States;
        // Starts empty, so getCount stays at 0 until the first filter pass publishes matches.
        filteredStates = new ArrayList<>();

    }

    @Override
    public int getCount() {
        return filteredStates.size();

    }

    @Override
    public Object getItem(int position) {
        return filteredStates.get(position);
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
            // Inflated without a parent, so item_list's root layout params are not applied.
            // Recycled rows are reused.
            rowView = inflater.inflate(R.layout.item_list, null );
        }
        TextView txtdescription = (TextView) rowView.findViewById(R.id.text1);
        // A null name throws here.
        txtdescription.setText(filteredStates.get(position).getName().toString());

        return rowView;
    }

    @Override
    public Filter getFilter() {
        return new StateFilter(this);
    }
}
