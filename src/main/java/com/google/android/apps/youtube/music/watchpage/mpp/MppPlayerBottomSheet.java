package com.google.android.apps.youtube.music.watchpage.mpp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player's bottom sheet with the up next, lyrics and related tabs. */
public final class MppPlayerBottomSheet extends FrameLayout {
  public MppPlayerBottomSheet(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
