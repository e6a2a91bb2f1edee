/*
 * Describes one AMC type row with its row_id, type text and content_type, each a public String
 * with plain accessors.
 */
package com.peldera.apicommunicator.models;

public class AMCType {
    public String row_id;
    public String amc_type;
    public String content_type;

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getAmc_type() {
        return amc_type;
    }

    public void setAmc_type(String amc_type) {
        this.amc_type = amc_type;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    /**
     * Returns only amc_type, so printing or concatenating the object shows just the type name; if
     * amc_type is null, this returns null.
     */
    @Override
    public String toString() {
        return this.amc_type;
    }
}
