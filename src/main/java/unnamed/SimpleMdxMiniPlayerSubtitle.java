package unnamed;

public final class SimpleMdxMiniPlayerSubtitle extends MdxMiniPlayerSubtitle {
  private final FormattedText title;
  private final String subtitle;

  public SimpleMdxMiniPlayerSubtitle(FormattedText title, String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final FormattedText getTitle() {
    return title;
  }

  @Override
  public final String getSubtitle() {
    return subtitle;
  }
}
