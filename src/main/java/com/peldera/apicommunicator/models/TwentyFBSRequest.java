/*
 * Carries the parameters of a paged TwentyFBS lookup: a mobile number, a product, a validity and a
 * start row with a row count. All are public Strings with getters and setters and no defaults or
 * checks, so an unset field stays null.
 */
package com.peldera.apicommunicator.models;

public class TwentyFBSRequest
{
    /**
     * The mixed-case name mob_Number is kept as it stands in both the field and its accessors.
     */
    public String mob_Number;
    /**
     * As in ServiceHistoryRequest, the paging values are text, for example start_row "0" with
     * number_of_row "20".
     */
    public String number_of_row;
    public String product;
    public String start_row;
    public String validity;

    public String getMob_Number()
    {
        return mob_Number;
    }

    public String getNumber_of_row()
    {
        return number_of_row;
    }

    public String getProduct()
    {
        return product;
    }

    public String getStart_row()
    {
        return start_row;
    }

    public String getValidity()
    {
        return validity;
    }

    public void setMob_Number(String mob_Number)
    {
        this.mob_Number = mob_Number;
    }

    public void setNumber_of_row(String number_of_row)
    {
        this.number_of_row = number_of_row;
    }

    public void setProduct(String product)
    {
        this.product = product;
    }

    public void setStart_row(String start_row)
    {
        this.start_row = start_row;
    }

    public void setValidity(String validity)
    {
        this.validity = validity;
    }
}
