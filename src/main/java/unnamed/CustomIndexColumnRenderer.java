package unnamed;

/** The text a row shows in its own index column, e.g. a chart position. */
public final class CustomIndexColumnRenderer {
    public FormattedString text;
}
