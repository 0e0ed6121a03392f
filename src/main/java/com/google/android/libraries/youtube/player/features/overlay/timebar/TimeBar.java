/*
 * A bar that draws the progress from a TimeBarState (position, maximum, colors, enabled flag) and
 * turns touches into seeks. A touch maps its x to a position and reports stage 1 on down, 2 on
 * move and 3 on release to the listener. While scrubbing, drawing uses the scrub position instead
 * of the state's; release leaves scrubbing set, so the bar keeps that position until endScrub.
 */
package com.google.android.libraries.youtube.player.features.overlay.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.TimeBarListener;
import unnamed.TimeBarState;

/** A track's progress bar that the user can scrub to seek. */
public class TimeBar extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private TimeBarListener listener;
  private TimeBarState state;
  private boolean scrubbing;
  private long scrubPositionMs;

  public TimeBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setListener(TimeBarListener listener) {
    this.listener = listener;
  }

  public void setState(TimeBarState state) {
    this.state = state;
    invalidate();
  }

  /** The seek is done: the bar shows the player's position again. */
  public void endScrub() {
    scrubbing = false;
    invalidate();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false without a state, while disabled or with no listener lets the touch go to
    // other views.
    if (state == null || !state.enabled || listener == null) {
      return false;
    }
    // Math.max(1, width) avoids dividing by zero before layout; for example, width 400, x 100 and
    // a maximum of 200000 ms give 0.25 and 50000 ms, and x -20 gives 0.
    float fraction = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
    scrubPositionMs = (long) (fraction * state.maxPositionMs);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        scrubbing = true;
        listener.seekToPosition(1, scrubPositionMs);
        break;
      case MotionEvent.ACTION_MOVE:
        listener.seekToPosition(2, scrubPositionMs);
        break;
      case MotionEvent.ACTION_UP:
        listener.seekToPosition(3, scrubPositionMs);
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancel ends the scrub without reporting any seek.
        endScrub();
        return true;
      default:
        return true;
    }
    invalidate();
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (state == null) {
      return;
    }
    float top = getHeight() / 2f - 2f;
    float bottom = getHeight() / 2f + 2f;
    long position = scrubbing ? scrubPositionMs : state.positionMs;
    // With a maximum of zero or less nothing counts as played, and a position past the maximum
    // fills the width; 30000 of 120000 ms on width 400 gives 100.
    float played = state.maxPositionMs <= 0 ? 0f : getWidth() * Math.min(1f, (float) position / state.maxPositionMs);
    // The 4 px track is drawn empty from the played point to the end, then played from the start;
    // the thumb uses the played color, with radius 12 while scrubbing and 8 otherwise.
    paint.setColor(state.emptyColor);
    canvas.drawRect(played, top, getWidth(), bottom, paint);
    paint.setColor(state.playedColor);
    canvas.drawRect(0, top, played, bottom, paint);
    canvas.drawCircle(played, getHeight() / 2f, scrubbing ? 12f : 8f, paint);
  }
}
