package unnamed;

import android.util.Log;

/** Logs what the user sees and touches, under the screen's root page. */
public final class VisualElementLogger implements LoggingClient, InteractionLogger {
  private VisualElementId root;
  private final String clientStateToken = java.util.UUID.randomUUID().toString();

  public final void setRootElement(VisualElementId root, Object command, Object data) {
    this.root = root;
  }

  public final void attachElement(VisualElement element) {
    log("attached", element);
  }

  public final void logVisibility(VisualElement element, Object data) {
    log("shown", element);
  }

  public final void logGesture(GestureType gesture, VisualElement element, Object data) {
    log(gesture.name(), element);
  }

  public final void logImpression(TrackingData data, Object extra) {
    Log.d("VisualElement", root + ": impression " + data.params.size() + " bytes");
  }

  public final void setTrackingData(TrackingData data) {
    Log.d("VisualElement", root + ": tracking " + data.params.size() + " bytes");
  }

  public final void logShown(VisualElement element) {
    log("shown", element);
  }

  public final void logHidden(VisualElement element, Object data) {
    log("hidden", element);
  }

  /** Stops logging under the screen's page until the next one is set. */
  public final void detach() {
    root = null;
  }

  /** Ties a command that a logged screen sends to that screen's logging. */
  public final String getClientStateToken() {
    return clientStateToken;
  }

  private void log(String what, VisualElement element) {
    Log.d("VisualElement", root + ": " + what + " " + element.id);
  }

  @Override
  public final void logEvent(LoggingEventWrapper event) {
    Log.d("VisualElement", root + ": event");
  }

  @Override
  public final LoggingContext getContext() {
    return root == null ? null : new LoggingContext();
  }

  @Override
  public final void logVisibility(LoggingRecord record) {
    Log.d("VisualElement", root + ": shown item of type " + record.type);
  }

  @Override
  public final void updateMetadata(LoggingRecord record, EventMetadata metadata) {
    record.metadata = metadata;
  }

  @Override
  public final void logGesture(GestureType type, LoggableElement element, EventMetadata metadata) {
    Log.d("VisualElement", root + ": " + type.name() + " item of type " + ((LoggingRecord) element).type);
  }
}
