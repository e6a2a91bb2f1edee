package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** Stand-in for the Crashlytics kit: crash reports go to a service that can't be reached here. */
public class Crashlytics extends Kit {
}
