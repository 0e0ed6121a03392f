package unnamed;

/** Logs the user's interactions with a page. */
public interface InteractionLogger {
  void logShown(VisualElement element);

  void logGesture(GestureType gesture, VisualElement element, Object data);
}
