package core;

public final class SwitchAction {
    private final int value;

    public SwitchAction(int value) {
        this.value = value;
    }
}
