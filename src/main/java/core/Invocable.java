/*
 * A no-argument action that returns nothing, run through invoke.
 */
package core;

public interface Invocable {
    void invoke();
}
