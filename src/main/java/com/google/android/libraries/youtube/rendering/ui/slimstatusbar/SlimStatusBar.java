package com.google.android.libraries.youtube.rendering.ui.slimstatusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A thin bar at the top of the screen with one line of status text. */
public final class SlimStatusBar extends FrameLayout {
  public TextView textView;

  public SlimStatusBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    textView = findViewById(anddea.yrf.youtube.music.R.id.slim_status_bar_text);
  }
}
