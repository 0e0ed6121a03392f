package unnamed;

public final class VisualElement {
  public final VisualElementId id;

  public VisualElement(VisualElementId id) {
    this.id = id;
  }
}
