package unnamed;

import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Passes taps on links in the text to them; other taps go on to the view. */
public final class LinkTouchListener implements View.OnTouchListener {
  private final Context context;

  public LinkTouchListener(Context context) {
    this.context = context;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    TextView text = (TextView) view;
    return text.getText() instanceof Spanned
        && LinkMovementMethod.getInstance().onTouchEvent(text, (android.text.Spannable) text.getText(), event);
  }
}
