/*
 * Read-only estimate line with type, description, unit, quantity and amount, all held as Strings;
 * the getters are shown but no setters.
 */
package com.peldera.apicommunicator.models;

/**
 * One priced line of a schedule-service estimate. amount is a String and must parse as a float.
 */
public class ScheduleService {
    public String type;
    public String description;
    public String UoM;
    public String qty;
    public String amount;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getUoM() {
        return UoM;
    }

    public String getQty() {
        return qty;
    }

    public String getAmount() {
        return amount;
    }
}
