/*
 * Supplies a value from the secondary flag set, triggers objects passed to it, and builds
 * three-entry lists for a raw header. The list holds the raw bytes, a 48 kHz sample count
 * converted to nanoseconds, and a fixed 80,000,000 value. Each long is encoded as 8 bytes in
 * native byte order.
 */
package app.util;

import com.evredor.latakonlatifan.aktarminlazim.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import core.ObjectConsumer;
import core.SwitchCallback;
import core.SwitchHandler;
import core.Triggerable;

import flags.SecondaryFlags;

public class AudioHeader implements ValueSupplier, ObjectConsumer {
    public static final AudioHeader instance = new AudioHeader();
    public static final SwitchCallback emptyHolder = new SwitchCallback(0);
    public static final AudioHeader defaultInstance = new AudioHeader();
    public static final SwitchHandler bufferHolder = new SwitchHandler(2);
    public static final int[] coordinatorAttrs = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] layoutParamsAttrs = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    @Override
    public Object supply() {
        return SecondaryFlags.INSTANCE.get().secondaryValue();
    }

    /**
     * The target must implement Triggerable, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object target) {
        ((Triggerable)target).trigger();
    }

    /**
     * raw must hold at least 12 bytes, or reading index 11 throws ArrayIndexOutOfBoundsException.
     */
    public static List buildWavHeader(byte[] raw) {
        // Reads bytes 10 and 11 as an unsigned little-endian 16-bit count: 0x38 at 10 and 0x01 at
        // 11 give 0x0138 = 312.
        int preSkip = (raw[11]&0xFF)<<8 | (raw[10]&0xFF);

        List out = new ArrayList(3);

        out.add(raw);
        // Multiplying before dividing keeps precision: 312 * 1,000,000,000 / 48,000 = 6,500,000.
        out.add(longToBytes((1000L*1000L*1000L * preSkip) / 48000L));
        out.add(longToBytes(80 * 1000L * 1000L));

        return out;

    }

    public static byte[] longToBytes(long x) {
        // Native order makes the byte layout depend on the running platform, not a fixed
        // endianness.
        ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        buffer.putLong(x);
        return buffer.array();
    }

    public void setEnabled(boolean enabled) {
    }

    public void setPaused(boolean paused) {
    }
}
