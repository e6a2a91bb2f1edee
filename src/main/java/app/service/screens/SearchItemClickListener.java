package app.service.screens;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class SearchItemClickListener implements AdapterView.OnItemClickListener {

    public final AutoCompleteFragment fragment;

    public SearchItemClickListener(AutoCompleteFragment autoCompleteFragment) {
        this.fragment = autoCompleteFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The error clears before the lookup. The clicked text must be in the kms periods, or
        // indexOf gives -1 and get(-1) throws.
        AutoCompleteFragment.getKmsInput(fragment).setError(null);
        String selectedItem = (String) parent.getItemAtPosition(position);
        int indexOf = AutoCompleteFragment.getKmsPeriods(fragment).indexOf(selectedItem);
        Logger.debug("SelectedItem", AutoCompleteFragment.getKmsPeriods(fragment).get(indexOf));
        AutoCompleteFragment.setKmsSelection(fragment, AutoCompleteFragment.getKmsPeriods(fragment).get(indexOf));
    }
}
