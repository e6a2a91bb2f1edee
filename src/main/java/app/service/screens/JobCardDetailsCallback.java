package app.service.screens;

import android.view.View;
import android.widget.Toast;

import app.callbacks.ResultCallback;

import com.peldera.apicommunicator.models.JobCardDetailsResponse;

import java.text.ParseException;
import java.util.Date;

/**
 * Fills the job card screen from a details response. Each section (customer, job card, initial
 * estimate, revised estimate) is applied only when its list is non-empty, and only the first
 * element is read. An empty list leaves that section's fields and views as they were.
 */
public class JobCardDetailsCallback implements ResultCallback<JobCardDetailsResponse> {

    public final UpdateJobCardFragment fragment;

    public JobCardDetailsCallback(UpdateJobCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String message) {
        // Progress is hidden before the toast, so an error never leaves the spinner running.
        UpdateJobCardFragment.getDashboardActivity(fragment).showProgress(false);
        Toast.makeText(UpdateJobCardFragment.getDashboardActivity(fragment), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JobCardDetailsResponse data) {

        // Hidden first, so an exception in the mapping below still leaves the spinner hidden.
        UpdateJobCardFragment.getDashboardActivity(fragment).showProgress(false);

        if (data.getCustDetails().size() != 0) {
            // Values are cached on the fragment first, and the views read them back from those
            // fields. The field a getter lands in therefore decides which view shows it:
            // getCustName() goes to customerName, which customerNameView shows.
            fragment.jobCardStatus = data.getCustDetails().get(0).getJcStatus();
            fragment.customerName = data.getCustDetails().get(0).getCustName();
            fragment.jobCardSubStatus = data.getCustDetails().get(0).getJcSubStatus();
            fragment.contactNumber = data.getCustDetails().get(0).getCustCnt();
            // pl, ppl and kmsRun are shown further down, inside the job card block.
            // When that list is empty they stay cached but off screen.
            fragment.pl = data.getCustDetails().get(0).getPl();
            fragment.ppl = data.getCustDetails().get(0).getPpl();
            fragment.kmsRun = data.getCustDetails().get(0).getKms();
            fragment.surveyCustomerFlag = data.getCustDetails().get(0).getSurveyCustFlg();


            // These three are only cached here and reach saIdView, saNameView and
            // saMobileNumberView in the job card block. Those views are filled only when job card
            // details are also present.
            fragment.saId = data.getCustDetails().get(0).getSaID();
            fragment.saName = data.getCustDetails().get(0).getSaName();
            fragment.saMobileNumber = data.getCustDetails().get(0).getSaMobNum();

            fragment.jobCardEditText.setText(fragment.jobCardStatus);
            fragment.subStatusSpinner.setText(fragment.jobCardSubStatus);
            fragment.customerNameView.setText(fragment.customerName);
            fragment.contactNumberView.setText(fragment.contactNumber);

            fragment.surveyCustomerFlagView.setText(fragment.surveyCustomerFlag);
        }
        if (data.getJobCardDetails().size() != 0) {

            fragment.jobCardNumber = data.getJobCardDetails().get(0).getJobCardNum();
            fragment.selectedJobCardNo = data.getJobCardDetails().get(0).getJobCardId();
            fragment.cardCloseDate = data.getJobCardDetails().get(0).getJcClosedDt();
            fragment.serviceType = data.getJobCardDetails().get(0).getServiceType();
            fragment.chassisNumber = data.getJobCardDetails().get(0).getChassisNum();
            fragment.registrationNumber = data.getJobCardDetails().get(0).getRegNum();
            fragment.cardCreateDate = data.getJobCardDetails().get(0).getJcCreatedDt();
            fragment.dealerName = data.getJobCardDetails().get(0).getDealerCommName();


            fragment.jobCardNumberView.setText(fragment.jobCardNumber);
            // Blank text is shown as received. A server timestamp is reformatted to "<date> |
            // <time>" with the fragment's date and time formats. If it does not parse, the raw
            // server text is kept and shown unchanged.
            if (!fragment.cardCreateDate.trim().equals("")) {
                try {
                    Date time = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.cardCreateDate);
                    fragment.cardCreateDate = UpdateJobCardFragment.getFormatDelDate(fragment).format(time) + " | " + UpdateJobCardFragment.getFormatDelTime(fragment).format(time);
                } catch (ParseException ignore) {
                }
            }
            fragment.cardCreateDateView.setText(fragment.cardCreateDate);

            // The closed date is handled the same way: blank or unparseable text is shown exactly
            // as received.
            if (!fragment.cardCloseDate.trim().equals("")) {
                try {
                    Date time = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.cardCloseDate);
                    fragment.cardCloseDate = UpdateJobCardFragment.getFormatDelDate(fragment).format(time) + " | " + UpdateJobCardFragment.getFormatDelTime(fragment).format(time);
                } catch (ParseException ignore) {
                }
            }
            fragment.cardCloseDateView.setText(fragment.cardCloseDate);

            fragment.serviceTypeView.setText(fragment.serviceType);
            fragment.kmsRunView.setText(fragment.kmsRun);
            fragment.chassisNumberView.setText(fragment.chassisNumber);

            fragment.registrationNumberView.setText(fragment.registrationNumber);
            fragment.pplView.setText(fragment.ppl);
            fragment.plView.setText(fragment.pl);
            fragment.dealerNameView.setText(fragment.dealerName);


            fragment.saIdView.setText(fragment.saId);
            fragment.saNameView.setText(fragment.saName);
            fragment.saMobileNumberView.setText(fragment.saMobileNumber);

        }
        if (data.getInitialEstimate().size() != 0) {
            fragment.totalInitialEstimate = data.getInitialEstimate().get(0).getTotalInitialEstimate();
            fragment.initialLabEstimate = data.getInitialEstimate().get(0).getInitialLabourEstimate();
            fragment.initialPartsEstimate = data.getInitialEstimate().get(0).getInitialPartsEstimate();
            fragment.initialDelEstimate = data.getInitialEstimate().get(0).getInitialDeliveryEstimate();
            fragment.freezedInitialEstimate = data.getInitialEstimate().get(0).getFreezeInitialEstimate();
            fragment.initialFreezeDate = data.getInitialEstimate().get(0).getInitialEstimateFlgFreezeDate();

            fragment.totalInitialEstimateView.setText(fragment.totalInitialEstimate);
            fragment.initialLabEstimateView.setText(fragment.initialLabEstimate);
            fragment.initialPartsEstimateView.setText(fragment.initialPartsEstimate);

            // isInitialDelivery follows only whether the text is non-blank, so it is true even
            // when parsing fails. In that case iniDelEstimateView and setInitialDeliveryEstimate are
            // not updated.
            if (!fragment.initialDelEstimate.trim().equals("")) {
                try {
                    fragment.initialDate = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.initialDelEstimate);
                    fragment.initialDelEstimate = UpdateJobCardFragment.getFormatDelDate(fragment).format(fragment.initialDate) + " | " + UpdateJobCardFragment.getFormatDelTime(fragment).format(fragment.initialDate);
                    fragment.iniDelEstimateView.setText(fragment.initialDelEstimate);
                    UpdateJobCardFragment.setInitialDeliveryEstimate(fragment, UpdateJobCardFragment.getRequestDateTimeFormat(fragment).format(fragment.initialDate));
                } catch (ParseException ignore) {
                }
                fragment.isInitialDelivery = true;
            } else {
                fragment.isInitialDelivery = false;
            }

            // The freeze date reaches freezedInitialEstimateView only when it parses; otherwise
            // that view keeps its previous text.
            if (!fragment.initialFreezeDate.trim().equals("")) {
                try {
                    Date time = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.initialFreezeDate);
                    fragment.initialFreezeDate = UpdateJobCardFragment.getFormatDelDate(fragment).format(time) + " | " + UpdateJobCardFragment.getFormatDelTime(fragment).format(time);
                    fragment.freezedInitialEstimateView.setText(fragment.initialFreezeDate);
                    UpdateJobCardFragment.setInitialFreezeRequestDate(fragment, UpdateJobCardFragment.getRequestDateTimeFormat(fragment).format(time));
                } catch (ParseException ignore) {
                }
            }
            // "y" in either case marks the initial estimate frozen: Yes is selected, the freeze
            // layout is shown and both radios are locked. Otherwise No is selected, and the radios
            // are enabled only when isInitialDelivery is true. That flag is set above, so the
            // delivery date must be processed before this check. Without a delivery date the
            // radios' enabled state is left unchanged.
            if (fragment.freezedInitialEstimate.equalsIgnoreCase("y")) {
                UpdateJobCardFragment.applyRadioChecked(fragment, fragment.initYesButton, true, fragment.initNoButton);
                fragment.initFreezedLayout.setVisibility(View.VISIBLE);
                fragment.initYesButton.setEnabled(false);
                fragment.initNoButton.setEnabled(false);
                fragment.isJcInitial = true;
            } else {
                UpdateJobCardFragment.applyRadioChecked(fragment, fragment.initYesButton, false, fragment.initNoButton);
                fragment.initFreezedLayout.setVisibility(View.GONE);
                if (fragment.isInitialDelivery) {
                    fragment.initYesButton.setEnabled(true);
                    fragment.initNoButton.setEnabled(true);
                }
                fragment.isJcInitial = false;
            }
        }

        if (data.getRevisedEstimate().size() != 0) {
            fragment.totalRevisedEstimate = data.getRevisedEstimate().get(0).getTotalRevisedEstimate();
            fragment.revLabEstimate = data.getRevisedEstimate().get(0).getRevisedLabourEstimate();
            fragment.revPartsEstimate = data.getRevisedEstimate().get(0).getRevisedPartsEstimate();
            fragment.revDelEstimate = data.getRevisedEstimate().get(0).getRevisedEstimateDate();
            fragment.freezedRevisedEstimate = data.getRevisedEstimate().get(0).getFreezeRevisedEstimate();
            fragment.revisedFreezeDate = data.getRevisedEstimate().get(0).getRevisedEstimateFlagFreezeDate();


            fragment.totalRevisedEstimateView.setText(fragment.totalRevisedEstimate);
            fragment.revLabEstimateView.setText(fragment.revLabEstimate);
            fragment.revPartsEstimateView.setText(fragment.revPartsEstimate);

            // As with the initial estimate, isRevisedDelivery depends only on the text being
            // non-blank, and setRevisedDeliveryEstimate runs only when the date parses. Here the
            // view is set outside the try, so an unparseable date is shown raw.
            if (!fragment.revDelEstimate.trim().equals("")) {
                try {
                    fragment.revisedDate = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.revDelEstimate);
                    fragment.revDelEstimate = UpdateJobCardFragment.getFormatDelDate(fragment).format(fragment.revisedDate) + " | " + UpdateJobCardFragment.getFormatDelTime(fragment).format(fragment.revisedDate);
                    UpdateJobCardFragment.setRevisedDeliveryEstimate(fragment, UpdateJobCardFragment.getRequestDateTimeFormat(fragment).format(fragment.revisedDate));
                } catch (ParseException ignore) {
                }
                fragment.isRevisedDelivery = true;
                fragment.revDelEstimateView.setText(fragment.revDelEstimate);
            } else {
                fragment.isRevisedDelivery = false;
            }

            // A parsed freeze date is reformatted; otherwise the raw text is kept.
            // freezedRevisedEstimateView is set in both cases.
            if (!fragment.revisedFreezeDate.trim().equals("")) {
                try {
                    Date time = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.revisedFreezeDate);
                    fragment.revisedFreezeDate = UpdateJobCardFragment.getFormatDelDate(fragment).format(time) + " | " + UpdateJobCardFragment.getFormatDelTime(fragment).format(time);
                    UpdateJobCardFragment.setRevisedFreezeRequestDate(fragment, UpdateJobCardFragment.getRequestDateTimeFormat(fragment).format(time));
                } catch (ParseException ignore) {
                }
            }
            fragment.freezedRevisedEstimateView.setText(fragment.revisedFreezeDate);

            // Same freeze rule as the initial estimate, driven by freezedRevisedEstimate and
            // isRevisedDelivery.
            if (fragment.freezedRevisedEstimate.equalsIgnoreCase("y")) {
                UpdateJobCardFragment.applyRadioChecked(fragment, fragment.revisedYesButton, true, fragment.revisedNoButton);
                fragment.revisedFreezedLayout.setVisibility(View.VISIBLE);
                fragment.revisedYesButton.setEnabled(false);
                fragment.revisedNoButton.setEnabled(false);
                fragment.isJcRevised = true;
            } else {
                UpdateJobCardFragment.applyRadioChecked(fragment, fragment.revisedYesButton, false, fragment.revisedNoButton);
                fragment.revisedFreezedLayout.setVisibility(View.GONE);
                if (fragment.isRevisedDelivery) {
                    fragment.revisedYesButton.setEnabled(true);
                    fragment.revisedNoButton.setEnabled(true);
                }
                fragment.isJcRevised = false;
            }
        }

    }

}
