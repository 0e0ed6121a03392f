package com.google.android.libraries.youtube.rendering.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A vertical list layout manager that pages start at the top. */
public final class ScrollToTopLinearLayoutManager extends LinearLayoutManager {
  public ScrollToTopLinearLayoutManager(Context context) {
    super(context);
  }
}
