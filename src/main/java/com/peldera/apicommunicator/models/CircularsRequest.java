/*
 * Requests circulars by master_type with offset and size as paging values; all three are public
 * Strings passed on as given, with no parsing or range check here.
 */
package com.peldera.apicommunicator.models;

public class CircularsRequest {
    public String master_type;
    public String offset;
    public String size;

    public String getMaster_type() {
        return master_type;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
