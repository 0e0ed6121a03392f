package unnamed;

import android.view.MotionEvent;

public interface TouchCallback {
  void handleTouch(MotionEvent event);
}
