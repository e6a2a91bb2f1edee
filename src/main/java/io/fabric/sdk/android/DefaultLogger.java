/*
 * Routes Fabric log calls to android.util.Log and filters each one through isLoggable before it
 * prints. Every two-argument method forwards to its three-argument form with a null Throwable, so
 * each level is checked in one place. log prints through Log.println, and its force flag skips the
 * filter. The threshold is a public mutable field that every call reads.
 */
package io.fabric.sdk.android;

import android.util.Log;

public class DefaultLogger implements Logger {

    /**
     * Lowest enabled level; defaults to INFO, so DEBUG and VERBOSE pass only when Log.isLoggable
     * allows the tag.
     */
    public int logLevel = Log.INFO;

    /**
     * Takes a raw Log priority. For example, Log.WARN (5) makes INFO (4) messages pass only when
     * the tag's system property enables them.
     */
    public DefaultLogger(int logLevel){
        this.logLevel = logLevel;
    }
    public DefaultLogger() {

    }

    @Override
    public boolean isLoggable(String tag, int level) {
        // Either test enables output: level at or above the threshold, or the tag enabled by
        // system property.
        if (this.logLevel <= level || Log.isLoggable(tag, level)) {
            return true;
        }
        return false;
    }

    @Override
    public void e(String tag, String msg, Throwable th) {
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, th);
        }
    }

    @Override
    public void d(String tag, String msg, Throwable th) {
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg, th);
        }
    }

    @Override
    public void i(String tag, String msg) {
        i(tag, msg, null);
    }

    @Override
    public void w(String tag, String msg) {
        w(tag, msg, null);
    }

    @Override
    public void e(String tag, String msg) {
        e(tag, msg, null);
    }

    @Override
    public void v(String tag, String msg) {
        v(tag, msg, null);
    }

    public void i(String tag, String msg, Throwable th) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg, th);
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        log(level, tag, msg, false);
    }

    @Override
    public void d(String tag, String msg) {
        d(tag, msg, null);
    }

    @Override
    public void w(String tag, String msg, Throwable th) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg, th);
        }
    }

    @Override
    public void log(int level, String tag, String msg, boolean force) {
        // force skips both level checks.
        if (force || isLoggable(tag, level)) {
            Log.println(level, tag, msg);
        }
    }

    public void v(String tag, String msg, Throwable th) {
        if (isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg, th);
        }
    }
}
