/*
 * Takes a string and a default value and returns a string.
 */
package app.util;

public interface StringMapper {
    String map(String str, String defaultValue);
}
