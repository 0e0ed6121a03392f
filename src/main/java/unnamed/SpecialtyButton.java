/*
 * Binding stores the renderer, sets the label when the view is a TextView, shows the view and
 * sends taps to the command router. Unbinding removes the tap handler and forgets the renderer,
 * but leaves the view visible.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** A button that shows its renderer's label and runs its command on a tap. */
public final class SpecialtyButton implements ItemPresenter {
  private final View button;
  private final CommandRouter commandRouter;
  private ButtonRenderer renderer;

  SpecialtyButton(View button, CommandRouter commandRouter) {
    this.button = button;
    this.commandRouter = commandRouter;
  }

  public final void bindButton(BindingContext bindingContext, ButtonRenderer renderer) {
    this.renderer = renderer;
    // Other views keep their own content; only their visibility and tap handler change.
    if (button instanceof TextView) {
      ((TextView) button).setText(TextFormatter.toSpanned(renderer.text));
    }
    button.setVisibility(View.VISIBLE);
    // The lambda captures the renderer passed in, so a tap runs that renderer's command whatever
    // the field holds later.
    button.setOnClickListener(view -> commandRouter.execute(renderer.command));
  }

  @Override
  public final View getView() {
    return button;
  }

  @Override
  public final void bind(BindingContext bindingContext, Object renderer) {
    bindButton(bindingContext, (ButtonRenderer) renderer);
  }

  @Override
  public final void unbind(UnbindContext unbindContext) {
    button.setOnClickListener(null);
    renderer = null;
  }

  /** Runs the bound button's command, as a tap does. */
  public final void run() {
    // Needs a bound renderer: before any bind or after unbind the field is null, and this throws
    // NullPointerException.
    commandRouter.execute(renderer.command);
  }
}
