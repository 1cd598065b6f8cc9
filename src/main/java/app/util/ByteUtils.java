/*
 * Collects static byte and diagnostic helpers. These cover XOR over arrays and buffers, comparing
 * arrays without stopping at the first mismatch, overflow-checked concatenation, version-gated
 * trace sections and identity strings. The instance side supplies a value from the primary flag
 * set, invokes objects passed to it and creates split iterators. The two trace helpers must be
 * called in matching begin and end pairs.
 */
package app.util;

import android.os.Build;
import android.os.Trace;

import com.evredor.latakonlatifan.aktarminlazim.R;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Iterator;

import core.Dispatchers;
import core.Invocable;
import core.LogSink;
import core.MessageCallback;
import core.ObjectConsumer;
import core.Platform;
import core.SplitIterator;
import core.SplitStrategy;
import core.Splitter;
import core.SwitchAction;

import flags.PrimaryFlags;

public class ByteUtils implements StringMapper, ValueSupplier, ObjectConsumer, SplitStrategy {
    public static final ByteUtils instance = new ByteUtils();
    public static final ByteUtils sharedInstance = new ByteUtils();
    public static final int[] recyclerViewAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
    public static final ByteUtils defaultInstance = new ByteUtils();
    public static final SwitchAction defaultHolder = new SwitchAction(0);

    /**
     * Appends "null" for null input. Otherwise it appends the class name, a '{' and the identity
     * hash in hex, and adds no closing brace.
     */
    public static void appendIdentity(Object obj, StringBuilder builder) {
        String text;
        if (obj == null) {
            text = "null";
        } else {
            text = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the binary name is used with its
            // package removed: "a.b.Outer$1" becomes "Outer$1".
            if (text.length() <= 0) {
                text = obj.getClass().getName();
                // A name with no package keeps its full form.
                int dotIndex = text.lastIndexOf('.');
                if (dotIndex > 0) {
                    text = text.substring(dotIndex + 1);
                }
            }
            builder.append(text);
            builder.append('{');
            text = Integer.toHexString(System.identityHashCode(obj));
        }
        builder.append(text);
    }

    @Override
    public Object supply() {
      return PrimaryFlags.INSTANCE.get().primaryValue();
    }

    @Override
    public Iterator iterator(Splitter splitter, CharSequence sequence) {
        return new SplitIterator(splitter, sequence);
    }

    /**
     * The target must implement Invocable, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object target) {
        ((Invocable)target).invoke();
    }

    public static void beginTrace(String sectionName) {
        // android.os.Trace exists only from API 18, so on older devices both begin and end do
        // nothing and stay paired.
        if (Platform.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    @Override
    public String map(String str, String defaultValue) {
        return null;
    }

    /**
     * All three buffers are checked before anything is written, so a failure leaves no partial
     * output. On success each buffer's position advances by size, and size 0 is accepted and
     * writes nothing.
     */
    public static final void xorBuffers(ByteBuffer dst, ByteBuffer a, ByteBuffer b, int size) {
        int i = 0;
        if(size >= 0 && (a.remaining() >= size && (b.remaining() >= size && dst.remaining() >= size))) {
            while(i < size) {
                dst.put(((byte)(a.get() ^ b.get())));
                ++i;
            }

            return;
        }

        throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }

    /**
     * Attaches a callback carrying the message to the logger, run on the default dispatcher.
     */
    public static void reportMessage(LogSink logger, String message) {
        tasks.TaskCallbacks.attach(logger, new MessageCallback(message), Dispatchers.DEFAULT);
    }

    public static void endTrace() {
        if (Platform.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
  }

    /**
     * Every index is ORed into diff, so the loop time depends on the length and not on where the
     * arrays first differ. Null input or unequal lengths give false, and two empty arrays give
     * true.
     */
    public static final boolean constantTimeEquals(byte[] a, byte[] b) {
        if(a != null && b != null && a.length == b.length) {
            int i = 0;
            int diff = 0;
            while(i < a.length) {
                diff |= a[i] ^ b[i];
                ++i;
            }

            if(diff == 0) {
                return true;
            }
        }

        return false;
    }

    public static byte[] concat(byte[]... chunks) throws GeneralSecurityException {
        int totalLength = 0;
        for (byte[] chunk : chunks) {
            int length = chunk.length;
            // Checking against MAX_VALUE - length before adding catches overflow. With totalLength
            // = MAX_VALUE - 5 and a 10-byte chunk, the check throws instead of wrapping negative.
            if (totalLength > Integer.MAX_VALUE - length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            totalLength += length;
        }

        byte[] result = new byte[totalLength];
        int offset = 0;
        // A second pass copies each chunk right after the previous one, so the result keeps
        // argument order.
        for (byte[] part : chunks) {
            int partLength = part.length;
            System.arraycopy(part, 0, result, offset, partLength);
            offset += partLength;
        }

        return result;
    }

    /**
     * Lengths must match, and the XOR covers the whole of both arrays from index 0.
     */
    public static final byte[] xor(byte[] a, byte[] b) {
        int length = a.length;
        if(length == b.length) {
            return ByteUtils.xorRange(a, 0, b, 0, length);
        }

        throw new IllegalArgumentException("The lengths of x and y should match.");
    }

    public static final byte[] xorRange(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        // The subtraction form checks that offset + length fits each array: for an 8-byte array,
        // length 4 and offset 4, 8 - 4 >= 4 passes, and indices 4 to 7 are read.
        if(a.length - length >= aOffset && b.length - length >= bOffset) {
            byte[] result = new byte[length];
            int i;
            for(i = 0; i < length; ++i) {
                result[i] = ((byte)(a[i + aOffset] ^ b[i + bOffset]));
            }

            return result;
        }

        throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }
}
