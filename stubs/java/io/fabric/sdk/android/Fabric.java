package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for Fabric: keeps the kits it is started with and reports to no service. */
public class Fabric {
    public static Fabric singleton;
    public final Kit[] kits;

    public Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        // Replaces any earlier singleton; real Fabric keeps the first.
        singleton = new Fabric(kits);
        return singleton;
    }
}
