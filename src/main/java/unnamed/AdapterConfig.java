package unnamed;

/** How a list adapter lays out rows; the defaults give one plain column. */
public final class AdapterConfig {}
