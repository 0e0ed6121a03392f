/*
 * Wraps content with a retry listener and a lazily made spinner. The listener is stored and
 * attached to the retry_button child when that child exists, and showLoading adds a centered
 * spinner the first time it is called and shows it.
 */
package com.google.android.apps.youtube.music.ui.components.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Holds content with a loading view (a spinner) and an error view (with retry) over it. */
public final class LoadingFrameLayout extends FrameLayout {
  private View.OnClickListener retryListener;
  private ProgressBar spinner;

  public LoadingFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void setOnRetryListener(View.OnClickListener retryListener) {
    this.retryListener = retryListener;
    View retry = findViewById(anddea.yrf.youtube.music.R.id.retry_button);
    // Without a retry button in the layout, the listener is only kept in the field.
    if (retry != null) {
      retry.setOnClickListener(retryListener);
    }
  }

  public final void showLoading() {
    // The spinner is created once and reused; later calls only make it visible again.
    if (spinner == null) {
      spinner = new ProgressBar(getContext());
      addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    spinner.setVisibility(VISIBLE);
  }
}
