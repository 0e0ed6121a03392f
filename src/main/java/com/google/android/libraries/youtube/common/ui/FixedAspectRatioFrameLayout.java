/*
 * A frame whose children are measured at the given width and at a height of width divided by
 * aspectRatio.
 */
package com.google.android.libraries.youtube.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose height follows its width by the aspect ratio (width / height). */
public final class FixedAspectRatioFrameLayout extends FrameLayout {
  public float aspectRatio = 1f;

  public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Both sizes are forced EXACTLY, so the parent's height spec is ignored; for example, width
    // 320 at ratio 1.6 gives Math.round(200.0) = 200.
    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(Math.round(width / aspectRatio), MeasureSpec.EXACTLY));
  }
}
