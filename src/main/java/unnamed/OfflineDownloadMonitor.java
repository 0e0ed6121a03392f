package unnamed;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The videos whose download state changed, as they change. */
public final class OfflineDownloadMonitor {
  public final PublishSubject downloads = PublishSubject.create();
}
