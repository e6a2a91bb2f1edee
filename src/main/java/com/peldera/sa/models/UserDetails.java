/*
 * Process-wide vehicle store. regNumberList is one list created when the class loads.
 * allDataagreement starts empty and is replaced as a whole by setAllDataagreement.
 */
package com.peldera.sa.models;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Vehicle data kept for the signed-in user for the whole process: every instance reads the same
 * static lists.
 */
public class UserDetails {
    /**
     * One map per vehicle, with keys "registration_num" and "chassis_num".
     */
    public static ArrayList<HashMap<String, String>> regNumberList = new ArrayList<>();
    public static ArrayList<HashMap<String, ArrayList<VehicleAgreement_ParentRow>>> allDataagreement = new ArrayList<>();

    public ArrayList<HashMap<String, String>> getRegNumberList() {
        return regNumberList;
    }

    /**
     * Keeps the caller's list itself rather than a copy; a null argument leaves the field null.
     */
    public static void setAllDataagreement(ArrayList<HashMap<String, ArrayList<VehicleAgreement_ParentRow>>> agreements) {
        allDataagreement = agreements;
    }
}
