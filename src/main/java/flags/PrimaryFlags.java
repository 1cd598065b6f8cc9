/*
 * One shared instance whose get returns itself; each primaryValue call rereads the property, so
 * later changes apply at once.
 */
package flags;

public final class PrimaryFlags {
    public static final PrimaryFlags INSTANCE = new PrimaryFlags();

    public PrimaryFlags get() {
        return this;
    }

    /** The flag's current value: the system property flags.primary, false when unset. */
    public boolean primaryValue() {
        return Boolean.getBoolean("flags.primary");
    }
}
