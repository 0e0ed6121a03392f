package unnamed;

/** Panel types: 1 default, 2 microphone, 3 typed Ask, 4 sound search; others read as 0. */
public final class VoicePanelModes {
  private VoicePanelModes() {}

  public static int fromNumber(int number) {
    return number >= 0 && number <= 4 ? number : 0;
  }
}
