/*
 * Wraps a given view in a SpecialtyButton that sends its taps to the factory's single command
 * router.
 */
package unnamed;

import android.view.View;

public final class SpecialtyButtonFactory {
  private final CommandRouter commandRouter;

  public SpecialtyButtonFactory(CommandRouter commandRouter) {
    this.commandRouter = commandRouter;
  }

  public final SpecialtyButton create(View button, Object container, Object unused1, Object unused2,
      boolean unused3) {
    return new SpecialtyButton(button, commandRouter);
  }
}
