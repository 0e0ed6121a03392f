package unnamed;

/** What a screen reader says for an element. */
public final class AccessibilityData {
    public static final AccessibilityData DEFAULT_INSTANCE = new AccessibilityData("");
    public static final AccessibilityData defaultInstance = DEFAULT_INSTANCE;

    public final String label;

    public AccessibilityData(String label) {
        this.label = label;
    }
}
