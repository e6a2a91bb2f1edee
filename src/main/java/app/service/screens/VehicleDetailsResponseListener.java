/*
 * Turns one JSON response into the vehicle details screen. onResponse shows the main layout and
 * passes seven detail row sections through toggleSectionOf. For each vehicle_details entry it
 * writes the fields into the fragment's text views and walks agreement_details, amc_details and
 * campaign_details. Those loops append to the fragment's name lists, model lists and maps and
 * rebuild each list's adapter. Afterwards the agreement maps go to UserDetails. A JSONException
 * routes to onError, which hides the main layout and shows the message as a toast. The fragment's
 * lists are only appended to here, so what they show depends on what they already held.
 */
package app.service.screens;

import android.view.View;

import com.peldera.sa.models.Categoryagg;
import com.peldera.sa.models.Categoryamc;
import com.peldera.sa.models.Categorycampaign;
import com.peldera.sa.models.UserDetails;
import com.peldera.sa.models.VehicleAMC_ChildRow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ResponseHandler;
import app.util.Logger;
import app.util.ToastUtil;

/**
 * Fills the vehicle, agreement, AMC and campaign sections of the vehicle details screen from one
 * response object.
 */
public class VehicleDetailsResponseListener implements ResponseHandler {
  /**
   * The screen being filled, reached both through its fields directly and through static
   * VehicleDetailsFragment helpers.
   */
  public final VehicleDetailsFragment fragment;

  public VehicleDetailsResponseListener(VehicleDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String errorMessage) {
    // Hiding the whole main layout keeps a failed or partly parsed response from leaving
    // half-filled details on screen.
    VehicleDetailsFragment.getVehicleMainLayout(fragment).setVisibility(View.GONE);
    Logger.debug("response error", errorMessage);
    ToastUtil.showToast(fragment.getActivity(), errorMessage);
  }

  @Override
  public void onResponse(String responseString) {
    System.out.println("vehicle response :-" + responseString);
    // The section is shown before parsing; a failure partway hides it again through onError.
    VehicleDetailsFragment.getVehicleMainLayout(fragment).setVisibility(View.VISIBLE);
    try {
      // Every response passes these sections through toggleSectionOf before parsing, including
      // responses that later fail.
      VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowOne(fragment));
      VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowSix(fragment));
      VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowTwo(fragment));
      VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowSeven(fragment));
      VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowThree(fragment));
      VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowFour(fragment));
      VehicleDetailsFragment.toggleSectionOf(fragment, VehicleDetailsFragment.getDetailsRowFive(fragment));
      // A body that is not a JSON object, or lacks vehicle_details, throws JSONException here and
      // ends up in onError.
      JSONObject jsonObject = new JSONObject(responseString);
      JSONArray jsonArray = (JSONArray) jsonObject.get("vehicle_details");
      // The agreement, AMC and campaign loops sit inside this loop. With two vehicle rows each of
      // those arrays is walked twice and its entries appended twice, and with an empty
      // vehicle_details none of them is read.
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject row = jsonArray.getJSONObject(i);
        // getString throws when a key is missing, which stops all later fields and lists, skips
        // setAllDataagreement and reports the error.
        fragment.chassisText.setText(row.getString("chassis_num"));
        fragment.engineText.setText(row.getString("engine_num"));
        fragment.fuelText.setText(row.getString("fuel_type"));
        fragment.modelText.setText(row.getString("ppl"));
        fragment.variantText.setText(row.getString("pl"));
        fragment.colorText.setText(row.getString("color"));
        fragment.saleDateText.setText(row.getString("first_sale_dt"));
        fragment.warrantyEndDateText.setText(row.getString("warranty_end_dt"));
        fragment.warrantyEndKmText.setText(row.getString("wrnt_end_km"));
        fragment.dealerText.setText(row.getString("selling_dlr"));
        fragment.dealerCodeText.setText(row.getString("selling_dlr_code"));
        fragment.sellingDealerText.setText(row.getString("last_service_dlr"));
        fragment.lastServiceDateText.setText(row.getString("last_service_dt"));
        fragment.actualDeliveryDateText.setText(row.getString("actl_delviry_date"));
        fragment.lastServiceKmText.setText(row.getString("last_service_km"));
        fragment.nextServiceDueDateText.setText(row.getString("next_srvc_due_dt"));
        fragment.nextServiceTypeText.setText(row.getString("next_srvc_type"));
        fragment.lastDivisionText.setText(row.getString("last_service_division"));
        fragment.registrationNumberText.setText(row.getString("registration_num"));
        fragment.jdpflarText.setText(row.getString("jpd_flg"));
        fragment.customerSegmentText.setText(row.getString("con_cust_segment"));
        fragment.extendedWarrantyPolicyText.setText(row.getString("ew_policy_num"));
        fragment.warrantyFromDateText.setText(row.getString("extnd_wrnty_st_dt"));
        fragment.warrantyToDateText.setText(row.getString("extnd_wrnty_end_dt"));
        fragment.warrantyFromKmText.setText(row.getString("ew_st_km"));
        fragment.warrantyToKmText.setText(row.getString("ew_end_km"));
        fragment.customerFirstNameText.setText(row.getString("con_fstname"));
        fragment.customerLastNameText.setText(row.getString("con_lstname"));
        fragment.customerEmailText.setText(row.getString("con_email"));
        fragment.customerMobileText.setText(row.getString("con_cell_ph_num"));
        fragment.customerAlternateMobileText.setText(row.getString("con_alter_mobnum"));
        fragment.customerAddressLine1Text.setText(row.getString("con_addr_line1"));
        fragment.customerAddressLine2Text.setText(row.getString("con_addr_line_2"));
        fragment.customerStateText.setText(row.getString("con_state"));
        fragment.customerDistrictText.setText(row.getString("con_district"));
        fragment.customerTalukaText.setText(row.getString("con_taluka"));
        fragment.customerCityText.setText(row.getString("con_city"));
        fragment.customerPincodeText.setText(row.getString("con_zipcode"));
        fragment.driverFirstNameText.setText(row.getString("driver_firstname"));
        fragment.driverLastNameText.setText(row.getString("dri_lname"));
        fragment.driverMobileText.setText(row.getString("dri_mobnum"));
        fragment.driverAlternateMobileText.setText(row.getString("drt_alt_mob_num"));
        // agreement_details is read from the top-level object, not from the current vehicle row.
        JSONArray jsonArray2 = (JSONArray) jsonObject.get("agreement_details");
        for (int k = 0; k < jsonArray2.length(); k++) {
          JSONObject row2 = jsonArray2.getJSONObject(k);
          String name = row2.getString("agg_name");
          String endDate = row2.getString("agg_end_date");
          String number = row2.getString("agg_num");
          String status = row2.getString("agg_status");
          String amount = row2.getString("agg_amount");
          // Despite its name, name1 holds the agreement start date, which feeds setAgg_start_date
          // below.
          String name1 = row2.getString("agg_start_date");
          // The agreement number is the group key, and agreementNames and aggrs each grow by one
          // entry per agreement.
          fragment.agreementNames.add(row2.getString("agg_num"));
          VehicleAMC_ChildRow agreement = new VehicleAMC_ChildRow();
          agreement.setDescription(row2.getString("agg_name"));
          agreement.setEnd_date(row2.getString("agg_end_date"));
          agreement.setStatus(row2.getString("agg_status"));
          Categoryagg aggregate = new Categoryagg();
          aggregate.setAgg_name(name);
          aggregate.setAgg_start_date(name1);
          aggregate.setAgg_end_date(endDate);
          aggregate.setAgg_status(status);
          aggregate.setAgg_amount(amount);
          fragment.aggrs.add(aggregate);
          // agreementGroups is replaced with a new list on each pass, so after the loop it holds
          // only the last agreement's name, end date and status.
          fragment.agreementGroups = new ArrayList<>();
          fragment.agreementGroups.add(row2.getString("agg_name"));
          fragment.agreementGroups.add(row2.getString("agg_end_date"));
          fragment.agreementGroups.add(row2.getString("agg_status"));

          // get(k) returns the number added just above only when agreementNames was empty before
          // the loop. Every key maps to the same fragment.aggrs list, so each group refers to all
          // agreements collected so far.
          fragment.aggrMap.put(fragment.agreementNames.get(k), fragment.aggrs);
          // A new adapter is built and set on every pass, so the list keeps the one from the last
          // pass, which sees all names.
          fragment.aggrAdapter = fragment.new AggregateAdapter(fragment.getActivity(), fragment.agreementNames, fragment.aggrMap);
          fragment.agreementList.setAdapter(fragment.aggrAdapter);

        }
        // Like the agreements, AMC entries come from the top-level amc_details array.
        JSONArray jsonArray3 = (JSONArray) jsonObject.get("amc_details");
        for (int j = 0; j < jsonArray3.length(); j++) {
          JSONObject row3 = jsonArray3.getJSONObject(j);
          String status = row3.getString("amc_status");
          String startKm = row3.getString("amc_start_kms");
          String amcType = row3.getString("amc_type");
          String startDate = row3.getString("amc_start_date");
          String endDate = row3.getString("amc_end_date");
          String amcNumber = row3.getString("amc_num");
          String endKm = row3.getString("amc_end_kms");
          String description = row3.getString("amc_description");
          // As with agreements, amcNames.get(j) lines up with this amc_num only when amcNames
          // started empty. Every key is mapped to the shared fragment.amcs list.
          fragment.amcNames.add(row3.getString("amc_num"));
          List<String> agreements = new ArrayList<>();
          agreements.add(row3.getString("amc_description"));
          agreements.add(row3.getString("amc_type"));
          agreements.add(row3.getString("amc_status"));
          Categoryamc amc = new Categoryamc();
          amc.setAmc_description(description);
          amc.setAmc_start_date(startDate);
          amc.setAmc_end_date(endDate);
          amc.setAmc_start_kms(startKm);
          amc.setAmc_end_kms(endKm);
          amc.setAmc_status(status);
          amc.setAmc_type(amcType);
          fragment.amcs.add(amc);
          fragment.amcMap.put(fragment.amcNames.get(j), fragment.amcs);
          fragment.amcAdapter = fragment.new AmcAdapter(fragment.getActivity(), fragment.amcNames, fragment.amcMap);
          fragment.amcList.setAdapter(fragment.amcAdapter);
        }
        // Campaign entries come from the top-level campaign_details array.
        JSONArray jsonArray4 = (JSONArray) jsonObject.get("campaign_details");
        for (int l = 0; l < jsonArray4.length(); l++) {
          JSONObject row4 = jsonArray4.getJSONObject(l);
          String description = row4.getString("cmp_description");
          String startDate = row4.getString("camp_start_date");
          String status = row4.getString("camp_stat");
          String name = row4.getString("cmp_name");
          String id = row4.getString("cmp_id");
          String endDate = row4.getString("camp_end_date");
          // cmp_id serves only as the group key; the name, description, dates and status go into
          // the Categorycampaign model.
          fragment.campaignNames.add(row4.getString("cmp_id"));
          List<String> campaignApplicables = new ArrayList<>();
          campaignApplicables.add(row4.getString("cmp_name"));
          campaignApplicables.add(row4.getString("camp_stat"));
          campaignApplicables.add(row4.getString("camp_stat"));
          Categorycampaign campaignCheck = new Categorycampaign();
          campaignCheck.setCmp_description(description);
          campaignCheck.setCamp_start_date(startDate);
          campaignCheck.setCamp_end_date(endDate);
          campaignCheck.setCamp_stat(status);
          campaignCheck.setCmp_name(name);
          fragment.campaigns.add(campaignCheck);
          // The keying works as for AMCs: campaignNames.get(l) matches the id just added only from
          // an empty start, and each key maps to the shared campaigns list.
          fragment.campMap.put(fragment.campaignNames.get(l), fragment.campaigns);
          fragment.campAdapter = fragment.new CampaignAdapter(fragment.getActivity(), fragment.campaignNames, fragment.campMap);
          fragment.campaignList.setAdapter(fragment.campAdapter);
        }
      }
      // Runs once after all vehicle rows, and only if no JSONException was thrown. The maps come
      // from getAgreementMaps, not from the adapters built above.
      UserDetails.setAllDataagreement(VehicleDetailsFragment.getAgreementMaps(fragment));
    } catch (JSONException e) {
      // A fixed generic message replaces the parser's detail before it reaches onError and the
      // user.
      onError("Something went wrong!!!");
    }
  }
}
