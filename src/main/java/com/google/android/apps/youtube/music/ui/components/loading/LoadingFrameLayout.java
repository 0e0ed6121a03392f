package com.google.android.apps.youtube.music.ui.components.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds a page's content with a loading view and an error view (with retry) over it. */
public final class LoadingFrameLayout extends FrameLayout {
  private View.OnClickListener retryListener;

  public LoadingFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void setOnRetryListener(View.OnClickListener retryListener) {
    this.retryListener = retryListener;
    View retry = findViewById(anddea.yrf.youtube.music.R.id.retry_button);
    if (retry != null) {
      retry.setOnClickListener(retryListener);
    }
  }
}
