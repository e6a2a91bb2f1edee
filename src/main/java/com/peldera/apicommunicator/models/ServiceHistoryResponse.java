/*
 * Holds a service history result that can take two shapes: a top-level sr_records list, or a
 * nested Data object with service_history and a message. A reader should check both, because
 * whichever one was not filled stays null.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class ServiceHistoryResponse
{
    public ArrayList<ServiceHistory> sr_records;

    public ArrayList<ServiceHistory> getSr_records()
    {
        return sr_records;
    }

    public void setSr_records(ArrayList<ServiceHistory> sr_records)
    {
        this.sr_records = sr_records;
    }

    /**
     * The history in its other form, wrapped under data with a message when nothing was found.
     */
    public Data data;

    public Data getData()
    {
        return data;
    }

    /**
     * Data is a non-static inner class, so each instance belongs to an enclosing
     * ServiceHistoryResponse, and it offers getters but no setters.
     */
    public class Data
    {
        public ArrayList<ServiceHistory> service_history;
        public String message;

        public ArrayList<ServiceHistory> getService_history()
        {
            return service_history;
        }

        public String getMessage()
        {
            return message;
        }
    }
}
