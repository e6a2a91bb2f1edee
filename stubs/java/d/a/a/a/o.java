package d.a.a.a;

/** Stand-in for the logger interface that c_2 implements (Fabric's logger, under its shipped name). */
public interface o {
    boolean a(String tag, int level);
    void a(String tag, String msg);
    void a(String tag, String msg, Throwable th);
    void a(int level, String tag, String msg);
    void a(int level, String tag, String msg, boolean force);
    void b(String tag, String msg);
    void b(String tag, String msg, Throwable th);
    void c(String tag, String msg);
    void c(String tag, String msg, Throwable th);
    void d(String tag, String msg);
    void e(String tag, String msg);
}
