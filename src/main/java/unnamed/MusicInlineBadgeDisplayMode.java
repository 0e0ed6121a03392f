/*
 * forNumber maps a wire number to the constant at that ordinal: for example, 2 gives
 * PLAYBACK_QUEUE, and 3 or -1 gives null.
 */
package unnamed;

/** Where an inline badge shows. */
public enum MusicInlineBadgeDisplayMode {
  MUSIC_INLINE_BADGE_DISPLAY_MODE_UNKNOWN,
  MUSIC_INLINE_BADGE_DISPLAY_MODE_DEFAULT,
  MUSIC_INLINE_BADGE_DISPLAY_MODE_PLAYBACK_QUEUE;

  public static MusicInlineBadgeDisplayMode forNumber(int number) {
    return number >= 0 && number < values().length ? values()[number] : null;
  }
}
