package com.google.android.apps.youtube.music.offline.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The downloaded mark drawn over a thumbnail. */
public final class OfflineBadgeView extends ImageView {
  public OfflineBadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
