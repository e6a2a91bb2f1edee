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
        UpdateJobCardFragment.getDashboard(fragment).showProgress(false);
        Toast.makeText(UpdateJobCardFragment.getDashboard(fragment), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JobCardDetailsResponse data) {

        // Hidden first, so an exception in the mapping below still leaves the spinner hidden.
        UpdateJobCardFragment.getDashboard(fragment).showProgress(false);

        if (data.getCustDetails().size() != 0) {
            // Values are cached on the fragment first, and the views read them back from those
            // fields. The field a getter lands in therefore decides which view shows it:
            // getCustName() goes to jobCardNoText, which custNameView shows.
            fragment.serviceType = data.getCustDetails().get(0).getJcStatus();
            fragment.jobCardNoText = data.getCustDetails().get(0).getCustName();
            fragment.plText = data.getCustDetails().get(0).getJcSubStatus();
            fragment.pplText = data.getCustDetails().get(0).getCustCnt();
            // dealerName, saId and closeDate are shown further down, inside the job card block.
            // When that list is empty they stay cached but off screen.
            fragment.dealerName = data.getCustDetails().get(0).getPl();
            fragment.saId = data.getCustDetails().get(0).getPpl();
            fragment.closeDate = data.getCustDetails().get(0).getKms();
            fragment.surveyFlag = data.getCustDetails().get(0).getSurveyCustFlg();


            // These three are only cached here and reach saIdView, saNameView and saMobNoView in
            // the job card block. Those views are filled only when job card details are also
            // present.
            fragment.chassisNoText = data.getCustDetails().get(0).getSaID();
            fragment.contactNum = data.getCustDetails().get(0).getSaName();
            fragment.kmsRun = data.getCustDetails().get(0).getSaMobNum();

            fragment.jobCardStatusEdit.setText(fragment.serviceType);
            fragment.subStatusSpinner.setText(fragment.plText);
            fragment.custNameView.setText(fragment.jobCardNoText);
            fragment.contactNumView.setText(fragment.pplText);

            fragment.surveyFlagView.setText(fragment.surveyFlag);
        }
        if (data.getJobCardDetails().size() != 0) {

            fragment.regNoValue = data.getJobCardDetails().get(0).getJobCardNum();
            fragment.jobCardId = data.getJobCardDetails().get(0).getJobCardId();
            fragment.jobCardStatusValue = data.getJobCardDetails().get(0).getJcClosedDt();
            fragment.serviceTypeText = data.getJobCardDetails().get(0).getServiceType();
            fragment.regNoLayoutHint = data.getJobCardDetails().get(0).getChassisNum();
            fragment.selectedJobCardNo = data.getJobCardDetails().get(0).getRegNum();
            fragment.selectedSubStatusValue = data.getJobCardDetails().get(0).getJcCreatedDt();
            fragment.custName = data.getJobCardDetails().get(0).getDealerCommName();


            fragment.jobCardNoView.setText(fragment.regNoValue);
            // Blank text is shown as received. A server timestamp is reformatted to "<date> |
            // <time>" with the fragment's date and time formats. If it does not parse, the raw
            // server text is kept and shown unchanged.
            if (!fragment.selectedSubStatusValue.trim().equals("")) {
                try {
                    Date time = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.selectedSubStatusValue);
                    fragment.selectedSubStatusValue = UpdateJobCardFragment.getDateFormat(fragment).format(time) + " | " + UpdateJobCardFragment.getTimeFormat(fragment).format(time);
                } catch (ParseException ignore) {
                }
            }
            fragment.createDateView.setText(fragment.selectedSubStatusValue);

            // The closed date is handled the same way: blank or unparseable text is shown exactly
            // as received.
            if (!fragment.jobCardStatusValue.trim().equals("")) {
                try {
                    Date time = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.jobCardStatusValue);
                    fragment.jobCardStatusValue = UpdateJobCardFragment.getDateFormat(fragment).format(time) + " | " + UpdateJobCardFragment.getTimeFormat(fragment).format(time);
                } catch (ParseException ignore) {
                }
            }
            fragment.closeDateView.setText(fragment.jobCardStatusValue);

            fragment.serviceTypeView.setText(fragment.serviceTypeText);
            fragment.kmsRunView.setText(fragment.closeDate);
            fragment.chassisNoView.setText(fragment.regNoLayoutHint);

            fragment.regNoView.setText(fragment.selectedJobCardNo);
            fragment.pplView.setText(fragment.saId);
            fragment.plView.setText(fragment.dealerName);
            fragment.dealerNameView.setText(fragment.custName);


            fragment.saIdView.setText(fragment.chassisNoText);
            fragment.saNameView.setText(fragment.contactNum);
            fragment.saMobNoView.setText(fragment.kmsRun);

        }
        if (data.getInitialEstimate().size() != 0) {
            fragment.regNoText = data.getInitialEstimate().get(0).getTotalInitialEstimate();
            fragment.saName = data.getInitialEstimate().get(0).getInitialLabourEstimate();
            fragment.saMobNo = data.getInitialEstimate().get(0).getInitialPartsEstimate();
            fragment.totalInitialEstText = data.getInitialEstimate().get(0).getInitialDeliveryEstimate();
            fragment.initialLabEstText = data.getInitialEstimate().get(0).getFreezeInitialEstimate();
            fragment.iniPartsEstText = data.getInitialEstimate().get(0).getInitialEstimateFlgFreezeDate();

            fragment.totalInitialEstView.setText(fragment.regNoText);
            fragment.initialLabEstView.setText(fragment.saName);
            fragment.iniPartsEstView.setText(fragment.saMobNo);

            // hasInitialDelivery follows only whether the text is non-blank, so it is true even
            // when parsing fails. In that case iniDelEstView and setInitialDeliveryEstimate are
            // not updated.
            if (!fragment.totalInitialEstText.trim().equals("")) {
                try {
                    fragment.initialDeliveryDate = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.totalInitialEstText);
                    fragment.totalInitialEstText = UpdateJobCardFragment.getDateFormat(fragment).format(fragment.initialDeliveryDate) + " | " + UpdateJobCardFragment.getTimeFormat(fragment).format(fragment.initialDeliveryDate);
                    fragment.iniDelEstView.setText(fragment.totalInitialEstText);
                    UpdateJobCardFragment.setInitialDeliveryEstimate(fragment, UpdateJobCardFragment.getSlashDateTimeFormat(fragment).format(fragment.initialDeliveryDate));
                } catch (ParseException ignore) {
                }
                fragment.hasInitialDelivery = true;
            } else {
                fragment.hasInitialDelivery = false;
            }

            // The freeze date reaches freezedIniEstView only when it parses; otherwise that view
            // keeps its previous text.
            if (!fragment.iniPartsEstText.trim().equals("")) {
                try {
                    Date time = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.iniPartsEstText);
                    fragment.iniPartsEstText = UpdateJobCardFragment.getDateFormat(fragment).format(time) + " | " + UpdateJobCardFragment.getTimeFormat(fragment).format(time);
                    fragment.freezedIniEstView.setText(fragment.iniPartsEstText);
                    UpdateJobCardFragment.setSelectedSubStatus(fragment, UpdateJobCardFragment.getSlashDateTimeFormat(fragment).format(time));
                } catch (ParseException ignore) {
                }
            }
            // "y" in either case marks the initial estimate frozen: Yes is selected, the freeze
            // layout is shown and both radios are locked. Otherwise No is selected, and the radios
            // are enabled only when hasInitialDelivery is true. That flag is set above, so the
            // delivery date must be processed before this check. Without a delivery date the
            // radios' enabled state is left unchanged.
            if (fragment.initialLabEstText.equalsIgnoreCase("y")) {
                UpdateJobCardFragment.setRadioPair(fragment, fragment.initialYesRadio, true, fragment.initialNoRadio);
                fragment.initialFreezeLayout.setVisibility(View.VISIBLE);
                fragment.initialYesRadio.setEnabled(false);
                fragment.initialNoRadio.setEnabled(false);
                fragment.isInitialFrozen = true;
            } else {
                UpdateJobCardFragment.setRadioPair(fragment, fragment.initialYesRadio, false, fragment.initialNoRadio);
                fragment.initialFreezeLayout.setVisibility(View.GONE);
                if (fragment.hasInitialDelivery) {
                    fragment.initialYesRadio.setEnabled(true);
                    fragment.initialNoRadio.setEnabled(true);
                }
                fragment.isInitialFrozen = false;
            }
        }

        if (data.getRevisedEstimate().size() != 0) {
            fragment.totalRevisedEstimate = data.getRevisedEstimate().get(0).getTotalRevisedEstimate();
            fragment.totalRevisedEstText = data.getRevisedEstimate().get(0).getRevisedLabourEstimate();
            fragment.revPartsEstText = data.getRevisedEstimate().get(0).getRevisedPartsEstimate();
            fragment.revDelEstText = data.getRevisedEstimate().get(0).getRevisedEstimateDate();
            fragment.freezedIniEstText = data.getRevisedEstimate().get(0).getFreezeRevisedEstimate();
            fragment.freezedRevisedEstText = data.getRevisedEstimate().get(0).getRevisedEstimateFlagFreezeDate();


            fragment.totalRevisedEstView.setText(fragment.totalRevisedEstimate);
            fragment.revLabEstView.setText(fragment.totalRevisedEstText);
            fragment.revPartsEstView.setText(fragment.revPartsEstText);

            // As with the initial estimate, hasRevisedDelivery depends only on the text being
            // non-blank. Here the view is set outside the try, so an unparseable date is shown
            // raw.
            if (!fragment.revDelEstText.trim().equals("")) {
                try {
                    fragment.revisedDeliveryDate = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.revDelEstText);
                    fragment.revDelEstText = UpdateJobCardFragment.getDateFormat(fragment).format(fragment.revisedDeliveryDate) + " | " + UpdateJobCardFragment.getTimeFormat(fragment).format(fragment.revisedDeliveryDate);
                } catch (ParseException ignore) {
                }
                fragment.hasRevisedDelivery = true;
                fragment.revDelEstView.setText(fragment.revDelEstText);
                UpdateJobCardFragment.setRevisedDeliveryEstimate(fragment, UpdateJobCardFragment.getSlashDateTimeFormat(fragment).format(fragment.revisedDeliveryDate));
            } else {
                fragment.hasRevisedDelivery = false;
            }

            // A parsed freeze date is reformatted; otherwise the raw text is kept.
            // freezedRevisedEstView is set in both cases.
            if (!fragment.freezedRevisedEstText.trim().equals("")) {
                try {
                    Date time = UpdateJobCardFragment.getServerDateTimeFormat(fragment).parse(fragment.freezedRevisedEstText);
                    fragment.freezedRevisedEstText = UpdateJobCardFragment.getDateFormat(fragment).format(time) + " | " + UpdateJobCardFragment.getTimeFormat(fragment).format(time);
                    UpdateJobCardFragment.setSelectedRegNo(fragment, UpdateJobCardFragment.getSlashDateTimeFormat(fragment).format(time));
                } catch (ParseException ignore) {
                }
            }
            fragment.freezedRevisedEstView.setText(fragment.freezedRevisedEstText);

            // Same freeze rule as the initial estimate, driven by freezedIniEstText and
            // hasRevisedDelivery.
            if (fragment.freezedIniEstText.equalsIgnoreCase("y")) {
                UpdateJobCardFragment.setRadioPair(fragment, fragment.revisedYesRadio, true, fragment.revisedNoRadio);
                fragment.revisedFreezeLayout.setVisibility(View.VISIBLE);
                fragment.revisedYesRadio.setEnabled(false);
                fragment.revisedNoRadio.setEnabled(false);
                fragment.isRevisedFrozen = true;
            } else {
                UpdateJobCardFragment.setRadioPair(fragment, fragment.revisedYesRadio, false, fragment.revisedNoRadio);
                fragment.revisedFreezeLayout.setVisibility(View.GONE);
                if (fragment.hasRevisedDelivery) {
                    fragment.revisedYesRadio.setEnabled(true);
                    fragment.revisedNoRadio.setEnabled(true);
                }
                fragment.isRevisedFrozen = false;
            }
        }

    }

}
