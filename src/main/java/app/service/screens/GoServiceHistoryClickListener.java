/*
 * Starts a vehicle service history lookup when a button is clicked, or shows a toast asking for
 * the number if the input field is empty. For a non-empty entry it saves the number and the radio
 * state on the fragment. It then rebuilds the fragment's view pager with a vehicle details page
 * and a service history page, gives each tab a custom inflated view, and attaches tab and page
 * listeners. Which listeners are attached depends on whether the registration radio was checked.
 */
package app.service.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ToastUtil;

import com.google.android.material.tabs.TabLayout;
import com.peldera.apicommunicator.models.ServiceHistoryRequest;
import com.peldera.sa.R;

public class GoServiceHistoryClickListener implements View.OnClickListener {
    public final ServiceHistoryMainFragment fragment;

    public GoServiceHistoryClickListener(final ServiceHistoryMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
        if (fragment.getInputField().getText().length() != 0) {
            fragment.setVehicleNo(fragment.getInputField().getText().toString());
            ServiceHistoryRequest input = new ServiceHistoryRequest();
            // The radio state is stored on the fragment before branching, so later code can tell
            // which kind of number was entered.
            fragment.registrationChecked = fragment.getRegistrationRadio().isChecked();

            // The code is inverted: an unchecked registration radio gives "1" and a checked one
            // gives "0".
            if (!fragment.registrationChecked) {
                fragment.regNo = "1";
            } else {
                fragment.regNo = "0";
            }

            int inputLength = fragment.getVehicleNo().length();

            if (!fragment.registrationChecked) {
                // The pager is detached while the two pages are added and reattached afterwards,
                // so it only reads the adapter once both pages are in place.
                fragment.getViewPager().setAdapter(null);
                fragment.getPagerAdapter().addTab(new VehicleDetailsFragment(), "Vehicle Details");
                fragment.getPagerAdapter().addTab(new ServiceHistoryFragment(), "Service History");
                fragment.getViewPager().setAdapter(fragment.getPagerAdapter());
                fragment.getViewPager().setCurrentItem(0);
                // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the
                // custom tab views must be set after this call, not before.
                fragment.tabLayout.setupWithViewPager(fragment.getViewPager());


                for (int i = 0; i < fragment.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = fragment.tabLayout.getTabAt(i);
                    // Inflating with attachToRoot false only borrows the tab layout's layout
                    // params; the view is attached through setCustomView on the next lines.
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.tab_layout, fragment.tabLayout, false);
                    TextView tabTextView = (TextView) relativeLayout.findViewById(R.id.tab_title);
                    tabTextView.setText(tab.getText());
                    tab.setCustomView(relativeLayout);
                }

                // Index 0 matches the page selected at 68, so the highlighted tab text agrees with
                // the visible page.
                fragment.getPagerAdapter().setTabTextWhite(fragment.tabLayout, 0);
                // This branch attaches ServiceHistoryTabListener and TabPageChangeListener; the
                // registration branch attaches the Service* pair instead, and both receive this
                // click listener.
                fragment.tabLayout.addOnTabSelectedListener(new ServiceHistoryTabListener(this));
                fragment.getViewPager().addOnPageChangeListener(new TabPageChangeListener(this));

            } else {
                fragment.getViewPager().setAdapter(null);
                fragment.getPagerAdapter().addTab(new VehicleDetailsFragment(), "Vehicle Details");
                fragment.getPagerAdapter().addTab(new ServiceHistoryFragment(), "Service History");

                fragment.getViewPager().setAdapter(fragment.getPagerAdapter());
                fragment.getViewPager().setCurrentItem(0);
                fragment.tabLayout.setupWithViewPager(fragment.getViewPager());

                for (int i = 0; i < fragment.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = fragment.tabLayout.getTabAt(i);
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.tab_layout, fragment.tabLayout, false);
                    TextView tabTextView = (TextView) relativeLayout.findViewById(R.id.tab_title);
                    tabTextView.setText(tab.getText());
                    tab.setCustomView(relativeLayout);
                }
                fragment.getPagerAdapter().setTabTextWhite(fragment.tabLayout, 0);
                fragment.tabLayout.addOnTabSelectedListener(new ServiceTabSelectedListener(this));
                fragment.getViewPager().addOnPageChangeListener(new ServicePageChangeListener(this));



            }


        } else {
            // With empty input, the prompt names the number type from isRegistrationSelected
            // rather than from the radio read at 53.
            if (fragment.isRegistrationSelected()) {
                ToastUtil.showMessage(fragment.getContext(), "Enter Registration No.");
            } else {
                ToastUtil.showMessage(fragment.getContext(), "Enter Chassis No.");
            }
        }
    }


}
