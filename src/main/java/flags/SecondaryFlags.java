/*
 * Mirrors PrimaryFlags for flags.secondary; Boolean.getBoolean gives true only for the text true,
 * ignoring letter case.
 */
package flags;

public final class SecondaryFlags {
    public static final SecondaryFlags INSTANCE = new SecondaryFlags();

    public SecondaryFlags get() {
        return this;
    }

    /** The flag's current value: the system property flags.secondary, false when unset. */
    public boolean secondaryValue() {
        return Boolean.getBoolean("flags.secondary");
    }
}
