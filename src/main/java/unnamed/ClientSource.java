package unnamed;

/** Where the page's requests come from. */
public final class ClientSource {}
