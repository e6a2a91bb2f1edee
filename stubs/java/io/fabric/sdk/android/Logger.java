package io.fabric.sdk.android;

/** Stand-in for Fabric's logger interface, which DefaultLogger implements. */
public interface Logger {
    boolean isLoggable(String tag, int level);
    void d(String tag, String msg);
    void w(String tag, String msg, Throwable th);
    void log(int level, String tag, String msg);
    void log(int level, String tag, String msg, boolean force);
    void i(String tag, String msg);
    void e(String tag, String msg, Throwable th);
    void w(String tag, String msg);
    void d(String tag, String msg, Throwable th);
    void e(String tag, String msg);
    void v(String tag, String msg);
}
