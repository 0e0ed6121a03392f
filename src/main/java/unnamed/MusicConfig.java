/*
 * Message holding a music video type number, with a shared default instance.
 */
package unnamed;

public final class MusicConfig {
  public static final MusicConfig DEFAULT_INSTANCE = new MusicConfig();
  public int musicVideoType_;
}
