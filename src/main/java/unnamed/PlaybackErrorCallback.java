/*
 * Reports actions on a playback error; the retry button calls onErrorRetry.
 */
package unnamed;

public interface PlaybackErrorCallback {
  void onErrorAction();

  void onErrorCollapse();

  void onErrorSecondaryAction();

  void onErrorRetry();

  void onErrorShown();
}
