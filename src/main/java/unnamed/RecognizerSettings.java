package unnamed;

/** Audio capture settings: sample rate in Hz and bytes per audio chunk sent. */
public final class RecognizerSettings {
  public final int sampleRate;
  public final int chunkBytes;

  public RecognizerSettings(int sampleRate, int chunkBytes) {
    this.sampleRate = sampleRate;
    this.chunkBytes = chunkBytes;
  }
}
