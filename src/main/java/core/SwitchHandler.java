package core;

public final class SwitchHandler {
    private final int value;

    public SwitchHandler(int value) {
        this.value = value;
    }
}
