package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final CitySearchFragment owner;

    public ItemSelectListener(CitySearchFragment fragment){
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        // The adapter's items must be Strings, or this cast fails.
        String selectedItem = (String) parent.getItemAtPosition(position);
        Logger.debug("SelectedItem ---", selectedItem);
        // The selected item must also be in getPplList(). A missing item gives -1, and get throws
        // IndexOutOfBoundsException.
        int index = CitySearchFragment.getPplList(owner).indexOf(selectedItem);
        CitySearchFragment.setPpl(owner, (String) CitySearchFragment.getPplList(owner).get(index));
        Logger.debug("SelectedItem", (String) CitySearchFragment.getPplList(owner).get(index));
        // Changing the ppl clears the dependent inputs and drops the state and city adapters
        // before they are rebuilt.
        CitySearchFragment.resetInputsFor(owner, 1);
        CitySearchFragment.getStateInput(owner).setText("");
        CitySearchFragment.getStateInput(owner).setAdapter(null);
        CitySearchFragment.getCityInput(owner).setText("");
        CitySearchFragment.getCityInput(owner).setAdapter(null);
        CitySearchFragment.setupAutoCompletesFor(owner);
    }
}
