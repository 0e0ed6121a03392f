package unnamed;

/** The user's voice settings on this device. */
public final class VoiceSettingsStore {
  public final ProtoDataStore dataStore = new ProtoDataStore(new VoiceSettings());

  public final VoiceSettings get() {
    return (VoiceSettings) dataStore.get();
  }
}
