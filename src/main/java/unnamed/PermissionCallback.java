/*
 * Gets the result of one runtime permission request, together with its request code.
 */
package unnamed;

public interface PermissionCallback {
  void onPermissionDenied(String permission, int requestCode);

  void onPermissionGranted(String permission, int requestCode);
}
