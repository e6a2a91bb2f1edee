/*
 * Carries one service parent row with the same four string fields as its child rows, plus a list
 * of those children, so a grouped entry and its nested entries travel as one object. Values are
 * stored exactly as given.
 */
package com.peldera.sa.models;

import java.util.ArrayList;

public class VehicleService_ParentRow { 

    public String serviceType;
      public String KFS;
        public String DNP;
    public String disclaimerMsg;
    
    /**
     * Stays null until setChildren runs. The setter keeps the passed list itself, so later changes
     * to that list show up here.
     */
    public ArrayList<VehicleService_ChildRow> children;

    public ArrayList<VehicleService_ChildRow> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<VehicleService_ChildRow> children) {
        this.children = children;
    }

    public String getDNP() {
        return DNP;
    }

    public void setDNP(String DNP) {
        this.DNP = DNP;
    }

    public String getDisclaimerMsg() {
        return disclaimerMsg;
    }

    public void setDisclaimerMsg(String disclaimerMsg) {
        this.disclaimerMsg = disclaimerMsg;
    }

    public String getKFS() {
        return KFS;
    }

    public void setKFS(String KFS) {
        this.KFS = KFS;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
