package unnamed;

import anddea.yrf.youtube.music.R;

import android.animation.LayoutTransition;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.libraries.youtube.rendering.ui.slimstatusbar.SlimStatusBar;

/**
 * Maps each status bar state to a slim status bar mode and adds or removes the bar when the mode
 * changes.
 */
public final class SlimStatusBarCallback implements ObjectConsumer {
    public final SlimStatusBarController presenter;

    public SlimStatusBarCallback(SlimStatusBarController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        StatusBarState stateUpdate = (StatusBarState) o;
        // Stored before the mode check, so fullscreen is tracked even when nothing else changes.
        presenter.isFullscreen = stateUpdate.isFullscreen();
        StatusBarTransitionListener transitionListener = null;
        StatusOverlay newStatusOverlay = stateUpdate.getOverlay();
        stateUpdate.getDetails();
        boolean fullscreen = presenter.isFullscreen;
        // Overlay ordinal 3 gives mode 1 only when the experiment flag is on. Ordinal 7 gives mode
        // 2 unless fullscreen. Everything else gives mode 0.
        int overlayOrdinal = newStatusOverlay.ordinal();
        int mode;
        if (overlayOrdinal != 3) {
            if (overlayOrdinal != 7) {
                mode = 0;
            } else if (fullscreen) {
                mode = 0;
            } else {
                mode = 2;
            }
        } else if (presenter.experiments.getBoolean(45385830L, false)) {
            mode = 1;
        } else {
            mode = 0;
        }
        // Updates with an unchanged mode do nothing further.
        if (presenter.currentMode != mode) {
            presenter.currentMode = mode;
            // Mode 2 keeps the current overlay, while the other modes reset it.
            if (mode != 2) {
                presenter.resetOverlay();
            }
            boolean isStatusOverlay = false;
            // The bar is shown for modes 1 and 2 and hidden for mode 0.
            if (mode != 0) {
                isStatusOverlay = true;
            }
            // Without a container the mode is stored but barVisible is not, so a later mode change
            // compares against the old visibility.
            if (presenter.barVisible != isStatusOverlay && presenter.container != null) {
                presenter.barVisible = isStatusOverlay;
                // Created once and reused. It runs for 500 ms with no start delay for
                // CHANGE_DISAPPEARING (type 1).
                if (presenter.layoutTransition == null) {
                    LayoutTransition layoutTransition = new LayoutTransition();
                    layoutTransition.setStartDelay(1, 0);
                    layoutTransition.setDuration(500);
                    layoutTransition.setInterpolator(1, Interpolators.standard);
                    transitionListener = new StatusBarTransitionListener(presenter);
                    layoutTransition.addTransitionListener(transitionListener);
                    presenter.layoutTransition = layoutTransition;
                }
                // In fullscreen the bar is added or removed without animation.
                if (presenter.isFullscreen) {
                    presenter.container.setLayoutTransition(null);
                } else {
                    presenter.container.setLayoutTransition(presenter.layoutTransition);
                }
                if (isStatusOverlay) {
                    if (presenter.container != null && presenter.layoutTransition != null && presenter.loggingSink != null) {
                        // Inflated once with attachToRoot false, so addView below is what attaches
                        // it.
                        if (presenter.statusBar == null) {
                            SlimStatusBar slimStatusBar = (SlimStatusBar) LayoutInflater.from(presenter.context).inflate(R.layout.slim_status_bar, presenter.container, false);
                            slimStatusBar.setBackgroundColor(presenter.barColor);
                            slimStatusBar.addOnLayoutChangeListener(new StatusBarLayoutListener(presenter));
                            presenter.statusBar = slimStatusBar;
                            TextView textView = presenter.statusBar.textView;
                            textView.getClass();
                            presenter.barText = textView;
                        }
                        if (!presenter.isStatusBarShowing()) {
                            // A bar still animating out keeps its parent. Ending that transition
                            // detaches it so addView does not throw for a view that already has a
                            // parent.
                            if (presenter.statusBar.getParent() != null) {
                                presenter.container.endViewTransition(presenter.statusBar);
                            }
                            if (presenter.container.getLayoutTransition() != null) {
                                // Type 3 is DISAPPEARING. The animator is rebuilt for the current
                                // bar before each add or remove.
                                presenter.layoutTransition.setAnimator(3, SlimStatusBarController.createAnimator(presenter.statusBar));
                            }
                            presenter.container.addView(presenter.statusBar);
                            presenter.loggingSink.logShown(new VisualElement(VisualElementId.element(158140)));
                        }
                    }
                } else {
                    ViewGroup viewGroup = presenter.container;
                    if (viewGroup != null && presenter.layoutTransition != null && presenter.statusBar != null && presenter.loggingSink != null) {
                        if (viewGroup.getLayoutTransition() != null) {
                            presenter.layoutTransition.setAnimator(3, SlimStatusBarController.createAnimator(presenter.statusBar));
                        }
                        presenter.container.removeView(presenter.statusBar);
                        ((InsetController) presenter.settingsSupplier.get()).setInset(0);
                        presenter.loggingSink.logHidden(new VisualElement(VisualElementId.element(158140)), null);
                    }
                }
            }
            // Runs on every mode change, including those where bar visibility did not change.
            presenter.updateStatusBar();
        }
    }
}
