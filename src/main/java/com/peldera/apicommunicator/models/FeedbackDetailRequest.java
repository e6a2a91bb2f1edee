/*
 * Request body with two int paging fields and plain accessors; a field left unset stays 0, so a
 * fresh request has offset 0 and size 0.
 */
package com.peldera.apicommunicator.models;

/**
 * Paging request for the feedback history: size rows starting at offset, sent as JSON numbers.
 */
public class FeedbackDetailRequest {
    public int offset;
    public int size;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
