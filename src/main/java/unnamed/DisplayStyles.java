package unnamed;

/** The server's value 1..2 as it is, 0 for an unknown one. */
public final class DisplayStyles {
    private DisplayStyles() {}

    public static int normalize(int value) {
        return value >= 1 && value <= 2 ? value : 0;
    }
}
