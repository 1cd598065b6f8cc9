/*
 * Robolectric tests fix the expected behaviour of ByteUtils, AudioHeader and PackageNameResolver,
 * from byte arithmetic and bounds checks to tracing, resources and styled attributes, which the
 * runner supplies off-device. The only state the tests share is the flag system properties, which
 * suppliesCurrentFlagValues sets and then clears.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.evredor.latakonlatifan.aktarminlazim.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

import core.Invocable;
import core.Splitter;
import core.Triggerable;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void xorChecksLengthsAndBoundsFirst() {
        // Element by element: 1 xor 2 is 3 and 2 xor 2 is 0.
        assertArrayEquals(new byte[] {3, 0}, ByteUtils.xor(new byte[] {1, 2}, new byte[] {2, 2}));
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.xor(new byte[1], new byte[2]));

        byte[] a = {0, 0, 0, 0, 0, 0, 1, 2, 3, 4};
        byte[] b = {0, 0, 0, 0, 4, 3, 2, 1};
        // Four bytes from a at offset 6 (1, 2, 3, 4) meet four from b at offset 4 (4, 3, 2, 1):
        // 1^4=5, 2^3=1, 3^2=1, 4^1=5.
        assertArrayEquals(new byte[] {5, 1, 1, 5}, ByteUtils.xorRange(a, 6, b, 4, 4));
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.xorRange(a, 7, b, 4, 4));

        ByteBuffer dst = ByteBuffer.allocate(3);
        ByteBuffer x = ByteBuffer.wrap(new byte[] {1, 2, 3});
        ByteBuffer y = ByteBuffer.wrap(new byte[] {1, 1});
        // y holds only 2 bytes, fewer than the 3 asked for.
        assertThrows(IllegalArgumentException.class, () -> ByteUtils.xorBuffers(dst, x, y, 3));
        // All three positions still being 0 proves that the refused call checked every bound
        // before reading or writing any buffer.
        assertEquals(0, dst.position() + x.position() + y.position());
        ByteUtils.xorBuffers(dst, x, y, 2);
        // dst gets 1^1=0 and 2^1=3, its third byte stays 0, and the source advances by the 2 bytes
        // used.
        assertArrayEquals(new byte[] {0, 3, 0}, dst.array());
        assertEquals(2, x.position());
    }

    @Test
    public void concatAndConstantTimeEquals() throws Exception {
        assertArrayEquals(new byte[] {1, 2, 3}, ByteUtils.concat(new byte[] {1}, new byte[0], new byte[] {2, 3}));
        // 128 chunks of 2^24 bytes add up to 2^31, one past Integer.MAX_VALUE.
        byte[][] chunks = new byte[128][];
        // Every slot holds the same 16 MiB array, so the test allocates it once rather than 2 GiB.
        Arrays.fill(chunks, new byte[1 << 24]);
        // concat must report the int overflow of the total length as GeneralSecurityException.
        assertThrows(GeneralSecurityException.class, () -> ByteUtils.concat(chunks));

        assertTrue(ByteUtils.constantTimeEquals(new byte[] {1, 2}, new byte[] {1, 2}));
        assertFalse(ByteUtils.constantTimeEquals(new byte[] {1, 2}, new byte[] {1, 3}));
        assertFalse(ByteUtils.constantTimeEquals(new byte[] {1}, new byte[] {1, 2}));
    }

    private static long nativeLong(Object bytes) {
        return ByteBuffer.wrap((byte[]) bytes).order(ByteOrder.nativeOrder()).getLong();
    }

    @Test
    public void wavHeaderHoldsRawPreSkipAndSeekPreRoll() {
        byte[] raw = new byte[12];
        raw[10] = (byte) 0x80;
        raw[11] = (byte) 0xBB;
        // The result is expected to hold the given array itself, compared by identity, followed by
        // two 8-byte arrays read with nativeLong.
        List header = AudioHeader.buildWavHeader(raw);
        assertEquals(3, header.size());
        assertSame(raw, header.get(0));
        assertEquals(1000000000L, nativeLong(header.get(1)));
        assertEquals(80000000L, nativeLong(header.get(2)));
    }

    @Test
    public void appendIdentityNamesObjectsAnonymousClassesAndNull() {
        Object plain = new Object();
        Object anonymous = new Object() { };
        StringBuilder builder = new StringBuilder();
        ByteUtils.appendIdentity(plain, builder);
        ByteUtils.appendIdentity(anonymous, builder.append(' '));
        ByteUtils.appendIdentity(null, builder.append(' '));
        // The expected form is the class name without its package (the anonymous class shows as
        // UtilTest$1), an opening brace and the identity hash in hex, with no closing brace; null
        // appends the word null.
        assertEquals("Object{" + Integer.toHexString(System.identityHashCode(plain))
                + " UtilTest$1{" + Integer.toHexString(System.identityHashCode(anonymous)) + " null", builder.toString());
    }

    @Test
    public void traceSectionOpensAndCloses() {
        ByteUtils.beginTrace("section");
        // ShadowTrace keeps open sections as a stack and closed ones in a list, so these checks
        // show that beginTrace pushes the name and endTrace pops and records it.
        assertEquals("section", ShadowTrace.getCurrentSections().peek());
        ByteUtils.endTrace();
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("section"));
    }

    @Test
    public void splitsKeepingEmptyPieces() {
        List<Object> pieces = new ArrayList<>();
        // The trailing comma must still yield a final empty piece, giving four pieces for three
        // separators.
        Iterator iterator = ByteUtils.instance.iterator(new Splitter(','), "a,,b,");
        iterator.forEachRemaining(pieces::add);
        assertEquals(Arrays.asList("a", "", "b", ""), pieces);
    }

    @Test
    public void suppliesCurrentFlagValues() {
        assertEquals(false, ByteUtils.instance.supply());
        assertEquals(false, AudioHeader.instance.supply());
        System.setProperty("flags.primary", "true");
        System.setProperty("flags.secondary", "true");
        // The properties are cleared in finally, so a failed assertion cannot leave the flags true
        // for later tests in the same JVM.
        try {
            assertEquals(true, ByteUtils.instance.supply());
            assertEquals(true, AudioHeader.instance.supply());
        } finally {
            System.clearProperty("flags.primary");
            System.clearProperty("flags.secondary");
        }
    }

    @Test
    public void consumersInvokeAndTrigger() {
        // An array is used because lambdas may only capture effectively final locals, though they
        // may change array elements.
        int[] calls = new int[2];
        ByteUtils.instance.accept((Invocable) () -> calls[0]++);
        AudioHeader.instance.accept((Triggerable) () -> calls[1]++);
        assertArrayEquals(new int[] {1, 1}, calls);
    }

    @Test
    public void reportedMessageReachesSinkOnDefaultDispatcher() throws Exception {
        CompletableFuture<String> received = new CompletableFuture<>();
        // The sink records its thread's name, so the result proves delivery ran on a
        // Dispatchers.DEFAULT thread; get waits up to 5 seconds because delivery is asynchronous.
        ByteUtils.reportMessage(message -> received.complete(Thread.currentThread().getName() + ": " + message), "hello");
        assertEquals("Dispatchers.DEFAULT: hello", received.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void resolvesResourcePackageElseContextPackage() {
        Context app = RuntimeEnvironment.getApplication();
        Resources[] resources = {app.getResources()};
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources[0];
            }

            @Override
            public String getPackageName() {
                return "other.pkg";
            }
        };
        // While the app's resources are in place, the name must come from them, not from
        // getPackageName.
        assertEquals("com.evredor.latakonlatifan.aktarminlazim", PackageNameResolver.resolvePackageName(context));
        // System resources hold no app resources, so resolution must fall back to the context's
        // package name.
        resources[0] = Resources.getSystem();
        assertEquals("other.pkg", PackageNameResolver.resolvePackageName(context));
    }

    @Test
    public void styleableArraysReadLayoutValuesAtTheirIndexes() {
        Context app = RuntimeEnvironment.getApplication();
        AttributeSet recycler = Robolectric.buildAttributeSet().addAttribute(R.attr.spanCount, "3").build();
        // Each array must hold the attribute at the checked index: spanCount at 10 here,
        // statusBarBackground at 1 and layout_keyline at 6 below, so values set in an AttributeSet
        // read back there.
        assertEquals(3, app.obtainStyledAttributes(recycler, ByteUtils.recyclerViewAttrs).getInt(10, -1));
        AttributeSet coordinator = Robolectric.buildAttributeSet().addAttribute(R.attr.statusBarBackground, "#FF0000").build();
        assertEquals(0xFFFF0000, app.obtainStyledAttributes(coordinator, AudioHeader.coordinatorAttrs).getColor(1, 0));
        AttributeSet params = Robolectric.buildAttributeSet().addAttribute(R.attr.layout_keyline, "2").build();
        assertEquals(2, app.obtainStyledAttributes(params, AudioHeader.layoutParamsAttrs).getInt(6, -1));
    }
}
