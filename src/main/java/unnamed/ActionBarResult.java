package unnamed;

/** The action bar service's answer: the video whose labels it now shows. */
public final class ActionBarResult extends ProtoMessage {
  public static final ActionBarResult defaultInstance = new ActionBarResult(null);
  public final String videoId;

  public ActionBarResult(String videoId) {
    this.videoId = videoId;
  }

  @Override
  public final ProtoBuilder createBuilder() {
    return new ProtoBuilder(this);
  }
}
