/*
 * Built from an int and exposes no fields or methods.
 */
package core;

public final class SwitchHandler {
    public SwitchHandler(int value) {
    }
}
