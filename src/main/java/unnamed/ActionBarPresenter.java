/*
 * Turns a video id and optional like data into a future. The data is passed to a
 * LikeDislikeBuilder that holds this presenter, the blocks client and the video id.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.blocks.runtime.BaseClient;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Optional;

/** Asks the action bar's labels for the playing video once its like button data is known. */
public final class ActionBarPresenter {
  public final LazyProvider accountSupplier;
  public final AppCompatActivity context;
  private final BaseClient client;

  public ActionBarPresenter(LazyProvider accountSupplier, AppCompatActivity context, BaseClient client) {
    this.accountSupplier = accountSupplier;
    this.context = context;
    this.client = client;
  }

  /**
   * The input future is already complete and the executor is direct, so the builder runs on the
   * caller's thread before bind returns; if it throws, the returned future fails.
   */
  public final ListenableFuture bind(String videoId, Optional likeButton) {
    return Futures.transform(Futures.immediateFuture(likeButton), new LikeDislikeBuilder(this, client, videoId),
        MoreExecutors.directExecutor());
  }
}
