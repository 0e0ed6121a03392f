package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.Optional;

/** Answers the call app's requests to watch together: it shows the join dialog on the main thread. */
public final class CoWatchController {
  public final CoWatchDialogPresenter dialogPresenter;
  public final CoWatchSession session;
  public Optional dialog = Optional.empty();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public CoWatchController(CoWatchDialogPresenter dialogPresenter, CoWatchSession session) {
    this.dialogPresenter = dialogPresenter;
    this.session = session;
    session.setJoinRequestListener(this::onJoinRequested);
  }

  private void onJoinRequested() {
    mainHandler.post(new CoWatchDialogShower(this));
  }

  public final void join() {
    dialog.ifPresent(shown -> ((Dialog) shown).dismiss());
    session.join();
  }
}
