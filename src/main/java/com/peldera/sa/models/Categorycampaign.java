/*
 * Plain Serializable holder for five string fields, read and written through public fields or the
 * getters and setters below; unlike Categoryagg and Categoryamc it carries no item list.
 */
package com.peldera.sa.models;

import java.io.Serializable;

public class Categorycampaign implements Serializable {
    /**
     * The prefixes differ between camp_ and cmp_, and each accessor name follows its field
     * exactly; renaming a field also changes its default serialized form.
     */
    public String camp_end_date, camp_start_date, camp_stat, cmp_description, cmp_name;

    public String getCamp_end_date() {
        return camp_end_date;
    }

    public String getCamp_start_date() {
        return camp_start_date;
    }

    public String getCamp_stat() {
        return camp_stat;
    }

    public String getCmp_description() {
        return cmp_description;
    }

    public String getCmp_name() {
        return cmp_name;
    }

    public void setCamp_end_date(String camp_end_date) {
        this.camp_end_date = camp_end_date;
    }

    public void setCamp_start_date(String camp_start_date) {
        this.camp_start_date = camp_start_date;
    }

    public void setCamp_stat(String camp_stat) {
        this.camp_stat = camp_stat;
    }

    public void setCmp_description(String cmp_description) {
        this.cmp_description = cmp_description;
    }

    public void setCmp_name(String cmp_name) {
        this.cmp_name = cmp_name;
    }
}
