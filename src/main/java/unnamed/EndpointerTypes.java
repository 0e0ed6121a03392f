package unnamed;

/** 1 ends the utterance at a pause, 2 keeps listening until stopped; others read as 0. */
public final class EndpointerTypes {
  private EndpointerTypes() {}

  public static int fromNumber(int number) {
    return number >= 0 && number <= 2 ? number : 0;
  }
}
