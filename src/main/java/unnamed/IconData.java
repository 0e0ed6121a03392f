/*
 * An icon reference that holds only its numeric type, with a shared default instance.
 */
package unnamed;

public final class IconData {
    public static final IconData DEFAULT_INSTANCE = new IconData();

    public int iconType;
}
