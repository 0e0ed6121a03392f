/*
 * Hands out a new empty confirm dialog spec for each call.
 */
package unnamed;

public final class ConfirmDialogs {
  private ConfirmDialogs() {}

  public static ConfirmDialogSpec newSpec() {
    return new ConfirmDialogSpec();
  }
}
