/*
 * Wires the action row in a fixed order. The constructor builds the service around the like and
 * dislike view and wraps it in a client. It registers that client when a registry is given, builds
 * the presenter and then subscribes to now-playing changes. Each change passes the new item's
 * video id and like data to the presenter, whose builder gets the same client.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.blocks.runtime.BaseClient;

import java.util.Optional;
import java.util.concurrent.Executor;

/**
 * The action row of the player page. For each track it asks the action bar service, through its
 * blocks client, to show the track's labels on the like and dislike button.
 */
public final class ActionBarController implements NowPlayingListener {
  public final ActionBarPresenter presenter;
  public final ActionBarServiceClient client;

  public ActionBarController(ViewGroup videoActionBar, ViewGroup secondaryActionBar, View actionRowTarget,
      BlocksClientRegistry blocksRegistry, AppCompatActivity activity, VisualElementHelper visualElementHelper,
      ActionSettings actionSettings, ClientSource clientSource, Executor backgroundExecutor, DependencyProvider musicService,
      DependencyProvider mdxService, DependencyProvider downloadState, DependencyProvider menu, DependencyProvider playlist,
      DependencyProvider radioState, DependencyProvider accountState, DependencyProvider offlineState) {
    // The like_dislike_container view must be a MusicLikeDislikeButton, because ActionBarService
    // casts it; any other view type fails here with a ClassCastException.
    client = new ActionBarServiceClient(new ActionBarService(
        actionRowTarget.findViewById(anddea.yrf.youtube.music.R.id.like_dislike_container)));
    // A null registry is allowed; the client is then simply not added to attachedClients.
    if (blocksRegistry != null) {
      blocksRegistry.attachedClients.add(client);
    }
    // The presenter is assigned before the listener is registered, so a now-playing callback fired
    // during registration already finds it set.
    presenter = new ActionBarPresenter(accountState, activity, client);
    ((PlaybackController) musicService.get()).addNowPlayingListener(this);
  }

  @Override
  public final void onNowPlayingChanged(NowPlaying nowPlaying) {
    NowPlayingItem item = nowPlaying.item;
    // With no like data the presenter gets Optional.empty(); otherwise the raw value and its
    // likes_count string, formatted with that value, form the LikeButtonEntity. The returned
    // future is not kept.
    presenter.bind(item.videoId, item.likes == null ? Optional.empty()
        : Optional.of(new LikeButtonEntity(item.likes, presenter.context.getString(anddea.yrf.youtube.music.R.string.likes_count, item.likes))));
  }
}
