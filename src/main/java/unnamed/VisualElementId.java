package unnamed;

/** Names a page or an element of the screen for interaction logging. */
public final class VisualElementId {
  public final String kind;
  public final int id;

  private VisualElementId(String kind, int id) {
    this.kind = kind;
    this.id = id;
  }

  public static VisualElementId element(int id) {
    return new VisualElementId("element", id);
  }

  public static VisualElementId page(int id) {
    return new VisualElementId("page", id);
  }

  @Override
  public final String toString() {
    return kind + " " + id;
  }
}
