package com.google.android.libraries.quantum.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The round action button that floats over a page. */
public final class FloatingActionButton extends TextView {
  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
