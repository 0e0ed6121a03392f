package com.google.android.apps.youtube.music.ui.components.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A frame that shows a spinner while its content loads. */
public final class LoadingFrameLayout extends FrameLayout {
  private ProgressBar spinner;

  public LoadingFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void showLoading() {
    if (spinner == null) {
      spinner = new ProgressBar(getContext());
      addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    spinner.setVisibility(VISIBLE);
  }
}
