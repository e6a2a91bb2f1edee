/*
 * Describes one entry of the result list in TwentyFBSResponse: a membership name, its services,
 * allowed, value, validity and remarks. Every field is a String, including those that read as
 * amounts or counts, so any sum or comparison needs an explicit parse by the caller.
 */
package com.peldera.apicommunicator.models;

public class TwentyFBS
{
    /**
     * Integer.parseInt on allowed or value throws NumberFormatException when the text is empty or
     * not numeric, so guard such parses.
     */
    public String allowed;
    public String membership_name;
    public String remarks;
    public String services;
    public String value;
    public String validity;

    public String getAllowed()
    {
        return allowed;
    }

    public String getMembership_name()
    {
        return membership_name;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public String getServices()
    {
        return services;
    }

    public String getValidity()
    {
        return validity;
    }

    public String getValue()
    {
        return value;
    }

    public void setAllowed(String allowed)
    {
        this.allowed = allowed;
    }

    public void setMembership_name(String membership_name)
    {
        this.membership_name = membership_name;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public void setServices(String services)
    {
        this.services = services;
    }

    public void setValidity(String validity)
    {
        this.validity = validity;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
