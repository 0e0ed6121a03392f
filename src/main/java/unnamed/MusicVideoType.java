package unnamed;

/** What a video is: a song's audio track with its art (ATV), a music video, or another upload. */
public enum MusicVideoType {
  MUSIC_VIDEO_TYPE_UNKNOWN,
  MUSIC_VIDEO_TYPE_ATV,
  MUSIC_VIDEO_TYPE_OMV,
  MUSIC_VIDEO_TYPE_UGC;

  public static MusicVideoType forNumber(int number) {
    return number >= 0 && number < values().length ? values()[number] : null;
  }
}
