package unnamed;

/** The music settings of a watch endpoint; bit 1 marks the music config set. */
public final class MusicSupportedConfigs {
  public static final MusicSupportedConfigs DEFAULT_INSTANCE = new MusicSupportedConfigs();
  public int bitField0_;
  public MusicConfig musicConfig_;
}
