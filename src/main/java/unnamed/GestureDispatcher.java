package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** Hands each touch to its gesture handlers in order, until one takes it. */
public final class GestureDispatcher {
  public final List handlers = new ArrayList();

  public final boolean dispatch(MotionEvent event) {
    for (Object handler : handlers) {
      if (((TapGestureHandler) handler).onTouch(event)) {
        return true;
      }
    }
    return false;
  }
}
