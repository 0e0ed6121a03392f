/*
 * Keeps numbers 0 to 6 as they are; any other number, such as 9 or -1, becomes 0.
 */
package unnamed;

public final class InputHintTypes {
  private InputHintTypes() {}

  public static int fromNumber(int number) {
    return number >= 0 && number <= 6 ? number : 0;
  }
}
