package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class ViewUtils {
  private ViewUtils() {}

  public static void setTextOrHide(TextView view, CharSequence text) {
    view.setText(text);
    setVisible(view, !TextUtils.isEmpty(text));
  }

  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
