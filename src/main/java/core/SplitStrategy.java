/*
 * Produces an iterator over a text's pieces for a given Splitter.
 */
package core;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(Splitter splitter, CharSequence sequence);
}
