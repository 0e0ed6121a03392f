/*
 * Reports a tap by recording the down event's position and time. An up event within the touch slop
 * of that position on both axes, and no later than the long-press timeout after the down, is
 * passed to the touch callback.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** Tells a tap (a short touch that does not move) to its touch callback. */
public final class TapGestureHandler {
  public GestureCallback gestureCallback;
  public TouchCallback touchCallback;
  /**
   * Read once at construction, already scaled for the screen density.
   */
  private final int touchSlop;
  private float downX;
  private float downY;
  private long downTime;

  public TapGestureHandler(ViewConfiguration configuration) {
    touchSlop = configuration.getScaledTouchSlop();
  }

  public final boolean onTouch(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
      downTime = event.getEventTime();
      return true;
    }
    // For example, with a slop of 8 px and a down at (100, 100), an up at (105, 92) is a tap, but
    // an up at (110, 100) is not; a slow up past the long-press timeout is never a tap.
    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) <= touchSlop
        && Math.abs(event.getY() - downY) <= touchSlop
        && event.getEventTime() - downTime <= ViewConfiguration.getLongPressTimeout()) {
      touchCallback.handleTouch(event);
      return true;
    }
    // Moves, cancels and ups that fail the test are not consumed.
    return false;
  }
}
