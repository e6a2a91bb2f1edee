/*
 * Empty class: it declares no fields, so its instances carry no data.
 */
package com.peldera.apicommunicator.models;

public class PPLData {
}
