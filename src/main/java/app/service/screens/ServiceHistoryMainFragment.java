/*
 * Runs the service-history search screen. A radio group picks registration or chassis, an input
 * takes the number, and the Go button is handled by GoServiceHistoryClickListener. onCreateView
 * inflates the layout and attaches the Go listener. onViewCreated finds the remaining views and
 * creates the inner pager adapter over the child fragment manager. Pages get their arguments in
 * addTab from the fragment's current vehicleNo and regNo, so both must be set before pages are
 * added. updateHint and destroyItem both drop adapter entries and reattach the adapter so the
 * pager and tabs rebuild.
 */
package app.service.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.peldera.sa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a registration or chassis number and shows Vehicle Details and Service History tabs for it
 * in a ViewPager.
 */
public class ServiceHistoryMainFragment extends Fragment {
    /**
     * "0" for registration and "1" for chassis, set on Go and passed to each tab as "regno".
     */
    String regNo;
    /**
     * The view fields are found in onViewCreated, except rootView and goButton, which onCreateView
     * sets; all are null before that.
     */
    EditText inputField;
    TextInputLayout inputLayout;
    RadioButton registrationRadio;
    /**
     * Set through setVehicleNo and read by addTab, which copies it into each new page's arguments
     * as "vehicleno".
     */
    String vehicleNo;
    RadioGroup radioGroup;
    View rootView;
    Button goButton;
    TabLayout tabLayout;
    /**
     * Created in onViewCreated over the child fragment manager. updateHint and the tab callbacks
     * dereference it, so they must not run before the view exists.
     */
    ServiceHistoryPagerAdapter pagerAdapter;
    ViewPager viewPager;
    boolean registrationChecked;
    int tabCount;
    /**
     * Tab titles kept by the fragment; the adapter keeps its own titles list.
     */
    boolean loaded=false;
    List<String> titles = new ArrayList<>();

    public EditText getInputField() {
        return inputField;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public RadioButton getRegistrationRadio() {
        return registrationRadio;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public ServiceHistoryPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * Reports the radio button's checked state at call time, not a cached value.
     */
    public boolean isRegistrationSelected() {
        return isRegistrationChecked();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Switches the hint to match the selected radio. The input is cleared so a number of the other
     * type is not reused.
     */
    public void updateHint() {
        // Both branches change the hint and drop adapter entries. Only the registration branch
        // rebinds the tab layout to the pager first.
        if (registrationRadio.isChecked()) {
            inputLayout.setHint(getString(R.string.enter_registration_number));
            tabLayout.setupWithViewPager(viewPager);
            // Each pass removes the adapter entry at index i and reattaches the adapter so the
            // pager rebuilds. The loop bound re-reads the tab count on every pass.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                pagerAdapter.removeTab(i);
                viewPager.setAdapter(pagerAdapter);
            }
        } else {
            inputLayout.setHint(getString(R.string.error_enter_chassis_number));
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                pagerAdapter.removeTab(i);
                viewPager.setAdapter(pagerAdapter);
            }
        }

        inputField.setText("");
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide from.
     */
    public void hideKeyboard() {
        // getActivity() must be non-null here, so this works only while the fragment is attached.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Same result as returning registrationRadio.isChecked(). It throws if called before
     * onViewCreated assigns the radio.
     */
    public final boolean isRegistrationChecked() {
        if (registrationRadio.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the value passed in, so the call can be used inline.
     */
    public String setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
        return vehicleNo;
    }


    /**
     * fragments and titles are parallel lists, so an index must be added to and removed from both.
     */
    class ServiceHistoryPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments.size() is the page count. titles is read only by getPageTitle.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ServiceHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Failures are ignored here, for example a tab without a custom view. setTabTextBlack has
         * no catch and needs the tab_title view to exist.
         */
        public void setTabTextWhite(TabLayout tabLayout, int tabNumber) {
            try {
                TextView textView = tabLayout.getTabAt(tabNumber).getCustomView().findViewById(
                        R.id.tab_title
                );
                textView.setTextColor(getActivity().getResources().getColor(R.color.white));
            } catch (Exception ignore) {
            }
        }

        public void setTabTextBlack(TabLayout tabLayout, int tabNumber) {
            TextView textView = tabLayout.getTabAt(tabNumber).getCustomView().findViewById(
                    R.id.tab_title
            );
            textView.setTextColor(getActivity().getResources().getColor(R.color.black_transparent));
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when it has no fragment stored under that
            // item id, so each stored instance is handed out once per id.
            return fragments.get(position);
        }

        /**
         * Each search's pages are new fragments, so the pager must not reattach an earlier
         * search's page that it finds under the same position.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(fragments.get(position));
        }

        public void removeTab(int positon){
            // fragments is removed first. An out-of-range index throws there and leaves titles
            // untouched, so the two lists stay in step.
            fragments.remove(positon);
            titles.remove(positon);
        }
        @Override
        public int getCount() {
            // The count follows fragments; titles needs at least as many entries, or getPageTitle
            // throws.
            return fragments.size();
        }

        /**
         * Each tab receives "title", "vehicleno" and "regno", read when addTab is called. tabCount
         * is the TabLayout's count at that moment, before setupWithViewPager rebuilds the tabs.
         */
        public void addTab(Fragment fragment, String title) {
            // A new Bundle replaces any earlier arguments. It is set before the fragment enters
            // the list, so the page carries it from its first getItem call.
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("vehicleno", getVehicleNo());
            args.putString("regno", regNo);
            fragment.setArguments(args);
            fragments.add(fragment);
            titles.add(title);
            tabCount = tabLayout.getTabCount();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the pager's own removal, this runs the same steps as the registration branch
            // of updateHint: rebind the tab layout, then remove entries and reattach the adapter
            // after each one.
            super.destroyItem(container, position, object);
            tabLayout.setupWithViewPager(getViewPager());
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                getPagerAdapter().removeTab(i);
                getViewPager().setAdapter(getPagerAdapter());
            }
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The pager adapter uses the child fragment manager, so the tab fragments belong to this
        // fragment.
        viewPager = (ViewPager) view.findViewById(R.id.pagerServiceHistoryMain);
        pagerAdapter = new ServiceHistoryPagerAdapter(getChildFragmentManager());
        registrationRadio = (RadioButton) view.findViewById(R.id.rb_registration);
        inputField = (EditText) view.findViewById(R.id.editTextServiceHistoryInput);
        tabLayout = (TabLayout) view.findViewById(R.id.tabsServiceHistoryMain);
        inputLayout = (TextInputLayout) view.findViewById(R.id.hintTextServiceHistoryInput);
        inputField.requestFocus();
        radioGroup = (RadioGroup) view.findViewById(R.id.rdServiceHistory);
        // The radio listener receives this fragment and is attached only after every view field
        // above has been assigned.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The Go listener reads fields set in onViewCreated, which runs before any click can
        // happen.
        rootView = inflater.inflate(R.layout.fragment_service_history_main, container, false);
        goButton = (Button) rootView.findViewById(R.id.btnGoServiceHistory);
        goButton.setOnClickListener(new GoServiceHistoryClickListener(this));
        return rootView;
    }
}
