/*
 * Shows a downloaded mark on a queue row. present records the row's videoId, updates both badge
 * views, then subscribes once to the download monitor so that changes to that id re-run update on
 * the given scheduler. recycle disposes the subscription, clears the id and hides both badges.
 * update shows at most one badge: the one over the thumbnail, used only when the settings ask for
 * it and the thumbnail is visible, otherwise the one beside it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import android.support.v7.widget.AppCompatImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.apps.youtube.music.offline.views.OfflineBadgeView;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Marks a queue row whose track is downloaded, over the thumbnail or beside the byline as the
 * settings say, and follows download changes while the row is shown.
 */
public final class OfflineBadgeController {
  private final FragmentActivity activity;
  private final OfflineStore offlineStore;
  private final OfflineDownloadMonitor downloadMonitor;
  private final OfflineSettings settings;
  private final Scheduler scheduler;
  private final OfflineBadgeView badgeOverThumbnail;
  private final AppCompatImageView badge;
  private final ImageView thumbnail;
  private String videoId;
  private Disposable downloads;

  public OfflineBadgeController(FragmentActivity activity, OfflineStore offlineStore, OfflineDownloadMonitor downloadMonitor,
      OfflineSettings settings, Scheduler scheduler, OfflineBadgeView badgeOverThumbnail, AppCompatImageView badge,
      ImageView thumbnail) {
    this.activity = activity;
    this.offlineStore = offlineStore;
    this.downloadMonitor = downloadMonitor;
    this.settings = settings;
    this.scheduler = scheduler;
    this.badgeOverThumbnail = badgeOverThumbnail;
    this.badge = badge;
    this.thumbnail = thumbnail;
  }

  public final void present(BindingContext context, PlaylistPanelVideoRenderer renderer) {
    videoId = renderer.videoId();
    update();
    // The subscription is kept across rebinds, and its filter reads the videoId field at each
    // event, so a rebind to a new track needs no new subscription.
    if (downloads == null) {
      downloads = downloadMonitor.downloads.observeOn(scheduler)
          .filter(changed -> changed.equals(videoId)).subscribe(changed -> update());
    }
  }

  private void update() {
    // With no id, as after recycle, both badges are hidden.
    boolean downloaded = videoId != null && offlineStore.isDownloaded(videoId);
    boolean overThumbnail = settings.isOfflineBadgeOverThumbnail() && thumbnail.getVisibility() == View.VISIBLE;
    badgeOverThumbnail.setVisibility(downloaded && overThumbnail ? View.VISIBLE : View.GONE);
    badge.setVisibility(downloaded && !overThumbnail ? View.VISIBLE : View.GONE);
  }

  public final void recycle(UnbindContext pool) {
    if (downloads != null) {
      downloads.dispose();
      downloads = null;
    }
    videoId = null;
    update();
  }
}
