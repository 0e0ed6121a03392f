package unnamed;

public final class MusicVideoTypes {
  private MusicVideoTypes() {}

  /** An audio track shows its square cover art; videos show a 16:9 frame. */
  public static boolean hasSquareThumbnail(MusicVideoType type) {
    return type == MusicVideoType.MUSIC_VIDEO_TYPE_ATV;
  }
}
