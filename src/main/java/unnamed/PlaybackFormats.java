/*
 * True only for the music-video format; null gives false.
 */
package unnamed;

public final class PlaybackFormats {
  private PlaybackFormats() {}

  public static boolean isVideo(PlaybackFormat format) {
    return format == PlaybackFormat.VIDEO;
  }
}
