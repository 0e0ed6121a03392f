package unnamed;

/** What the player plays: the song's audio or its music video. */
public enum PlaybackFormat {
  AUDIO,
  VIDEO
}
