/*
 * Builds the controls overlay and its time bar inside the given container, wires them to the
 * player, router and flags, then keeps them in step through player callbacks. Track changes reset
 * the overlay and set its title, artist, cover and live or default mode; state changes set
 * playback state, show errors and drive a one-second progress tick that runs only while playing.
 * Its overlay callbacks map errors to skipping or collapsing, and the menu to the speed menu or
 * the sleep timer command.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anddea.yrf.youtube.music.R;

import java.time.Duration;
import java.util.function.Consumer;

/**
 * The full player's part of the start's object graph that hosts the controls overlay: it builds
 * the overlay over the player's artwork with its collaborators, lays the time bar over it, sets
 * the fields its host sets and tells it the player's state, track (with its cover and stream
 * type), queue and progress.
 */
public final class ControlsOverlayHost implements OverlayControlsListener, MenuController, PlayerListener,
    NowPlayingListener {
  public final MusicControlsOverlay overlay;
  public final PlayerControlsConfig config = new PlayerControlsConfig();
  public final SleepTimerController sleepTimer;
  public final PlaybackRateMenu rateMenu;
  public AlertDialog menu;
  private final Activity activity;
  private final PlaybackController player;
  private final CommandRouter router;
  private final Runnable collapse;
  private final Consumer<Boolean> fullscreen;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * One Runnable instance, so removeCallbacks in updateProgress can cancel the tick it posted.
   */
  private final Runnable progress = this::updateProgress;
  private final ImageLoader imageLoader = new ImageLoader();

  public ControlsOverlayHost(Activity activity, ViewGroup container, PlaybackController player, ExperimentFlags flags,
      InteractionLogger logger, CommandRouter router, PlaybackSpeedController speedController, Runnable collapse,
      Consumer<Boolean> fullscreen) {
    this.activity = activity;
    this.player = player;
    this.router = router;
    this.collapse = collapse;
    this.fullscreen = fullscreen;
    sleepTimer = new SleepTimerController(player);
    rateMenu = new PlaybackRateMenu(activity, player);
    config.useSeekButtons = flags.useSeekButtons();
    player.addRateListener(config);
    // Lets the sleep timer menu command sent from showMenu reach a SleepTimerSheet.
    router.register(SleepTimerMenuEndpoint.extension, new SleepTimerSheet(activity, sleepTimer));
    MusicTimeBar timeBar = new MusicTimeBar(activity);
    overlay = new MusicControlsOverlay(activity, logger, new SleepTimerLabels(activity), router, timeBar,
        new TicketChecker(), new GestureSeekHelper(new SeekIncrement(Duration.ofSeconds(10)), flags.useGestureSeek()),
        flags, new ControlsTimeoutPolicy(AccessibilityHelper.getManager(activity)), sleepTimer, () -> rateMenu,
        speedController, new PlaybackErrorViewFactory(), new MusicStreamRouter(player),
        new LiveStreamSlateFactory(() -> new LiveSlateBinder(activity.getString(R.string.live_offline))),
        new UiExecutorFactory(), new ValueStream(), config, flags, flags, flags, flags);
    // The overlay goes in first so the time bar, added next, draws over it at the large item
    // spacing height.
    container.addView(overlay, overlay.createLayoutParams());
    container.addView(timeBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        activity.getResources().getDimensionPixelSize(R.dimen.item_large_spacing)));
    // These fields are set after construction, and listeners added last, so callbacks find a
    // finished overlay.
    overlay.playbackController = player;
    overlay.controlsListener = this;
    overlay.menuController = this;
    overlay.setQueueNavigator(player);
    player.addPlayerListener(this);
    player.addNowPlayingListener(this);
    player.addRateListener(rate -> overlay.updateControls());
  }

  @Override
  public final void onNowPlayingChanged(NowPlaying nowPlaying) {
    NowPlayingItem item = nowPlaying.item;
    overlay.reset();
    overlay.streamStatus = item.stream;
    // Any stream status other than DEFAULT counts as live.
    PlayerViewMode mode = item.stream == StreamStatus.DEFAULT ? PlayerViewMode.DEFAULT : PlayerViewMode.LIVE;
    overlay.setPlayerState(mode);
    overlay.setTitle(item.getTitle());
    overlay.setArtist(item.getArtist());
    // The renderer draws no picture, so the track's cover shows over the player.
    Bitmap cover = item.thumbnail == null ? null : imageLoader.loadBitmap(activity, Uri.parse(item.thumbnail));
    overlay.setThumbnail(cover);
    if (cover != null) {
      overlay.requestShowOverlay();
    } else {
      overlay.clearShowRequest();
    }
    overlay.resetTimeBar();
    // Seeking is allowed as the chosen mode's seekable flag says.
    overlay.setSeekEnabled(mode.seekable);
  }

  @Override
  public final void onPlaybackStateChanged(int state, int previousState) {
    // state must be a PlaybackStatus ordinal; any other value throws
    // ArrayIndexOutOfBoundsException.
    PlaybackStatus status = PlaybackStatus.values()[state];
    overlay.setPlaybackState(new PlaybackState(status, false));
    if (status == PlaybackStatus.RECOVERABLE_ERROR || status == PlaybackStatus.UNRECOVERABLE_ERROR) {
      overlay.playbackErrorView.show(activity.getString(R.string.playback_error));
    }
    // At the end the controls show, with the replay button.
    if (status == PlaybackStatus.ENDED) {
      overlay.showControlsAnimated();
    }
    // Restarts the tick when playing, stops it otherwise.
    updateProgress();
  }

  @Override
  public final void onPlayerFlagsChanged(int flags) {
    // Next and previous are refreshed on every flag change, the position only when FLAG_POSITION
    // is set.
    overlay.setNextEnabled(player.hasNext());
    overlay.setPreviousEnabled(player.hasPrevious());
    if ((flags & PlaybackController.FLAG_POSITION) != 0) {
      updateProgress();
    }
  }

  /** Tells the overlay the position now, then once a second while the track plays. */
  private void updateProgress() {
    // Removing first keeps at most one tick pending, e.g. when a state change calls this while a
    // tick waits.
    handler.removeCallbacks(progress);
    long position = player.getPositionMs();
    overlay.onProgress(position, position, player.getDurationMs(), 0);
    // When paused nothing is posted, so ticking stops until a state or position change calls this
    // again.
    if (player.isPlaying()) {
      handler.postDelayed(progress, 1000);
    }
  }

  @Override
  public final void handleErrorAction() {
    // The error view's main action skips to the next track; the secondary one collapses the
    // player.
    player.next();
  }

  @Override
  public final void handleErrorSecondaryAction() {
    collapse();
  }

  @Override
  public final void collapse() {
    // Fullscreen is left before the collapse callback runs, so the collapsed player is not left
    // fullscreen.
    exitFullscreen();
    collapse.run();
  }

  @Override
  public final void enterFullscreen() {
    overlay.setFullscreen(true);
    // Both the overlay and the host callback are told, keeping them in step.
    fullscreen.accept(true);
  }

  @Override
  public final void exitFullscreen() {
    overlay.setFullscreen(false);
    fullscreen.accept(false);
  }

  /** The overflow menu: the speed menu and the sleep timer. */
  @Override
  public final void showMenu() {
    CharSequence[] items = {activity.getString(R.string.playback_speed), activity.getString(R.string.sleep_timer)};
    menu = new AlertDialog.Builder(activity).setItems(items, (d, which) -> {
      // Item 0 opens the speed menu; item 1 sends a command carrying the sleep timer menu
      // extension through the router.
      if (which == 0) {
        rateMenu.show();
      } else {
        router.execute(((InnertubeCommandBuilder) InnertubeCommand.DEFAULT_INSTANCE.createBuilder()).setExtension(SleepTimerMenuEndpoint.extension,
            SleepTimerMenuEndpoint.defaultInstance).build());
      }
    }).show();
  }
}
