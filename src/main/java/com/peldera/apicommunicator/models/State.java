/*
 * Plain holder of a state's code and name, both read through getters and never set in this class.
 */
package com.peldera.apicommunicator.models;

/**
 * A state with its code. toString gives the name, which the state pickers show.
 */
public class State {
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
