package unnamed;

/** An icon badge: bit 4 marks the icon, bit 8 the accessibility data. */
public final class IconBadgeRenderer {
    public int bitField0;
    public IconData icon;
    public AccessibilityData accessibility;
}
