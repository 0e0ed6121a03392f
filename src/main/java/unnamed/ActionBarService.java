/*
 * Handles one blocks call: it writes the like count and both accessibility texts onto the button,
 * then answers with the video id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.apps.youtube.music.watchpage.MusicLikeDislikeButton;
import com.google.android.libraries.blocks.runtime.ServiceHandler;

/** The action bar service: it shows the labels it is sent on the like and dislike button. */
public final class ActionBarService implements ServiceHandler {
  public static final int SET_LABELS = 846667105;
  private final MusicLikeDislikeButton button;

  public ActionBarService(View button) {
    // The cast happens at construction, so a wrong view type fails when the service is built
    // rather than on the first call.
    this.button = (MusicLikeDislikeButton) button;
  }

  @Override
  public final ProtoMessage call(int callId, ProtoMessage request) {
    // SET_LABELS is the only accepted call id; any other id throws IllegalArgumentException naming
    // it.
    if (callId != SET_LABELS) {
      throw new IllegalArgumentException("No call " + callId);
    }
    // The request must be ActionBarLabels; any other message type throws ClassCastException here.
    ActionBarLabels labels = (ActionBarLabels) request;
    ((TextView) button.likeButton).setText(labels.likesCountText);
    button.likeButton.setContentDescription(labels.likeAccessibilityText);
    button.dislikeButton.setContentDescription(labels.dislikeAccessibilityText);
    // Both buttons are enabled again after every labels update.
    button.likeButton.setEnabled(true);
    button.dislikeButton.setEnabled(true);
    // Echoes the labels' video id so the caller can tell which video the row now shows.
    return new ActionBarResult(labels.videoId);
  }
}
