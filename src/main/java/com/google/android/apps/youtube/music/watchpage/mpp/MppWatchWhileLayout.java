package com.google.android.apps.youtube.music.watchpage.mpp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import anddea.yrf.youtube.music.R;

import unnamed.PlayerLayoutType;
import unnamed.PlayerModeHolder;
import unnamed.ValueStream;
import unnamed.WatchWhileDragHelper;

/**
 * Holds the player page over the app's pages: dismissed, as the mini player, maximized, or with
 * the bottom sheet opened. A tap on the mini player maximizes it, a tap on the sheet opens it.
 */
public final class MppWatchWhileLayout extends FrameLayout implements PlayerModeHolder {
  public boolean compactMode;
  public final WatchWhileDragHelper dragHelper = new WatchWhileDragHelper();
  public final ValueStream modes = new ValueStream(PlayerLayoutType.DISMISSED);
  private PlayerLayoutType mode = PlayerLayoutType.DISMISSED;
  private int sheetHeight;

  public MppWatchWhileLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    findViewById(R.id.mini_player).setOnClickListener(v -> setMode(PlayerLayoutType.MAXIMIZED_NOW_PLAYING));
    findViewById(R.id.mpp_player_bottom_sheet).setOnClickListener(v -> setMode(
        mode == PlayerLayoutType.UP_NEXT_EXPANDED ? PlayerLayoutType.MAXIMIZED_NOW_PLAYING : PlayerLayoutType.UP_NEXT_EXPANDED));
    dragHelper.layoutDirty = true;
    updateLayout();
  }

  @Override
  public final PlayerLayoutType getMode() {
    return mode;
  }

  public final void setMode(PlayerLayoutType newMode) {
    mode = newMode;
    dragHelper.layoutDirty = true;
    updateLayout();
    modes.publish(newMode);
  }

  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    View sheet = findViewById(R.id.mpp_player_bottom_sheet);
    sheet.setTranslationY(mode == PlayerLayoutType.UP_NEXT_EXPANDED ? -sheet.getTop() : 0);
  }

  /** Shows the mini player or the full page for the mode, once something changed. */
  public final void updateLayout() {
    if (!dragHelper.layoutDirty) {
      return;
    }
    dragHelper.layoutDirty = false;
    setVisibility(mode == PlayerLayoutType.DISMISSED ? GONE : VISIBLE);
    boolean minimized = mode == PlayerLayoutType.MINIMIZED;
    findViewById(R.id.mini_player).setVisibility(minimized ? VISIBLE : GONE);
    findViewById(R.id.player_full).setVisibility(minimized ? GONE : VISIBLE);
    findViewById(R.id.mini_player_subtitle).setVisibility(compactMode ? GONE : VISIBLE);
    // The opened sheet is as high as the page, and onLayout moves it up over the page for its tab.
    View sheet = findViewById(R.id.mpp_player_bottom_sheet);
    if (sheetHeight == 0) {
      sheetHeight = sheet.getLayoutParams().height;
    }
    sheet.getLayoutParams().height = mode != PlayerLayoutType.UP_NEXT_EXPANDED ? sheetHeight
        : getHeight() > 0 ? getHeight() : LayoutParams.MATCH_PARENT;
    sheet.requestLayout();
    View queue = findViewById(R.id.queue_list);
    if (queue != null) {
      queue.setVisibility(mode == PlayerLayoutType.UP_NEXT_EXPANDED ? VISIBLE : GONE);
    }
  }
}
