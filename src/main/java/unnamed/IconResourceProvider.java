package unnamed;

/** Gives the drawable of an icon type, 0 when there is none. */
public interface IconResourceProvider {
    int getIconResource(IconType type);
}
