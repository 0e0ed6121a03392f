/*
 * Adds a custom remove action to the row's accessibility node. When that action is performed, it
 * asks the row's queue controller to remove the host view. Any other action, or a row without a
 * controller, goes to the default handling.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Offers a screen reader the queue row's remove action, which a swipe gives others. */
public final class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
  private final PlaylistPanelVideoItemViewHolder row;

  public ItemAccessibilityDelegate(PlaylistPanelVideoItemViewHolder row) {
    this.row = row;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    // The super call fills in the standard node data first, so the remove action is added to that
    // data instead of replacing it.
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
        anddea.yrf.youtube.music.R.id.queue_remove_action, host.getContext().getString(anddea.yrf.youtube.music.R.string.queue_remove)));
  }

  @Override
  public final boolean performAccessibilityAction(View host, int action, Bundle args) {
    if (action == anddea.yrf.youtube.music.R.id.queue_remove_action && row.queueController != null) {
      row.queueController.removeRow(host);
      return true;
    }
    return super.performAccessibilityAction(host, action, args);
  }
}
