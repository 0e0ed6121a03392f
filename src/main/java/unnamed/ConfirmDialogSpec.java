package unnamed;

import android.content.DialogInterface;

/** A confirmation dialog to show: title, message, a confirm and a cancel button. */
public final class ConfirmDialogSpec {
  public String title;
  public FormattedString message;
  public ButtonRenderer confirmButton;
  public ButtonRenderer cancelButton;
  public DialogInterface.OnClickListener listener;

  public final ConfirmDialogSpec build() {
    return this;
  }
}
