package core;

public final class SwitchCallback {
    private final int value;

    public SwitchCallback(int value) {
        this.value = value;
    }
}
