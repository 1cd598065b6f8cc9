/*
 * Each next scans from start to the next separator or the text's end, returns that slice, then
 * steps start one past it. A text with n separators always yields n + 1 pieces, so an empty text
 * gives one empty piece.
 */
package core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The pieces of a text between its separators, empty pieces kept: "a,,b" gives "a", "", "b". */
public final class SplitIterator implements Iterator<String> {
    private final char separator;
    private final CharSequence text;
    // Start of the next piece; past the text's end once the last piece is given.
    private int start;

    public SplitIterator(Splitter splitter, CharSequence text) {
        this.separator = splitter.separator;
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        // Equality still counts; this gives the trailing empty piece after a final separator.
        return start <= text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = start;
        while (end < text.length() && text.charAt(end) != separator) {
            end++;
        }
        String piece = text.subSequence(start, end).toString();
        start = end + 1;
        return piece;
    }
}
