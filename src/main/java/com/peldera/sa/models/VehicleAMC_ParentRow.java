package com.peldera.sa.models;

/**
 * Group row of the AMC list. The screen only keeps lists of these; no member is read yet.
 */
public class VehicleAMC_ParentRow {
}
