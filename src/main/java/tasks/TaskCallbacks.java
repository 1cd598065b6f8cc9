/*
 * attach returns before delivery happens. The lambda runs when and on whichever thread the
 * executor chooses, and an exception from the sink never reaches the caller.
 */
package tasks;

import java.util.concurrent.Executor;

import core.LogSink;
import core.MessageCallback;

public final class TaskCallbacks {
    /** Runs the callback on the executor, which hands the message to the sink. */
    public static void attach(LogSink sink, MessageCallback callback, Executor executor) {
        executor.execute(() -> callback.deliver(sink));
    }
}
