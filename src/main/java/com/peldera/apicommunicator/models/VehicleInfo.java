/*
 * Holds one vehicle record as forty-three String fields, each reachable both as a public field and
 * through a matching getter and setter that only read or write it. No method converts, checks or
 * derives anything, so every date, distance, flag and phone value stays exactly as the text it was
 * given, and all parsing or validation falls to callers. VehicleInfoResponse gathers these records
 * into a list.
 */
package com.peldera.apicommunicator.models;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null until a
 * setter or a direct field write fills it, and nothing tells a field never set apart from one set
 * to null on purpose. Nothing is synchronized, so an instance written by one thread and read by
 * another needs outside coordination.
 */
public class VehicleInfo {
    /**
     * Field names keep their underscores, and each getter is get plus the field name with its
     * first letter capitalized, so JavaBeans naming derives the same property name from getter and
     * field (getActl_delviry_date gives actl_delviry_date); renaming only one side would expose
     * two differently named properties.
     */
    public String actl_delviry_date;
    public String chassis_num;
    public String color;
    public String con_addr_line1;
    public String con_addr_line_2;
    /**
     * Phone-number fields are Strings, which keeps leading zeros and symbols such as a plus sign
     * intact, e.g. "0987" stays four characters where an int would become 987.
     */
    public String con_alter_mobnum;
    public String con_area;
    public String con_cell_ph_num;
    public String con_city;
    public String con_district;
    public String con_email;
    public String con_fstname;
    public String con_lstname;
    public String con_state;
    public String con_taluka;
    public String con_zipcode;
    public String dri_lname;
    public String dri_mobnum;
    public String driver_firstname;
    public String drt_alt_mob_num;
    public String engine_num;
    /**
     * Distance values such as ew_end_km, ew_st_km, last_service_km and wrnt_end_km are Strings, so
     * comparing them as text misorders them: "9000".compareTo("10000") is positive because '9'
     * sorts after '1', though 9000 is smaller; parse them to numbers before comparing, and
     * Integer.parseInt throws NumberFormatException on empty or non-numeric text.
     */
    public String ew_end_km;
    public String ew_policy_num;
    public String ew_st_km;
    /**
     * Date fields such as extnd_wrnty_end_dt are plain text with no format enforced here, so any
     * ordering or date arithmetic needs a parse step whose pattern this class does not fix.
     */
    public String extnd_wrnty_end_dt;
    /**
     * Flag fields such as extnd_wrnty_flg and jpd_flg are Strings rather than booleans, so any
     * text is accepted, including empty or null, and this class gives it no true or false meaning.
     */
    public String extnd_wrnty_flg;
    public String extnd_wrnty_st_dt;
    public String first_sale_dt;
    public String fuel_type;
    public String jpd_flg;
    public String last_service_division;
    public String last_service_dlr;
    public String last_service_dt;
    public String last_service_km;
    public String next_srvc_due_dt;
    public String next_srvc_type;
    public String pl;
    public String ppl;
    public String registration_num;
    public String selling_dlr;
    public String selling_dlr_code;
    public String warranty_end_dt;
    public String wrnt_end_km;

    /**
     * Each getter returns the stored reference unchanged, null included; since the field is also
     * public, reading it directly gives the same value.
     */
    public String getActl_delviry_date() {
        return actl_delviry_date;
    }

    public String getChassis_num() {
        return chassis_num;
    }

    public String getColor() {
        return color;
    }

    public String getCon_addr_line1() {
        return con_addr_line1;
    }

    public String getCon_addr_line_2() {
        return con_addr_line_2;
    }

    public String getCon_alter_mobnum() {
        return con_alter_mobnum;
    }

    public String getCon_area() {
        return con_area;
    }

    public String getCon_cell_ph_num() {
        return con_cell_ph_num;
    }

    public String getCon_city() {
        return con_city;
    }

    public String getCon_district() {
        return con_district;
    }

    public String getCon_email() {
        return con_email;
    }

    public String getCon_fstname() {
        return con_fstname;
    }

    public String getCon_lstname() {
        return con_lstname;
    }

    public String getCon_state() {
        return con_state;
    }

    public String getCon_taluka() {
        return con_taluka;
    }

    public String getCon_zipcode() {
        return con_zipcode;
    }

    public String getDri_lname() {
        return dri_lname;
    }

    public String getDri_mobnum() {
        return dri_mobnum;
    }

    public String getDriver_firstname() {
        return driver_firstname;
    }

    public String getDrt_alt_mob_num() {
        return drt_alt_mob_num;
    }

    public String getEngine_num() {
        return engine_num;
    }

    public String getEw_end_km() {
        return ew_end_km;
    }

    public String getEw_policy_num() {
        return ew_policy_num;
    }

    public String getEw_st_km() {
        return ew_st_km;
    }

    public String getExtnd_wrnty_end_dt() {
        return extnd_wrnty_end_dt;
    }

    public String getExtnd_wrnty_flg() {
        return extnd_wrnty_flg;
    }

    public String getExtnd_wrnty_st_dt() {
        return extnd_wrnty_st_dt;
    }

    public String getFirst_sale_dt() {
        return first_sale_dt;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public String getJpd_flg() {
        return jpd_flg;
    }

    public String getLast_service_division() {
        return last_service_division;
    }

    public String getLast_service_dlr() {
        return last_service_dlr;
    }

    public String getLast_service_dt() {
        return last_service_dt;
    }

    public String getLast_service_km() {
        return last_service_km;
    }

    public String getNext_srvc_due_dt() {
        return next_srvc_due_dt;
    }

    public String getNext_srvc_type() {
        return next_srvc_type;
    }

    public String getPl() {
        return pl;
    }

    public String getPpl() {
        return ppl;
    }

    public String getRegistration_num() {
        return registration_num;
    }

    public String getSelling_dlr() {
        return selling_dlr;
    }

    public String getSelling_dlr_code() {
        return selling_dlr_code;
    }

    public String getWarranty_end_dt() {
        return warranty_end_dt;
    }

    public String getWrnt_end_km() {
        return wrnt_end_km;
    }

    /**
     * Each setter stores its argument as given, with no trimming, null check or format check, and
     * overwrites any earlier value; a direct write to the public field skips the setter with the
     * same effect.
     */
    public void setActl_delviry_date(String actl_delviry_date) {
        this.actl_delviry_date = actl_delviry_date;
    }

    public void setChassis_num(String chassis_num) {
        this.chassis_num = chassis_num;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCon_addr_line1(String con_addr_line1) {
        this.con_addr_line1 = con_addr_line1;
    }

    public void setCon_addr_line_2(String con_addr_line_2) {
        this.con_addr_line_2 = con_addr_line_2;
    }

    public void setCon_alter_mobnum(String con_alter_mobnum) {
        this.con_alter_mobnum = con_alter_mobnum;
    }

    public void setCon_area(String con_area) {
        this.con_area = con_area;
    }

    public void setCon_cell_ph_num(String con_cell_ph_num) {
        this.con_cell_ph_num = con_cell_ph_num;
    }

    public void setCon_city(String con_city) {
        this.con_city = con_city;
    }

    public void setCon_district(String con_district) {
        this.con_district = con_district;
    }

    public void setCon_email(String con_email) {
        this.con_email = con_email;
    }

    public void setCon_fstname(String con_fstname) {
        this.con_fstname = con_fstname;
    }

    public void setCon_lstname(String con_lstname) {
        this.con_lstname = con_lstname;
    }

    public void setCon_state(String con_state) {
        this.con_state = con_state;
    }

    public void setCon_taluka(String con_taluka) {
        this.con_taluka = con_taluka;
    }

    public void setCon_zipcode(String con_zipcode) {
        this.con_zipcode = con_zipcode;
    }

    public void setDri_lname(String dri_lname) {
        this.dri_lname = dri_lname;
    }

    public void setDri_mobnum(String dri_mobnum) {
        this.dri_mobnum = dri_mobnum;
    }

    public void setDriver_firstname(String driver_firstname) {
        this.driver_firstname = driver_firstname;
    }

    public void setDrt_alt_mob_num(String drt_alt_mob_num) {
        this.drt_alt_mob_num = drt_alt_mob_num;
    }

    public void setEngine_num(String engine_num) {
        this.engine_num = engine_num;
    }

    public void setEw_end_km(String ew_end_km) {
        this.ew_end_km = ew_end_km;
    }

    public void setEw_policy_num(String ew_policy_num) {
        this.ew_policy_num = ew_policy_num;
    }

    public void setEw_st_km(String ew_st_km) {
        this.ew_st_km = ew_st_km;
    }

    public void setExtnd_wrnty_end_dt(String extnd_wrnty_end_dt) {
        this.extnd_wrnty_end_dt = extnd_wrnty_end_dt;
    }

    public void setExtnd_wrnty_flg(String extnd_wrnty_flg) {
        this.extnd_wrnty_flg = extnd_wrnty_flg;
    }

    public void setExtnd_wrnty_st_dt(String extnd_wrnty_st_dt) {
        this.extnd_wrnty_st_dt = extnd_wrnty_st_dt;
    }

    public void setFirst_sale_dt(String first_sale_dt) {
        this.first_sale_dt = first_sale_dt;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public void setJpd_flg(String jpd_flg) {
        this.jpd_flg = jpd_flg;
    }

    public void setLast_service_division(String last_service_division) {
        this.last_service_division = last_service_division;
    }

    public void setLast_service_dlr(String last_service_dlr) {
        this.last_service_dlr = last_service_dlr;
    }

    public void setLast_service_dt(String last_service_dt) {
        this.last_service_dt = last_service_dt;
    }

    public void setLast_service_km(String last_service_km) {
        this.last_service_km = last_service_km;
    }

    public void setNext_srvc_due_dt(String next_srvc_due_dt) {
        this.next_srvc_due_dt = next_srvc_due_dt;
    }

    public void setNext_srvc_type(String next_srvc_type) {
        this.next_srvc_type = next_srvc_type;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setPpl(String ppl) {
        this.ppl = ppl;
    }

    public void setRegistration_num(String registration_num) {
        this.registration_num = registration_num;
    }

    public void setSelling_dlr(String selling_dlr) {
        this.selling_dlr = selling_dlr;
    }

    public void setSelling_dlr_code(String selling_dlr_code) {
        this.selling_dlr_code = selling_dlr_code;
    }

    public void setWarranty_end_dt(String warranty_end_dt) {
        this.warranty_end_dt = warranty_end_dt;
    }

    /**
     * wrnt_end_km and ew_end_km are separate fields with no link between them, so setting one
     * leaves the other as it was.
     */
    public void setWrnt_end_km(String wrnt_end_km) {
        this.wrnt_end_km = wrnt_end_km;
    }
}
