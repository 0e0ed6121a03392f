package unnamed;

/** The player's UI settings. */
public interface PlayerUiSettings {}
