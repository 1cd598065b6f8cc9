/*
 * Starts threads on demand with no upper bound and reuses idle ones. Every thread gets the same
 * name, which UtilTest checks.
 */
package core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Dispatchers {
    /** A shared background executor whose threads don't keep the process alive. */
    public static final Executor DEFAULT = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Dispatchers.DEFAULT");
        thread.setDaemon(true);
        return thread;
    });
}
