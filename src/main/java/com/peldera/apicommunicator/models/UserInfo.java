/*
 * Maps a user profile JSON object onto Java fields through Gson's @SerializedName, so each Java
 * name, mostly with an m prefix, can differ from its wire key. For example, the key user_login_s
 * fills mUserName. The fields cover organisation, position, line of business, region and area, the
 * primary employee and position, and app version and store URL values. The getters and setters
 * only read and write the fields, nothing is derived or validated, and Gson leaves null any field
 * whose key the JSON lacks.
 */
package com.peldera.apicommunicator.models;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    /**
     * Only the annotation value has to match the JSON key, so a field can be renamed freely, but
     * changing the annotation string breaks the mapping for that key.
     */
    @SerializedName("area")
    public String mArea;

    @SerializedName("dsm_name")
    public String mDSMName;

    @SerializedName("emp_row_id")
    public String mEmployeeRowId;

    /**
     * This is the one field named exactly like its key and without the m prefix, and its accessors
     * keep the underscore form getDivision_id and setDivision_id.
     */
    @SerializedName("division_id")
    public String division_id;

    @SerializedName("lob")
    public String mLob;

    /**
     * The _s suffix belongs to the wire key itself and must stay in the annotation, as with the
     * other keys that end in _s.
     */
    @SerializedName("lob_name_s")
    public String mLobName;

    @SerializedName("region")
    public String mRegion;


    @SerializedName("organization_id")
    public String mOrganizationId;

    @SerializedName("organization_name")
    public String mOrganizationName;

    @SerializedName("position_id")
    public String mPositionId;

    @SerializedName("position_name")
    public String mPositionName;

    @SerializedName("postn_type_cd")
    public String mPositionType;

    /**
     * The cell number is held as text, so a leading zero or plus sign survives; don't convert it
     * to a number.
     */
    @SerializedName("postn_pr_emp_cell_ph_num_s")
    public String mPrimaryEmployeeCellNum;

    @SerializedName("primary_emp")
    public String mPrimaryEmployeeId;

    /**
     * primary_postnid and position_id are separate keys that fill mPrimaryPostionId and
     * mPositionId respectively, so one can be set while the other is null.
     */
    @SerializedName("primary_postnid")
    public String mPrimaryPostionId;

    @SerializedName("user_login_s")
    public String mUserName;

    @SerializedName("user_state")
    public String mUserState;

    @SerializedName("lob_x_bu_unit_s")
    public String mLOBBUUnit;

    /**
     * The service tax flag is a String rather than a boolean, so callers must compare its text
     * themselves.
     */
    @SerializedName("lob_x_service_tax_flg_s")
    public String mLOBServiceTaxFlag;

    @SerializedName("lob_row_id_s")
    public String mLOBRowId;

    /**
     * This field and mAppVersion are the only ones whose accessors keep the m prefix, as in
     * getmPlayStoreUrl and setmAppVersion.
     */
    @SerializedName("sa_playstore_url")
    public String mPlayStoreUrl;

    /**
     * Because the version is a String, plain string order ranks "1.9" above "1.10"; compare the
     * numeric parts if order matters.
     */
    @SerializedName("sa_app_version")
    public String mAppVersion;



    public String getArea() {
        return mArea;
    }

    public String getDSMName() {
        return mDSMName;
    }

    public String getEmployeeRowId() {
        return mEmployeeRowId;
    }


    public String getDivision_id() {
        return division_id;
    }

    public String getLob() {
        return mLob;
    }

    public String getLobName() {
        return mLobName;
    }

    public String getRegion() {
        return mRegion;
    }


    public String getOrganizationId() {
        return mOrganizationId;
    }

    public String getOrganizationName() {
        return mOrganizationName;
    }

    public String getPositionId() {
        return mPositionId;
    }

    public String getPositionName() {
        return mPositionName;
    }

    public String getPositionType() {
        return mPositionType;
    }

    public String getPrimaryEmployeeCellNum() {
        return mPrimaryEmployeeCellNum;
    }

    public String getPrimaryEmployeeId() {
        return mPrimaryEmployeeId;
    }

    public String getPrimaryPostionId() {
        return mPrimaryPostionId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserState() {
        return mUserState;
    }


    public String getLOBBUUnit() {
        return mLOBBUUnit;
    }

    public String getLOBRowId() {
        return mLOBRowId;
    }

    public String getLOBServiceTaxFlag() {
        return mLOBServiceTaxFlag;
    }

    public String getmAppVersion() {
        return mAppVersion;
    }

    public String getmPlayStoreUrl() {
        return mPlayStoreUrl;
    }



    /**
     * Setters write the field directly, and Gson writes a value set here under the annotated key,
     * not under the Java name, when it serializes the object.
     */
    public void setArea(String area) {
        mArea = area;
    }

    public void setDSMName(String DSMName) {
        mDSMName = DSMName;
    }

    public void setEmployeeRowId(String employeeRowId) {
        mEmployeeRowId = employeeRowId;
    }


    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public void setLob(String lob) {
        mLob = lob;
    }

    public void setLobName(String lobName) {
        mLobName = lobName;
    }

    public void setRegion(String region) {
        mRegion = region;
    }


    public void setOrganizationId(String organizationId) {
        mOrganizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        mOrganizationName = organizationName;
    }

    public void setPositionId(String positionId) {
        mPositionId = positionId;
    }

    public void setPositionName(String positionName) {
        mPositionName = positionName;
    }

    public void setPositionType(String positionType) {
        mPositionType = positionType;
    }

    public void setPrimaryEmployeeCellNum(String primaryEmployeeCellNum) {
        mPrimaryEmployeeCellNum = primaryEmployeeCellNum;
    }

    public void setPrimaryEmployeeId(String primaryEmployeeId) {
        mPrimaryEmployeeId = primaryEmployeeId;
    }

    public void setPrimaryPostionId(String primaryPostionId) {
        mPrimaryPostionId = primaryPostionId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setUserState(String userState) {
        mUserState = userState;
    }

    public void setLOBBUUnit(String LOBBUUnit) {
        mLOBBUUnit = LOBBUUnit;
    }

    public void setLOBRowId(String LOBRowId) {
        mLOBRowId = LOBRowId;
    }

    public void setLOBServiceTaxFlag(String LOBServiceTaxFlag) {
        mLOBServiceTaxFlag = LOBServiceTaxFlag;
    }

    public void setmAppVersion(String mAppVersion) {
        this.mAppVersion = mAppVersion;
    }

    public void setmPlayStoreUrl(String mPlayStoreUrl) {
        this.mPlayStoreUrl = mPlayStoreUrl;
    }

}
