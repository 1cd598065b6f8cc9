/*
 * Takes one target of any type and returns nothing.
 */
package core;

public interface ObjectConsumer {
    void accept(Object target);
}
