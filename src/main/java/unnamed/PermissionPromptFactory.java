package unnamed;

import android.app.Activity;

/** Gives the activity's permission requester, which the activity answers. */
public final class PermissionPromptFactory {
  private final PermissionRequester requester;

  public PermissionPromptFactory(PermissionRequester requester) {
    this.requester = requester;
  }

  public final PermissionRequester create(Activity activity) {
    return requester;
  }
}
