/*
 * Fixes one message at construction; each deliver call logs it again to whichever sink is passed.
 */
package core;

/** Hands its message to a LogSink. */
public final class MessageCallback {
    private final String message;

    public MessageCallback(String message) {
        this.message = message;
    }

    public void deliver(LogSink sink) {
        sink.log(message);
    }
}
