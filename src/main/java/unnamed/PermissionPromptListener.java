package unnamed;

import android.util.Log;

/** The panel reads the answer itself when it resumes; this only records it. */
public final class PermissionPromptListener implements PermissionCallback {

  @Override
  public final void onPermissionDenied(String permission, int requestCode) {
    Log.i("VoiceSearchFragment", permission + " denied");
  }

  @Override
  public final void onPermissionGranted(String permission, int requestCode) {
    Log.i("VoiceSearchFragment", permission + " granted");
  }
}
