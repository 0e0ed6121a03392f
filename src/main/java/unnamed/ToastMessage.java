/*
 * Holds one message's text; instances come only from create, since the constructor is private.
 */
package unnamed;

public final class ToastMessage {
  public final CharSequence text;

  private ToastMessage(CharSequence text) {
    this.text = text;
  }

  public static ToastMessage create(CharSequence text) {
    return new ToastMessage(text);
  }
}
