/*
 * An MdxMiniPlayerSubtitle that returns a fixed formatted title and a plain subtitle, both given
 * at construction, with nothing computed per call.
 */
package unnamed;

public final class SimpleMdxMiniPlayerSubtitle extends MdxMiniPlayerSubtitle {
  private final FormattedString title;
  private final String subtitle;

  public SimpleMdxMiniPlayerSubtitle(FormattedString title, String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final FormattedString getTitle() {
    return title;
  }

  @Override
  public final String getSubtitle() {
    return subtitle;
  }
}
