/*
 * Runs an audio preview screen for the URI in the launching intent. initViews runs when the
 * permission listener sees request 103 granted. It builds the layout, starts metadata loading and
 * prepares a PreviewMediaPlayer, reusing one kept by a previous activity instance if there is one.
 * onPrepared then shows the controls, sets up the time bar and decides whether to autostart.
 * Clicks, time bar seeks, audio focus changes and completion share the player, the 200 ms
 * position-update task and the play/pause button state, and each path updates them together.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.revanced.extension.all.connectivity.wifi.spoof.SpoofWifiPatch;
import app.revanced.extension.music.patches.general.GeneralPatch;

import com.google.android.apps.youtube.music.audiopreview.AudioPreviewPlayerActivity;
import com.google.android.libraries.youtube.common.ui.TouchImageView;
import com.google.android.libraries.youtube.player.features.overlay.timebar.TimeBar;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AudioPreviewPlayerPeer extends AudioPreviewPeerBase
    implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener, View.OnClickListener,
    TimeBarListener, EventSubscriber {
  /**
   * Every log entry below tags itself AudioPreview and names this class path as its log site.
   */
  public static final ClassLogger logger =
      ClassLogger.forClassName("com/google/android/apps/youtube/music/audiopreview/"
          + "AudioPreviewPlayerActivityPeer");
  public final AudioPreviewPlayerActivity activity;
  public final LazyProvider metadataLoaderProvider;
  public final PermissionRequester permissions;
  private final EventErrorHandler errorReporter;
  private final EventDispatcher eventBus;
  private final VisualElementLogger veLogger;
  private final UsageLogger interactionLogger;

  public final BackgroundScheduler backgroundExecutor;
  public final Executor callbackExecutor;
  private final TimeSource timeSource;

  private TouchImageView logoButton;
  public ImageView albumArtView;
  public TextView titleView;
  public TextView artistView;
  private TextView durationView;
  public View divider;
  public TouchImageView playPauseButton;
  private AudioManager audioManager;
  private AudioFocusRequest audioFocusRequest;
  public PlayPauseController playbackController;
  public TimeBar timeBar;
  /**
   * True only while a transient focus loss has paused audio that was playing; a later focus gain
   * consumes it and restarts playback, and a permanent loss clears it.
   */
  public boolean resumeOnFocus = false;
  /**
   * Null or done means no update task is running; startPositionUpdates checks this so at most one
   * periodic task exists at a time.
   */
  private ListenableFuture positionUpdateFuture;
  public Uri sourceUri;
  public PreviewMediaPlayer mediaPlayer;
  public NoisyAudioReceiver headsetReceiver;
  /**
   * Set once initViews has built the views and registered the noisy-audio receiver.
   */
  public boolean prepared;
  public ScheduledFuture scheduler;
  /**
   * Taken from the prepared player; onClick compares the current position with it to choose
   * between resuming and replaying from the start.
   */
  public int durationMs;
  /**
   * Created in onPrepared, so the click, seek and completion paths that write to it assume
   * preparation has already run.
   */
  public TimeBarState timeBarState;

  public AudioPreviewPlayerPeer(AudioPreviewPlayerActivity activity, LazyProvider metadataLoaderProvider,
                         PermissionRequester permissions, VisualElementLogger veLogger, EventDispatcher eventBus,
                         EventErrorHandler errorReporter, UsageLogger interactionLogger,
                         BackgroundScheduler backgroundExecutor, Executor callbackExecutor, TimeSource timeSource) {
    this.activity = activity;
    this.metadataLoaderProvider = metadataLoaderProvider;
    this.permissions = permissions;
    this.veLogger = veLogger;
    this.eventBus = eventBus;
    this.errorReporter = errorReporter;
    this.interactionLogger = interactionLogger;
    this.backgroundExecutor = backgroundExecutor;
    this.callbackExecutor = callbackExecutor;
    this.timeSource = timeSource;
    // Subscribes for ActivityEvent scoped to this activity, then registers the peer itself with
    // the bus; both happen before any view exists.
    SubscriptionBuilder subscriptionBuilder = Subscriptions.forActivity(activity);
    subscriptionBuilder.addEventType(ActivityEvent.class);
    eventBus.addSubscription(subscriptionBuilder.build());
    eventBus.register(this);
  }

  /**
   * Logs a title lookup failure with its cause under the AudioPreview tag; the two helpers below
   * do the same for artist and embedded-picture failures.
   */
  static void logTitleMetadataError(Throwable e) {
    LogHelper.logWithCause(logger.newLogEntry().withMetadata(LogMetadataKeys.tag, "AudioPreview"),
        "Failed to get title metadata.",
        "com/google/android/apps/youtube/music/audiopreview/AudioPreviewPlayerActivityPeer", "initTitleView",
        '\u01f7', "AudioPreviewPlayerActivityPeer.java", e);
  }

  static void logArtistMetadataError(Throwable e) {
    LogHelper.logWithCause(logger.newLogEntry().withMetadata(LogMetadataKeys.tag, "AudioPreview"),
        "Failed to get artist metadata using MediaMetadataRetriever",
        "com/google/android/apps/youtube/music/audiopreview/AudioPreviewPlayerActivityPeer", "initViews",
        '\u01c0', "AudioPreviewPlayerActivityPeer.java", e);
  }

  static void logEmbeddedPictureError(Throwable e) {
    LogHelper.logWithCause(logger.newLogEntry().withMetadata(LogMetadataKeys.tag, "AudioPreview"),
        "Failed to get embedded picture using MediaMetadataRetriever",
        "com/google/android/apps/youtube/music/audiopreview/AudioPreviewPlayerActivityPeer", "initViews",
        '\u01d1', "AudioPreviewPlayerActivityPeer.java", e);
  }

  @Override
  public final void onDetached() {}

  @Override
  public final void onInteractionEvent(InteractionEvent event) {
    // The event's contents are not read; every interaction records the same fixed values.
    interactionLogger.record(14, 2, 2);
  }

  @Override
  public final void onErrorEvent(ErrorEvent event) {
    errorReporter.handle("AudioPreviewPlayer", event, eventBus, 14);
  }

  /**
   * Without a player there is nothing to pause or resume, so any focus change just gives focus
   * back. Example: while playing, AUDIOFOCUS_LOSS_TRANSIENT sets resumeOnFocus and pauses; a
   * following AUDIOFOCUS_GAIN restores volume 1.0, clears the flag and calls startPlayback.
   */
  @Override
  public final void onAudioFocusChange(int focusChange) {
    PreviewMediaPlayer player = mediaPlayer;
    if (player == null) {
      abandonAudioFocus();
      return;
    }
    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
      // Transient loss that allows ducking: lower the volume, keep playing
      setVolume(0.1f);
    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
      // Transient loss of focus, pause playback and resume once focus returns
      if (player.isPlaying()) {
        // Set only when audio was actually playing, so a transient loss while already paused never
        // leads to playback starting on regain.
        resumeOnFocus = true;
        pausePlayback();
      }
    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
      // Permanent loss of focus, pause playback
      resumeOnFocus = false;
      // Clearing the flag means a later gain won't restart audio that an earlier transient loss
      // had paused.
      pausePlayback();
    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) {
      // Focus gained - restore full volume and resume if paused by a transient loss
      setVolume(1f);
      if (resumeOnFocus) {
        resumeOnFocus = false;
        // startPlayback asks for focus again; if that is refused the button shows PAUSED.
        startPlayback();
      }
    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
      // Focus gained - restore full volume and resume if paused by a transient loss
      setVolume(1f);
      if (resumeOnFocus) {
        resumeOnFocus = false;
        startPlayback();
      }
    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
      // Gained Audio Focus, continue playback
      setVolume(1f);
      if (resumeOnFocus) {
        resumeOnFocus = false;
        startPlayback();
      }
    }
  }

  @Override
  public final void onUiHidden() {}

  @Override
  public final void onClick(View view) {
    // Pausing changes only the player and the button, while starting also makes sure the
    // position-update task is running.
    if (view == playPauseButton) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
        playbackController.setState(new PlayPauseState(PlayPauseStatus.PAUSED, false));
      } else {
        // A position equal to durationMs means playback reached the end, so the track is rewound
        // first. Example: durationMs 30000 and position 30000 take the else branch, seek to 0,
        // reset the time bar to 0 and start; position 12000 just resumes.
        if (mediaPlayer.getCurrentPosition() != durationMs) {
          mediaPlayer.start();
          startPositionUpdates();
          playbackController.setState(new PlayPauseState(PlayPauseStatus.PLAYING, false));
        } else {
          mediaPlayer.seekTo(0);
          timeBarState.positionMs = 0L;
          timeBar.setState(timeBarState);
          mediaPlayer.start();
          startPositionUpdates();
          playbackController.setState(new PlayPauseState(PlayPauseStatus.PLAYING, false));
        }
      }
    } else if (view == logoButton) {
      // Logs a generic click against the same logo visual element that initViews attaches.
      veLogger.logGesture(
          GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK,
          new VisualElement(VisualElementId.element(61700)),
          null
      );
      Intent intent = new Intent();
      AudioPreviewPlayerActivity context = activity;
      // An explicit intent names the app's internal music activity by class and is launched
      // through ActivityStarter.
      intent.setClassName(context, "com.google.android.apps.youtube.music.activities.InternalMusicActivity");
      ActivityStarter.start(context, intent);
    }
  }

  /**
   * Relies on audioManager and audioFocusRequest, which are set only in initViews.
   */
  public final void abandonAudioFocus() {
    audioManager.abandonAudioFocusRequest(audioFocusRequest);
  }

  /**
   * Does nothing unless the intent carries a data URI, which leaves the activity without content.
   * Views are looked up before the player is touched because onPrepared can run directly for a
   * retained player, and it writes to durationView, timeBar and playbackController.
   */
  public final void initViews() {
    AudioPreviewPlayerActivity context = activity;
    Intent intent = context.getIntent();
    if (intent != null && intent.getData() != null) {
      sourceUri = intent.getData();

      // Hardware volume keys adjust the music stream while this activity is in front.
      context.setVolumeControlStream(AudioManager.STREAM_MUSIC);

      context.setContentView(R.layout.audio_preview_player);
      context.setFinishOnTouchOutside(false);

      TextView loadingText = (TextView) context.findViewById(R.id.loading_text_view);
      String uriScheme = sourceUri.getScheme();
      // Only http and https sources show the loading text, filled with the URI's host; any other
      // scheme, such as content or file, hides it.
      if ("http".equals(uriScheme) || "https".equals(uriScheme)) {
        loadingText.setText(context.getString(R.string.audio_preview_stream_loading_text, sourceUri.getHost()));
      } else {
        loadingText.setVisibility(View.GONE);
      }

      albumArtView = (ImageView) context.findViewById(R.id.album_art);
      albumArtView.setImageDrawable(context.getDrawable(R.drawable.empty_state_cover_square));

      titleView = (TextView) context.findViewById(R.id.title_text_view);
      artistView = (TextView) context.findViewById(R.id.artist_text_view);
      durationView = (TextView) context.findViewById(R.id.duration_text_view);
      divider = context.findViewById(R.id.artist_duration_divider);

      playPauseButton = (TouchImageView) context.findViewById(R.id.play_pause_replay_button);
      playPauseButton.setOnClickListener(this);

      playbackController = new PlayPauseController(playPauseButton, context);
      timeBar = (TimeBar) context.findViewById(R.id.time_bar);

      logoButton = (TouchImageView) context.findViewById(R.id.logo_button);
      logoButton.setOnClickListener(this);

      // The logo drawable id comes from GeneralPatch.getHeaderDrawableId, which is given the stock
      // logo id.
      logoButton.setImageDrawable(context.getDrawable(GeneralPatch.getHeaderDrawableId(R.drawable.action_bar_logo_ringo2)));

      // The receiver gets this peer and listens for ACTION_AUDIO_BECOMING_NOISY, sent when output
      // is about to move to the speaker, as when headphones are unplugged; RECEIVER_NOT_EXPORTED
      // stops other apps from sending to it.
      headsetReceiver = new NoisyAudioReceiver(this);
      BroadcastReceivers.register(
          context, headsetReceiver,
          new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_NOT_EXPORTED);

      prepared = true;

      AudioMetadataLoader metadataLoader = (AudioMetadataLoader) metadataLoaderProvider.get();
      Context applicationContext = context.getApplicationContext();
      Uri uri = this.sourceUri;
      // Metadata loading runs apart from playback. The loader's retriever source loads, and
      // DataSourceFunction is applied with the application context and URI on the loader's
      // executor. On success AudioPreviewLoadCallback starts the three lookups, and callbacks are
      // bound to the activity lifecycle.
      AsyncCallbacks.addCallbackForLifecycle(context,
          Futures.transform(metadataLoader.retrieverSource.load(),
              new DataSourceFunction(applicationContext, uri), metadataLoader.executor),
          new MetadataFailureCallback(this), new AudioPreviewLoadCallback(this));

      Uri sourceUri = this.sourceUri;
      // Returns what the previous activity instance kept across a configuration change, so a
      // rotation reuses the same player and its position.
      PreviewMediaPlayer retainedPlayer =
          (PreviewMediaPlayer) context.getLastCustomNonConfigurationInstance();
      if (retainedPlayer == null) {
        mediaPlayer = new PreviewMediaPlayer();
      } else {
        mediaPlayer = retainedPlayer;
      }
      PreviewMediaPlayer player = mediaPlayer;
      // The player is its own prepared listener, while errors and completion reach this peer
      // through player.listener.
      player.listener = this;
      player.setOnPreparedListener(player);
      player.setOnErrorListener(player.listener);
      player.setOnCompletionListener(player.listener);

      audioManager =
          (AudioManager) SpoofWifiPatch.getSystemService(
              context.getApplicationContext(), Context.AUDIO_SERVICE);
      AudioAttributes playbackAttributes = new AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
          .setUsage(AudioAttributes.USAGE_MEDIA)
          .build();

      // Attributes go on the player before its data source is set, and the focus request below
      // reuses them.
      mediaPlayer.setAudioAttributes(playbackAttributes);
      audioFocusRequest =
          new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
              .setAudioAttributes(playbackAttributes)
              .setOnAudioFocusChangeListener(this)
              .build();

      // A retained player that already reports prepared is not prepared again, so onPrepared is
      // called directly and keeps its current position.
      if (player.prepared) {
        onPrepared(player);
      } else {
        // A URI that cannot be opened ends the activity with a short toast.
        try {
          player.setDataSource(context.getApplicationContext(), sourceUri);

          // prepareAsync returns at once; onPrepared runs later through the prepared listener.
          mediaPlayer.prepareAsync();
        } catch (Exception e) {
          ErrorLogger.log(ErrorLevel.ERROR, ErrorCategory.music, e.getMessage());
          logger.newLogEntry().withMetadata(LogMetadataKeys.tag, "AudioPreview")
              .withLogSite("com/google/android/apps/youtube/music/audiopreview/"
                  + "AudioPreviewPlayerActivityPeer", "initMediaPlayer", 317,
                  "AudioPreviewPlayerActivityPeer.java")
              .logFormatted("Exception occurred: %s", e.getMessage());

          showErrorAndFinish(R.string.audio_preview_file_error, Toast.LENGTH_SHORT);
        }
      }

      // The page becomes the visual-element root and the logo element is attached under it.
      VisualElementId pageId = VisualElementId.page(61699);
      veLogger.setRootElement(pageId, null, null);
      veLogger.attachElement(new VisualElement(VisualElementId.element(61700)));
    }
  }

  /**
   * Any error code ends the activity; returning true marks the error handled, so MediaPlayer does
   * not also call onCompletion.
   */
  @Override
  public final boolean onError(MediaPlayer player, int what, int extra) {
    showErrorAndFinish(R.string.audio_preview_file_error, Toast.LENGTH_SHORT);
    return true;
  }

  /**
   * Shows the controls and time bar, then picks the starting state from the player. Position 0 and
   * not playing, as for a fresh player, autostarts through startPlayback. A retained paused player
   * at, say, 45000 ms shows PAUSED there. A retained playing player only restarts position updates
   * and shows PLAYING.
   */
  @Override
  public final void onPrepared(MediaPlayer player) {
    mediaPlayer = (PreviewMediaPlayer) player;
    durationMs = mediaPlayer.getDuration();
    durationView.setText(DurationFormatter.format(durationMs));

    AudioPreviewPlayerActivity context = activity;

    View bottomContainer =
        context.findViewById(R.id.title_and_buttons_container);
    View loadingContainer = context.findViewById(R.id.loading_container);
    bottomContainer.setVisibility(View.VISIBLE);
    loadingContainer.setVisibility(View.GONE);

    timeBar.setListener(this);
    // A fresh state each time, ranging from 0 to durationMs, with its position read from the
    // player so a retained player's progress shows at once.
    timeBarState = new TimeBarState();
    timeBarState.maxPositionMs = durationMs;
    timeBarState.positionMs = mediaPlayer.getCurrentPosition();
    timeBarState.playedColor = TimeBarStyles.defaultStyle.playedColor;
    timeBarState.emptyColor = context.getColor(R.color.time_bar_empty_color);
    timeBarState.enabled = true;
    timeBar.setState(timeBarState);
    timeBar.setVisibility(View.VISIBLE);

    playbackController.attach(playPauseButton);

    VisualElement logoElement = new VisualElement(VisualElementId.element(61700));
    veLogger.logVisibility(logoElement, null);

    if (this.mediaPlayer.getCurrentPosition() == 0 && !this.mediaPlayer.isPlaying()) {
      startPlayback();
    } else if (!this.mediaPlayer.isPlaying()) {
      playbackController.setState(new PlayPauseState(PlayPauseStatus.PAUSED, false));
    } else {
      startPositionUpdates();
      playbackController.setState(new PlayPauseState(PlayPauseStatus.PLAYING, false));
    }
  }

  /**
   * Clamps to 0 to 1, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0, and applies the result to both
   * channels.
   */
  private final void setVolume(float volume) {
    float clampedVolume = Math.max(0.0f, Math.min(1.0f, volume));
    mediaPlayer.setVolume(clampedVolume, clampedVolume);
  }

  @Override
  public final void seekToPosition(int event, long positionMs) {
    // Only events 3 and 4 lead to a seek; all others are ignored.
    if (event != 3 && event != 4) {
      return;
    } else {
      timeBar.endScrub();
    }
    TimeBarState state = this.timeBarState;
    // The scrub has ended even if the position is then rejected. Example: with maxPositionMs
    // 30000, 12000 seeks there and starts playback if paused, while 31000 or -1 change nothing.
    // The int cast cannot overflow because the bound is an int duration.
    if (positionMs <= state.maxPositionMs && positionMs >= 0) {
      state.positionMs = positionMs;
      mediaPlayer.seekTo((int) positionMs);
      if (!mediaPlayer.isPlaying()) {
        mediaPlayer.start();
        startPositionUpdates();
        playbackController.setState(new PlayPauseState(PlayPauseStatus.PLAYING, false));
      }
    }
  }

  /**
   * Does nothing before a player exists; otherwise focus is requested first, so audio started here
   * always holds transient focus.
   */
  public final void startPlayback() {
    if (mediaPlayer == null) {
      return;
    }
    // Any result other than AUDIOFOCUS_REQUEST_GRANTED leaves playback paused and the button shows
    // PAUSED.
    int focusResult = audioManager.requestAudioFocus(audioFocusRequest);
    if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      mediaPlayer.start();
      startPositionUpdates();
      playbackController.setState(new PlayPauseState(PlayPauseStatus.PLAYING, false));
    } else {
      playbackController.setState(new PlayPauseState(PlayPauseStatus.PAUSED, false));
      logger.newLogEntry().withMetadata(LogMetadataKeys.tag, "AudioPreview")
              .withLogSite("com/google/android/apps/youtube/music/audiopreview/"
                      + "AudioPreviewPlayerActivityPeer", "startPlayback",
                      687, "AudioPreviewPlayerActivityPeer.java")
              .log("startPlayback did not obtain audio focus");
    }
  }

  /**
   * Only a playing player is paused, so a call while paused or before setup leaves the button and
   * the update task as they are.
   */
  public final void pausePlayback() {
    PreviewMediaPlayer player = mediaPlayer;
    if (player != null && player.isPlaying()) {
      mediaPlayer.pause();
      cancelPositionUpdates();
      playbackController.setState(new PlayPauseState(PlayPauseStatus.PAUSED, false));
    }
  }

  /**
   * The toast is shown before finish and uses the activity as context.
   */
  public final void showErrorAndFinish(int messageId, int duration) {
    AudioPreviewPlayerActivity context = activity;
    Toast.makeText(context, messageId, duration).show();
    context.finish();
  }

  /**
   * Returns early while a task is still pending, so repeated starts never stack tasks. A new
   * PositionUpdateTask for this peer first runs after 200 ms and then every 200 ms, timed by
   * timeSource and run on backgroundExecutor.
   */
  private final void startPositionUpdates() {
    if (positionUpdateFuture != null && !positionUpdateFuture.isDone()) {
      return;
    }
    PositionUpdateTask task = new PositionUpdateTask(this);
    positionUpdateFuture =
        PeriodicTasks.schedule(task, 200L, 200L, TimeUnit.MILLISECONDS, timeSource, backgroundExecutor);
  }

  public final void cancelPositionUpdates() {
    if (positionUpdateFuture != null) {
      // cancel(false) lets a tick that is already running finish; nulling the field lets the next
      // start schedule a new task.
      positionUpdateFuture.cancel(false);
      positionUpdateFuture = null;
    }
  }

  /**
   * Moves the time bar to the end, stops updates and shows ENDED; onClick's replay branch then
   * depends on the player's position equaling durationMs.
   */
  @Override
  public final void onCompletion(MediaPlayer player) {
    TimeBarState state = timeBarState;
    state.positionMs = durationMs;
    timeBar.setState(state);
    cancelPositionUpdates();
    playbackController.setState(new PlayPauseState(PlayPauseStatus.ENDED, false));
  }
}
