/*
 * Holds one page of TwentyFBS entries in result, together with the start, end and total_results
 * markers. The markers are Strings, so a check such as whether more pages remain has to parse them
 * first.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class TwentyFBSResponse
{
    public String end;
    public ArrayList<TwentyFBS> result;
    public String start;
    public String total_results;

    public String getEnd()
    {
        return end;
    }

    public ArrayList<TwentyFBS> getResult()
    {
        return result;
    }

    public String getStart()
    {
        return start;
    }

    public String getTotal_results()
    {
        return total_results;
    }

    public void setEnd(String end)
    {
        this.end = end;
    }

    public void setResult(ArrayList<TwentyFBS> result)
    {
        this.result = result;
    }

    public void setStart(String start)
    {
        this.start = start;
    }

    public void setTotal_results(String total_results)
    {
        this.total_results = total_results;
    }
}
