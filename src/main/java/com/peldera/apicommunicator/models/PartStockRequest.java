/*
 * Describes a part stock query by PPL and search_text, paged by offset and size. Here offset and
 * size are ints that default to 0 when unset, whereas the other request classes keep them as
 * Strings.
 */
package com.peldera.apicommunicator.models;

public class PartStockRequest {
    public int offset;
    public String PPL;
    public String search_text;
    public int size;
    public int getOffset() {
        return offset;
    }

    public String getPPL() {
        return PPL;
    }

    public String getSearch_text() {
        return search_text;
    }

    public int getSize() {
        return size;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPPL(String PPL) {
        this.PPL = PPL;
    }

    public void setSearch_text(String search_text) {
        this.search_text = search_text;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
