package unnamed;

import java.util.ArrayList;

/** The companion ads shown and still to show. */
public final class CompanionAdState {
  public final ArrayList shown;
  public final ArrayList pending;

  public CompanionAdState(ArrayList shown, ArrayList pending) {
    this.shown = shown;
    this.pending = pending;
  }
}
