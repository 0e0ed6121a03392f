package unnamed;

import android.content.res.Configuration;

/** A voice panel's input control, driven by the panel and by the recognizer's events. */
public interface SoundSearchListener {
  void release();

  void updateLayout(Configuration configuration);

  void updateLevel(int percentage);

  void onListeningStarted();

  void onStopped();

  void onInactive();

  void onDisabled();

  void onListeningContinued();

  void onPaused();

  int getState();
}
