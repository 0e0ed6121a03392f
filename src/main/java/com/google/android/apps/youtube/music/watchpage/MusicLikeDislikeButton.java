/*
 * A LinearLayout that, once inflated, looks up its like and dislike children by id and exposes
 * them as public fields for other code to wire.
 */
package com.google.android.apps.youtube.music.watchpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import anddea.yrf.youtube.music.R;

/** The like and dislike buttons of a track. */
public final class MusicLikeDislikeButton extends LinearLayout {
  public View likeButton;
  public View dislikeButton;

  public MusicLikeDislikeButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // Children exist only after inflation, so the lookups happen here; a field stays null if its
    // id is absent.
    likeButton = findViewById(R.id.like_button);
    dislikeButton = findViewById(R.id.dislike_button);
  }
}
