package unnamed;

public enum VoiceEvent {
  OPEN
}
