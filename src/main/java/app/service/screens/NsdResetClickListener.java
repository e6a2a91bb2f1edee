/*
 * On a click of the reset control, logs an analytics button-click event for the Nsd calculator,
 * focuses the Ppl input and calls onSelectionChanged(0) on the fragment.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.R;

import app.util.AnalyticsTracker;

public class NsdResetClickListener implements View.OnClickListener {
        public final NsdCalculationFragment fragment;

        public NsdResetClickListener(NsdCalculationFragment fragmentService) {
            this.fragment = fragmentService;
        }

        @Override
        public void onClick(View v) {
			// userId must be non-null here, because toUpperCase is called on it for the event
			// label.
			AnalyticsTracker.getInstance().trackEvent(fragment.getResources().getString(R.string.ga_nsd_calculator_screen),
					fragment.getResources().getString(R.string.ga_button_click),
					fragment.userId.toUpperCase(),
					fragment.getResources().getString(R.string.ga_nsd_calculator_reset));
			NsdCalculationFragment.getPplInput(fragment).requestFocus();
			fragment.onSelectionChanged(0);
        }
    }
