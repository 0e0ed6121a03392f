/*
 * Maps each incoming status bar state onto the controller's slim status bar, adding it to or
 * removing it from its container with a layout transition. The state's overlay ordinal and the
 * fullscreen flag pick a mode. Only a mode change does any work, and only a change in bar
 * visibility touches the view tree. The controller holds all shared state: the mode, the
 * visibility flag, the lazily inflated bar, the transition and the logging sink. updateStatusBar
 * runs after every mode change.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.animation.LayoutTransition;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.libraries.youtube.rendering.ui.slimstatusbar.SlimStatusBar;
import java.util.Objects;

public final class SlimStatusBarCallback implements ObjectConsumer {
    public final SlimStatusBarController controller;

    public SlimStatusBarCallback(SlimStatusBarController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object value) {
        StatusBarState state = (StatusBarState) value;
        // Fullscreen is stored before the mode check, so it is updated even when the mode stays
        // the same.
        controller.isFullscreen = state.isFullscreen();
        StatusBarTransitionListener transitionListener = null;
        StatusOverlay overlay = state.getOverlay();
        state.getDetails();
        boolean fullscreen = controller.isFullscreen;
        // Overlay ordinal 3 gives mode 1 only when experiment flag 45385830 is on. Ordinal 7 gives
        // mode 2 when not fullscreen, and everything else gives mode 0. For example, ordinal 7
        // while fullscreen yields mode 0, which hides the bar.
        int overlayOrdinal = overlay.ordinal();
        int mode;
        if (overlayOrdinal != 3) {
            if (overlayOrdinal != 7) {
                mode = 0;
            } else if (fullscreen) {
                mode = 0;
            } else {
                mode = 2;
            }
        } else if (controller.experiments.getBoolean(45385830L, false)) {
            mode = 1;
        } else {
            mode = 0;
        }
        if (controller.currentMode != mode) {
            controller.currentMode = mode;
            // Mode 2 keeps the current overlay; modes 0 and 1 reset it.
            if (mode != 2) {
                controller.resetOverlay();
            }
            // Modes 1 and 2 show the bar, and mode 0 hides it.
            boolean showBar = false;
            if (mode != 0) {
                showBar = true;
            }
            // Without a container, barVisible is left unchanged while currentMode has already
            // moved on, so a later state with the same mode will not retry.
            if (controller.barVisible != showBar && controller.container != null) {
                controller.barVisible = showBar;
                // Created once and reused. It runs for 500 ms with no start delay for
                // CHANGE_DISAPPEARING.
                if (controller.layoutTransition == null) {
                    LayoutTransition layoutTransition = new LayoutTransition();
                    layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
                    layoutTransition.setDuration(500);
                    layoutTransition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, Interpolators.standard);
                    transitionListener = new StatusBarTransitionListener(controller);
                    layoutTransition.addTransitionListener(transitionListener);
                    controller.layoutTransition = layoutTransition;
                }
                // In fullscreen the container's transition is removed, so the bar appears and
                // disappears without animation.
                if (controller.isFullscreen) {
                    controller.container.setLayoutTransition(null);
                } else {
                    controller.container.setLayoutTransition(controller.layoutTransition);
                }
                if (showBar) {
                    // The container, transition and logging sink must all be present. Otherwise
                    // barVisible is already true but the bar never enters the view tree.
                    if (controller.container != null && controller.layoutTransition != null && controller.loggingSink != null) {
                        // The bar is inflated once without being attached, then kept and reused
                        // for later shows.
                        if (controller.statusBar == null) {
                            SlimStatusBar slimStatusBar = (SlimStatusBar) LayoutInflater.from(controller.context).inflate(R.layout.slim_status_bar, controller.container, false);
                            slimStatusBar.setBackgroundColor(controller.barColor);
                            slimStatusBar.addOnLayoutChangeListener(new StatusBarLayoutListener(controller));
                            controller.statusBar = slimStatusBar;
                            TextView textView = controller.statusBar.textView;
                            Objects.requireNonNull(textView);
                            controller.barText = textView;
                        }
                        if (!controller.isStatusBarShowing()) {
                            // A bar that is still attached because a removal animation is running
                            // is finished off first, so it can be added again.
                            if (controller.statusBar.getParent() != null) {
                                controller.container.endViewTransition(controller.statusBar);
                            }
                            if (controller.container.getLayoutTransition() != null) {
                                // The animator is rebuilt for the current bar before each add or
                                // remove.
                                controller.layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, SlimStatusBarController.createAnimator(controller.statusBar));
                            }
                            controller.container.addView(controller.statusBar);
                            // Show and hide events both log visual element 158140.
                            controller.loggingSink.logShown(new VisualElement(VisualElementId.element(158140)));
                        }
                    }
                } else {
                    ViewGroup container = controller.container;
                    if (container != null && controller.layoutTransition != null && controller.statusBar != null && controller.loggingSink != null) {
                        if (container.getLayoutTransition() != null) {
                            controller.layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, SlimStatusBarController.createAnimator(controller.statusBar));
                        }
                        controller.container.removeView(controller.statusBar);
                        ((InsetController) controller.settingsSupplier.get()).setInset(0);
                        controller.loggingSink.logHidden(new VisualElement(VisualElementId.element(158140)), null);
                    }
                }
            }
            // This runs after any mode change, even when bar visibility did not change.
            controller.updateStatusBar();
        }
    }
}
