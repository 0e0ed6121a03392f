/*
 * A TextView that layouts inflate as a chip; it only passes the context and XML attributes on to
 * TextView.
 */
package com.google.android.apps.youtube.music.ui.components.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A chip of a chip cloud. */
public final class ChipCloudChipView extends TextView {
  public ChipCloudChipView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
