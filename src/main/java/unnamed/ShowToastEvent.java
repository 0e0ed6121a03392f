/*
 * Event carrying the toast to show; instances come only from of.
 */
package unnamed;

public final class ShowToastEvent {
  public final ToastRenderer toast;

  private ShowToastEvent(ToastRenderer toast) {
    this.toast = toast;
  }

  public static ShowToastEvent of(ToastRenderer toast) {
    return new ShowToastEvent(toast);
  }
}
