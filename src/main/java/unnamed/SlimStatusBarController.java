package unnamed;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.libraries.youtube.rendering.ui.slimstatusbar.SlimStatusBar;

/**
 * A slim bar at the top of the screen that tells of states such as being offline. Its
 * SlimStatusBarCallback adds and removes it as the states come in.
 */
public final class SlimStatusBarController {
  public final Context context;
  public final ViewGroup container;
  public final ExperimentFlags experiments;
  public final VisualElementLogger loggingSink;
  public final LazyProvider settingsSupplier;
  public final int barColor;
  public boolean isFullscreen;
  public int currentMode;
  public boolean barVisible;
  public LayoutTransition layoutTransition;
  public SlimStatusBar statusBar;
  public TextView barText;

  public SlimStatusBarController(Context context, ViewGroup container, ExperimentFlags experiments,
      VisualElementLogger loggingSink, LazyProvider settingsSupplier, ValueStream states) {
    this.context = context;
    this.container = container;
    this.experiments = experiments;
    this.loggingSink = loggingSink;
    this.settingsSupplier = settingsSupplier;
    this.barColor = context.getColor(anddea.yrf.youtube.music.R.color.slim_status_bar_color);
    SlimStatusBarCallback callback = new SlimStatusBarCallback(this);
    states.subscribe(callback::accept);
  }

  public final boolean isStatusBarShowing() {
    return statusBar != null && container.indexOfChild(statusBar) >= 0;
  }

  public final void resetOverlay() {
    if (barText != null) {
      barText.setText(null);
    }
  }

  /** Writes the current mode's words into the bar. */
  public final void updateStatusBar() {
    if (barText != null && currentMode != 0) {
      barText.setText(currentMode == 2
          ? anddea.yrf.youtube.music.R.string.slim_status_offline
          : anddea.yrf.youtube.music.R.string.slim_status_connecting);
    }
  }

  /** Slides the bar up out of sight. */
  public static Animator createAnimator(SlimStatusBar bar) {
    return ObjectAnimator.ofFloat(bar, "translationY", 0f, -bar.getHeight());
  }
}
