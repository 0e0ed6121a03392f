package unnamed;

import android.content.Context;

/** What presenters render with: the activity's context. */
public final class TransitionFactory {
  public final Context context;

  public TransitionFactory(Context context) {
    this.context = context;
  }
}
