package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

/**
 * Asks the user for a runtime permission and answers the callback; a permission that is held
 * already is granted at once.
 */
public final class PermissionRequester {
  private final Activity activity;
  private final SparseArray<PermissionCallback> callbacks = new SparseArray<>();

  public PermissionRequester(Activity activity) {
    this.activity = activity;
  }

  public final void request(String permission, int requestCode, PermissionCallback callback) {
    if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
      callback.onPermissionGranted(permission, requestCode);
      return;
    }
    callbacks.put(requestCode, callback);
    activity.requestPermissions(new String[] {permission}, requestCode);
  }

  /** The activity's onRequestPermissionsResult; an empty result is a denial. */
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    PermissionCallback callback = callbacks.get(requestCode);
    if (callback == null) {
      return;
    }
    callbacks.remove(requestCode);
    String permission = permissions.length > 0 ? permissions[0] : null;
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      callback.onPermissionGranted(permission, requestCode);
    } else {
      callback.onPermissionDenied(permission, requestCode);
    }
  }
}
