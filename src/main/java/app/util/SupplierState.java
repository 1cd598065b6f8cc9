package app.util;

public final class SupplierState {
}
