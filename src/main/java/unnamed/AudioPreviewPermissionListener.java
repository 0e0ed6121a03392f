package unnamed;

import anddea.yrf.youtube.music.R;

import android.widget.Toast;

public final class AudioPreviewPermissionListener implements PermissionCallback {
  final AudioPreviewPlayerPeer peer;

  public AudioPreviewPermissionListener(AudioPreviewPlayerPeer peer) {
    this.peer = peer;
  }

  @Override
  public final void onPermissionDenied(String permission, int requestCode) {
    // Only request code 103 is handled. On denial, a long toast is shown and the activity
    // finishes.
    if (requestCode == 103) {
      this.peer.showErrorAndFinish(R.string.audio_preview_read_permission_error, Toast.LENGTH_LONG);
    }
  }

  @Override
  public final void onPermissionGranted(String permission, int requestCode) {
    // Views and playback are set up only after the read permission is granted.
    if (requestCode == 103) {
      peer.initViews();
    }
  }
}
