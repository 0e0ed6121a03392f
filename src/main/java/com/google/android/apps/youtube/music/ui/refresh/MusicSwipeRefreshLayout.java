/*
 * A SwipeRefreshLayout with no behavior of its own; it offers both the code-only and the
 * XML-inflation constructor.
 */
package com.google.android.apps.youtube.music.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The pull-to-refresh container of a page's list. */
public final class MusicSwipeRefreshLayout extends SwipeRefreshLayout {
  public MusicSwipeRefreshLayout(Context context) {
    super(context);
  }

  public MusicSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
