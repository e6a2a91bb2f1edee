/*
 * Carries one service child row as four public string fields, each with a getter and setter. Each
 * field is declared just above its own accessors. It has no list of its own, so rows nest only one
 * level below a parent.
 */
package com.peldera.sa.models;

public class VehicleService_ChildRow { 
      
public String DNP;
        
    public String getDNP() {
        return DNP;
    }

    public void setDNP(String DNP) {
        this.DNP = DNP;
    }
    public String disclaimerMsg;
    
    public String getDisclaimerMsg() {
        return disclaimerMsg;
    }

    public void setDisclaimerMsg(String disclaimerMsg) {
        this.disclaimerMsg = disclaimerMsg;
    }
    public String KFS;

    public String getKFS() {
        return KFS;
    }

    public void setKFS(String KFS) {
        this.KFS = KFS;
    }
    public String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
