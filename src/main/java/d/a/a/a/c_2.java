package d.a.a.a;

import android.util.Log;

public class c_2 implements o {

    /**
     * Lowest enabled level; defaults to INFO, so DEBUG and VERBOSE pass only when Log.isLoggable
     * allows the tag.
     */
    public int a = Log.INFO;

    public c_2(int a){
        this.a = a;
    }
    public c_2() {

    }

    @Override
    public boolean a(String tag, int level) {
        // Either test enables output: level at or above the threshold, or the tag enabled by
        // system property.
        if (this.a <= level || Log.isLoggable(tag, level)) {
            return true;
        }
        return false;
    }

    @Override
    public void b(String tag, String msg, Throwable th) {
        if (a(tag, 6)) {
            Log.e(tag, msg, th);
        }
    }

    @Override
    public void c(String tag, String msg, Throwable th) {
        if (a(tag, 3)) {
            Log.d(tag, msg, th);
        }
    }

    /**
     * The two-argument names do not follow levels: b is INFO, c WARN, d ERROR, e VERBOSE, a DEBUG.
     */
    @Override
    public void b(String tag, String msg) {
        d(tag, msg, null);
    }

    @Override
    public void c(String tag, String msg) {
        a(tag, msg, null);
    }

    @Override
    public void d(String tag, String msg) {
        b(tag, msg, null);
    }

    @Override
    public void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public void d(String tag, String msg, Throwable th) {
        if (a(tag, 4)) {
            Log.i(tag, msg, th);
        }
    }

    @Override
    public void a(int level, String tag, String msg) {
        a(level, tag, msg, false);
    }

    @Override
    public void a(String tag, String msg) {
        c(tag, msg, null);
    }

    @Override
    public void a(String tag, String msg, Throwable th) {
        if (a(tag, 5)) {
            Log.w(tag, msg, th);
        }
    }

    @Override
    public void a(int level, String tag, String msg, boolean force) {
        // force skips both level checks.
        if (force || a(tag, level)) {
            Log.println(level, tag, msg);
        }
    }

    public void e(String tag, String msg, Throwable th) {
        if (a(tag, 2)) {
            Log.v(tag, msg, th);
        }
    }
}
