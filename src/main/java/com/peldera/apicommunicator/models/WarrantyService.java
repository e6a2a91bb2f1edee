/*
 * Describes one entry of a WarrantyServiceResponse result list: a service_type with kms and
 * period_in_months, all kept as text.
 */
package com.peldera.apicommunicator.models;

public class WarrantyService {
    /**
     * kms and period_in_months are Strings, so numeric checks need parsing first; as text, "12"
     * sorts before "6".
     */
    public String kms;
    public String period_in_months;
    public String service_type;

    public String getKms() {
        return kms;
    }

    public String getPeriod_in_months() {
        return period_in_months;
    }

    public String getService_type() {
        return service_type;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public void setPeriod_in_months(String period_in_months) {
        this.period_in_months = period_in_months;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
