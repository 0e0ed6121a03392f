package unnamed;

import android.widget.TextView;

/** Sets a hint text; runs on a background executor, so the text is set on the view's thread. */
public final class HintTextSetter implements Runnable {
  private final TextView view;
  private final int text;

  public HintTextSetter(TextView view, int text) {
    this.view = view;
    this.text = text;
  }

  @Override
  public final void run() {
    view.post(() -> view.setText(text));
  }
}
