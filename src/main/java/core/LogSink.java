/*
 * MessageCallback.deliver hands its stored message to log, once per call.
 */
package core;

/** The caller's sink of messages. */
public interface LogSink {
    void log(String message);
}
