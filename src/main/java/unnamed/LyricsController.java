package unnamed;

/** The lyrics tab of the sheet. */
public final class LyricsController {}
