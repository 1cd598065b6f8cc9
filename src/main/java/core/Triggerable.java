/*
 * A no-argument action that returns nothing, run through trigger.
 */
package core;

public interface Triggerable {
    void trigger();
}
