package unnamed;

/** 1 speech, 2 sound (music) recognition; others read as 0. */
public final class RecognizerTypes {
  private RecognizerTypes() {}

  public static int fromNumber(int number) {
    return number >= 0 && number <= 2 ? number : 0;
  }
}
