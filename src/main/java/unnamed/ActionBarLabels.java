/*
 * Carries one video's action bar strings as a message that ActionBarService reads from a blocks
 * call.
 */
package unnamed;

/** The action bar's localized labels for one video. */
public final class ActionBarLabels extends ProtoMessage {
  public static final ActionBarLabels defaultInstance = new ActionBarLabels();
  public int fieldBits;
  /**
   * Every string starts empty, so a reader gets "" and never null for a field nobody set.
   */
  public String videoId = "";
  public String likesCountText = "";
  public String likeAccessibilityText = "";
  public String dislikeAccessibilityText = "";
  public String saveLabel = "";
  public String saveToPlaylistLabel = "";
  public String shareLabel = "";
  public String shareDescription = "";
  public String lyricsLabel = "";
  public String lyricsDescription = "";

  /**
   * Returns an ActionBarLabelsBuilder seeded with this instance.
   */
  @Override
  public final ProtoBuilder createBuilder() {
    return new ActionBarLabelsBuilder(this);
  }
}
