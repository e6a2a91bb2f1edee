/*
 * Handles the result of an Nsd calculation request for NsdCalculationFragment. On success it hides
 * the progress indicator, copies the four result values into the fragment's fields and shows them
 * in the result text as four labelled lines, making that text visible. On error it hides progress
 * and shows the message as a toast.
 */
package app.service.screens;

import android.view.View;

import com.peldera.apicommunicator.models.NSDCalculation;

import app.callbacks.ResultCallback;
import app.util.ToastUtil;

public class NsdCalculationCallback implements ResultCallback<NSDCalculation> {
        public final NsdCalculationFragment fragment;

        public NsdCalculationCallback(NsdCalculationFragment fragmentService) {
            this.fragment = fragmentService;
        }

        @Override
        public void onSuccess(NSDCalculation response) {
            NsdCalculationFragment.getActivity(fragment).showProgress(false);
            // The result fields get, in order, the next service date, next service type, km run
            // per day and vehicle age in months.
            fragment.nextServiceDate = response.getNext_Service_Date();
            fragment.nextServiceType = response.getNext_Service_Type();
            fragment.kmsRunPerDay = response.getKms_run_per_day();
            fragment.vehicleAgeMonths = response.getAge_of_vehicle_months();

            // Each value follows its label on its own line; for example, a service type X reads
            // "Next Service Type  :X", with spacing as written.
            String text = "Next Service Date :" + response.getNext_Service_Date() + "\nNext Service Type  :" + response.getNext_Service_Type()
                    + "\nKMs run/day  :" + response.getKms_run_per_day() + "\nAge of Vehicle(Months) :" + response.getAge_of_vehicle_months();

            NsdCalculationFragment.getResultText(fragment).setText(text);
            // Visibility is set after the text, so the view appears already filled.
            NsdCalculationFragment.getResultText(fragment).setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String message) {
            NsdCalculationFragment.getActivity(fragment).showProgress(false);
            ToastUtil.showToast(fragment.getActivity(), message);
        }
    }
