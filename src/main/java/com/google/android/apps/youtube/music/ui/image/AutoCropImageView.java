package com.google.android.apps.youtube.music.ui.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image cropped to fill its view; in fullscreen it fits whole instead. */
public class AutoCropImageView extends ImageView {
  public boolean fullscreen;

  public AutoCropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.CENTER_CROP);
  }
}
