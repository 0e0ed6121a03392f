package unnamed;

import android.view.View;
import android.widget.TextView;

/** A button that shows its renderer's label and runs its command on a tap. */
public final class SpecialtyButton {
  private final View button;
  private final CommandRouter commandRouter;

  SpecialtyButton(View button, CommandRouter commandRouter) {
    this.button = button;
    this.commandRouter = commandRouter;
  }

  public final void bindButton(BindingContext bindingContext, ButtonRenderer renderer) {
    if (button instanceof TextView) {
      ((TextView) button).setText(TextFormatter.toSpanned(renderer.text));
    }
    button.setVisibility(View.VISIBLE);
    button.setOnClickListener(view -> commandRouter.execute(renderer.command));
  }
}
