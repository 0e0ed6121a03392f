package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The tracks downloaded to the device; a change is told to the download monitor. */
public final class OfflineStore {
  private final Set downloaded = new HashSet();
  private final OfflineDownloadMonitor monitor;

  public OfflineStore(OfflineDownloadMonitor monitor) {
    this.monitor = monitor;
  }

  public final boolean isDownloaded(String videoId) {
    return downloaded.contains(videoId);
  }

  public final void setDownloaded(String videoId, boolean isDownloaded) {
    if (isDownloaded ? downloaded.add(videoId) : downloaded.remove(videoId)) {
      monitor.downloads.onNext(videoId);
    }
  }
}
