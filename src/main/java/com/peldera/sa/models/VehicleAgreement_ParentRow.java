/*
 * Holds one agreement row as plain strings, including its amount and status, together with a list
 * of child rows. Every field is public and also has a getter and setter, and no value is checked
 * or converted.
 */
package com.peldera.sa.models;

import java.util.ArrayList;

public class VehicleAgreement_ParentRow { 
 
public String agg_num;
public String agg_ID;
public String agg_name;
public String agg_amount;
public String agg_status;
/**
 * Stays null until setChildren runs. The setter keeps the very list it is given, so later changes
 * to that list show up here.
 */
public ArrayList<VehicleAgreement_ChildRow> children;

public String getAgg_num() {
    return agg_num;
}

public void setAgg_num(String agg_num) {
    this.agg_num = agg_num;
}

public String getAgg_ID() {
    return agg_ID;
}

public void setAgg_ID(String agg_ID) {
    this.agg_ID = agg_ID;
}

public String getAgg_name() {
    return agg_name;
}

public void setAgg_name(String agg_name) {
    this.agg_name = agg_name;
}

public String getAgg_amount() {
    return agg_amount;
}

public void setAgg_amount(String agg_amount) {
    this.agg_amount = agg_amount;
}

public String getAgg_status() {
    return agg_status;
}

public void setAgg_status(String agg_status) {
    this.agg_status = agg_status;
}

public ArrayList<VehicleAgreement_ChildRow> getChildren() {
    return children;
}

public void setChildren(ArrayList<VehicleAgreement_ChildRow> children) {
    this.children = children;
}
}
