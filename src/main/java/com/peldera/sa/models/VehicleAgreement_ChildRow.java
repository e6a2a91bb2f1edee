/*
 * Holds seven string fields for one row, with public fields plus getters and setters and no
 * Serializable marker or constructor, so every field starts null.
 */
package com.peldera.sa.models;

public class VehicleAgreement_ChildRow {
    /**
     * mech_reamaing and towing_reamaing keep this spelling in their accessors too; the avail and
     * reamaing counts and agreement_amt are strings, so nothing here computes one from another or
     * checks that they agree.
     */
    public String agree_name, agreement_amt, mech_avail, mech_reamaing, status, towing_avail, towing_reamaing;

    public String getAgree_name() {
        return agree_name;
    }

    public String getAgreement_amt() {
        return agreement_amt;
    }

    public String getMech_avail() {
        return mech_avail;
    }

    public String getMech_reamaing() {
        return mech_reamaing;
    }

    public String getStatus() {
        return status;
    }

    public String getTowing_avail() {
        return towing_avail;
    }

    public String getTowing_reamaing() {
        return towing_reamaing;
    }

    public void setAgree_name(String agree_name) {
        this.agree_name = agree_name;
    }

    public void setAgreement_amt(String agreement_amt) {
        this.agreement_amt = agreement_amt;
    }

    public void setMech_avail(String mech_avail) {
        this.mech_avail = mech_avail;
    }

    public void setMech_reamaing(String mech_reamaing) {
        this.mech_reamaing = mech_reamaing;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTowing_avail(String towing_avail) {
        this.towing_avail = towing_avail;
    }

    public void setTowing_reamaing(String towing_reamaing) {
        this.towing_reamaing = towing_reamaing;
    }
}
