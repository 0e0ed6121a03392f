/*
 * A repeating animator runs a phase from 0 to 1; each update stores the phase and redraws, and
 * onDraw turns it into three sine-driven bar heights a third of a cycle apart. setAnimating,
 * attaching and visibility changes all go through update, which runs the animator only while the
 * flag is set and the view is shown.
 */
package com.google.android.apps.youtube.music.player.indicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three rounded bars that rise and fall while the row's track plays, still otherwise. They move
 * only while the view is shown.
 */
public final class RoundedPlayingIndicatorView extends View {
  private static final long CYCLE_MS = 900;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
  private float phase;
  private boolean animating;

  public RoundedPlayingIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(0xFFFFFFFF);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(a -> {
      phase = (Float) a.getAnimatedValue();
      invalidate();
    });
  }

  /** The speed divides the bars' cycle time; 1 is the normal pace. */
  public final void setAnimating(boolean animating, float speed) {
    this.animating = animating;
    // Speeds of zero or less count as 1; for example, speed 2 gives 450 ms per cycle and speed 0
    // gives 900 ms.
    animator.setDuration((long) (CYCLE_MS / (speed > 0 ? speed : 1f)));
    update(isShown());
  }

  /** Whether the bars move now. */
  public final boolean isAnimating() {
    // Reads the animator, not the flag, so this is false while the flag is set but the view is
    // hidden.
    return animator.isStarted();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    update(isShown());
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    update(isShown());
  }

  private void update(boolean shown) {
    if (!animating || !shown) {
      animator.cancel();
    } else if (!animator.isStarted()) {
      animator.start();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The width is cut into five slots: the bars take slots 0, 2 and 4, with gaps in slots 1 and
    // 3.
    float barWidth = getWidth() / 5f;
    for (int i = 0; i < 3; i++) {
      double wave = Math.sin(2 * Math.PI * (phase + i / 3.0));
      // A wave of -1 gives 0.35 of the view height and a wave of 1 gives 0.95; each bar is drawn
      // up from the bottom edge, with corner radius half its width.
      float height = getHeight() * (0.35f + 0.3f * (float) (wave + 1));
      float left = barWidth * (2 * i);
      canvas.drawRoundRect(left, getHeight() - Math.min(height, getHeight()), left + barWidth, getHeight(),
          barWidth / 2, barWidth / 2, paint);
    }
  }
}
