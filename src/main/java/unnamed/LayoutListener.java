package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.libraries.youtube.common.ui.YouTubeTextView;

/** Restarts the marquee of a title once it is laid out again. */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final MusicPlayerPageController controller;
  private final YouTubeTextView view;

  public LayoutListener(MusicPlayerPageController controller, YouTubeTextView view) {
    this.controller = controller;
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    view.setSelected(view == controller.titleText);
  }
}
