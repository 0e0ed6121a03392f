/*
 * Plays audio that another app hands over. onCreate builds a single-thread executor for the
 * metadata loader, an event dispatcher, and a peer. The peer gets the activity, a supplier of the
 * loader, a permission requester, loggers, and a scheduler and time source bound to the main
 * looper. onCreate then asks for audio-read permission with request code 103. Permission results
 * go on to the peer's requester, each user interaction is posted on the dispatcher, and onDestroy
 * undoes onCreate but keeps the player alive across configuration changes.
 */
package com.google.android.apps.youtube.music.audiopreview;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AudioMetadataLoader;
import unnamed.AudioPreviewPermissionListener;
import unnamed.AudioPreviewPlayerPeer;
import unnamed.BackgroundScheduler;
import unnamed.EventDispatcher;
import unnamed.EventErrorHandler;
import unnamed.InteractionEvent;
import unnamed.PermissionRequester;
import unnamed.TimeSource;
import unnamed.UsageLogger;
import unnamed.VisualElementLogger;

/** Plays an audio file that another app opens, in a small window. */
public class AudioPreviewPlayerActivity extends AppCompatActivity {
  private ExecutorService metadataExecutor;
  private AudioMetadataLoader metadataLoader;
  private EventDispatcher eventBus;
  AudioPreviewPlayerPeer peer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Handler mainHandler = new Handler(Looper.getMainLooper());
    metadataExecutor = Executors.newSingleThreadExecutor();
    AudioMetadataLoader metadataLoader = new AudioMetadataLoader(metadataExecutor);
    this.metadataLoader = metadataLoader;
    eventBus = new EventDispatcher();
    peer = new AudioPreviewPlayerPeer(this, () -> metadataLoader, new PermissionRequester(this),
        new VisualElementLogger(), eventBus, new EventErrorHandler(), new UsageLogger(),
        new BackgroundScheduler(mainHandler), MoreExecutors.directExecutor(), new TimeSource(mainHandler));
    // From API 33 (TIRAMISU) access to audio files is granted through READ_MEDIA_AUDIO; older
    // versions need READ_EXTERNAL_STORAGE.
    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    peer.permissions.request(permission, 103, new AudioPreviewPermissionListener(peer));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    peer.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onUserInteraction() {
    eventBus.post(new InteractionEvent());
  }

  /** The player goes on playing in the activity that replaces this one. */
  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    // The recreated activity gets this player back from getLastCustomNonConfigurationInstance.
    return peer.mediaPlayer;
  }

  @Override
  protected void onDestroy() {
    // The receiver is unregistered only when the peer is prepared; unregisterReceiver throws
    // IllegalArgumentException for a receiver that isn't registered.
    if (peer.prepared) {
      unregisterReceiver(peer.headsetReceiver);
    }
    peer.cancelPositionUpdates();
    // During a configuration change the player is handed on through
    // onRetainCustomNonConfigurationInstance, so audio focus is abandoned and the player released
    // only when the activity really ends.
    if (peer.mediaPlayer != null && !isChangingConfigurations()) {
      peer.abandonAudioFocus();
      peer.mediaPlayer.release();
    }
    // The loader is released before its executor shuts down; shutdown lets queued tasks finish but
    // accepts no new ones.
    metadataLoader.release();
    metadataExecutor.shutdown();
    super.onDestroy();
  }
}
