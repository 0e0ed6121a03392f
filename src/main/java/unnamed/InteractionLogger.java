package unnamed;

/** Logs the user's interactions with a page. */
public interface InteractionLogger {
  /** Logs under no page, as before a row gets its context's logger. */
  InteractionLogger NOOP = new VisualElementLogger();

  /** The tracking params that the next interactions are logged with. */
  void setTrackingData(TrackingData data);

  void logShown(VisualElement element);

  void logGesture(GestureType gesture, VisualElement element, Object data);
}
