/*
 * Backs a searchable dropdown of City entries. The constructor stores the caller's full list in
 * cities, while rows are drawn only from filteredCities, which starts empty. CityFilter replaces
 * filteredCities after each filter pass, so the adapter shows nothing until a filter publishes
 * matches.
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

import com.peldera.apicommunicator.models.City;
import com.peldera.sa.R;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter implements Filterable {

    public ArrayList<City> filteredCities;
   /**
    * Full list searched by CityFilter. The caller's list object is held, not a snapshot of it.
    */
   public ArrayList<City> cities;
    public Activity activity;
    public final LayoutInflater inflater;

    public CityAdapter(Activity activity, final ArrayList<City> cities) {
        this.activity = activity;
        this.cities = cities;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

       // Starts empty, so the dropdown has no rows before the first filter pass.
       filteredCities = new ArrayList<>();


    }

    @Override
    public int getCount() {
        return filteredCities.size();


    }

    @Override
    public Object getItem(int position) {
        return filteredCities.get(position);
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
            // Recycled rows are reused as they are.
            rowView = inflater.inflate(R.layout.item_list, null);
        }
        TextView txtdescription = (TextView) rowView.findViewById(R.id.text1);

        // The city name is shown unchanged, with no capitalisation applied.
        txtdescription.setText(filteredCities.get(position).getCity());

        return rowView;
    }

    @Override
    public Filter getFilter() {
        return new CityFilter(this);
    }
}
