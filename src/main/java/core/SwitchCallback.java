/*
 * Built from an int and exposes no fields or methods.
 */
package core;

public final class SwitchCallback {
    public SwitchCallback(int value) {
    }
}
