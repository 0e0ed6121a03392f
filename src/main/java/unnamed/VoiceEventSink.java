package unnamed;

/** Posts voice events on the activity's event bus. */
public final class VoiceEventSink {
  private final EventDispatcher bus;

  public VoiceEventSink(EventDispatcher bus) {
    this.bus = bus;
  }

  public final void post(VoiceEvent event) {
    bus.post(event);
  }
}
