/*
 * Holds only the separator char, which SplitIterator copies when built.
 */
package core;

public final class Splitter {
    public final char separator;

    public Splitter(char separator) {
        this.separator = separator;
    }
}
