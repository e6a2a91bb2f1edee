package io.fabric.sdk.android;

/** Stand-in for Fabric's kit type: crash reporting goes to a service that can't be reached here. */
public abstract class Kit {
}
