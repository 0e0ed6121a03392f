package unnamed;

/** The server's value 1..3 as it is, 0 for an unknown one. */
public final class ButtonsStyles {
    private ButtonsStyles() {}

    public static int normalize(int value) {
        return value >= 1 && value <= 3 ? value : 0;
    }
}
