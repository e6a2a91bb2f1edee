/*
 * Wraps the states list; getStates returns the stored list itself, or null if unset.
 */
package com.peldera.apicommunicator.models;

import java.util.ArrayList;

public class StateResponse {
    public ArrayList<State> states;

    public ArrayList<State> getStates() {
        return states;
    }
}
