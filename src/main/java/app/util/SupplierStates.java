package app.util;

public final class SupplierStates {
    public static final SupplierState current = new SupplierState();
}
