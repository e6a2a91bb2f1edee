/*
 * Bundles the three text fields of a feedback submission: a division id, a feedback area and the
 * user's remarks. Nothing is validated, so null or empty remarks pass through unchanged, and
 * division_id uses the same accessor names as UserInfo.
 */
package com.peldera.apicommunicator.models;

public class SubmitFeedbackRequest
{
    public String division_id;
    public String fb_area;
    public String user_remarks;

    public String getDivision_id()
    {
        return division_id;
    }

    public String getFb_area()
    {
        return fb_area;
    }

    public String getUser_remarks()
    {
        return user_remarks;
    }

    public void setDivision_id(String division_id)
    {
        this.division_id = division_id;
    }

    public void setFb_area(String fb_area)
    {
        this.fb_area = fb_area;
    }

    public void setUser_remarks(String user_remarks)
    {
        this.user_remarks = user_remarks;
    }
}
