/*
 * Builds the player page for InternalMusicActivity in one constructor. It creates the playback
 * controller first, inflates the watch-while layout into the activity's content view, then fills
 * three provider-based factories and two components that feed a MusicPlayerPageController. Once
 * the controller exists, player events, cast events, layout mode changes and the activity
 * lifecycle are wired to it. The headless watch fragment is then attached or reused, and watch
 * commands are routed so that they start playback. Most values are passed as DependencyProvider
 * lambdas made by of, which return the same object on every call.
 */
package com.google.android.apps.youtube.music.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import anddea.yrf.youtube.music.R;

import com.google.android.apps.youtube.music.watch.WatchFragment;
import com.google.android.apps.youtube.music.watchpage.mpp.MppWatchWhileLayout;
import com.google.android.libraries.blocks.Container;

import com.google.protos.youtube.api.innertube.WatchEndpointOuterClass;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AccountComponents;
import unnamed.AccountSettings;
import unnamed.ActionBarComponents;
import unnamed.ActionBarFactory;
import unnamed.ActionSettings;
import unnamed.ActivityComponent;
import unnamed.AdClickthroughConfig;
import unnamed.AppComponent;
import unnamed.BadgeStyle;
import unnamed.BottomSheetControllerFactory;
import unnamed.CastHelperFactory;
import unnamed.CastSessionHolder;
import unnamed.ChipCloudChipController;
import unnamed.ClientSource;
import unnamed.CoWatchController;
import unnamed.CoWatchDialogPresenter;
import unnamed.CoWatchSession;
import unnamed.ControlsListenerFactory;
import unnamed.ControlsOverlayHost;
import unnamed.DependencyProvider;
import unnamed.ImageLoader;
import unnamed.InstanceProvider;
import unnamed.InteractionConfig;
import unnamed.InteractionHelper;
import unnamed.ItemTypeResolver;
import unnamed.LoopControlFactory;
import unnamed.LyricsController;
import unnamed.MediaPlaybackConfigFactory;
import unnamed.MenuButtonBinder;
import unnamed.MiniPlayerState;
import unnamed.MusicPlayerPageController;
import unnamed.OverlayManager;
import unnamed.PagerAdapterFactory;
import unnamed.PagerItemFactory;
import unnamed.PlaybackController;
import unnamed.PlaybackControlsPresenterFactory;
import unnamed.PlaybackSpeedController;
import unnamed.PlayerControlsMode;
import unnamed.PlayerEventBus;
import unnamed.PlayerEventLogger;
import unnamed.PlayerLayoutType;
import unnamed.PlayerPageHelperFactory;
import unnamed.PlayerResponseStore;
import unnamed.PlayerState;
import unnamed.QueueController;
import unnamed.RateControlFactory;
import unnamed.RelatedController;
import unnamed.RenderMapper;
import unnamed.SheetNavigator;
import unnamed.SheetTabRenderer;
import unnamed.ShuffleControlFactory;
import unnamed.StateSource;
import unnamed.TabStateStore;
import unnamed.ThemeHelper;
import unnamed.ToastController;
import unnamed.ToggleMenuMutations;
import unnamed.TransitionController;
import unnamed.WatchEndpoint;
import unnamed.WatchPageState;
import unnamed.ColorPalette;
import unnamed.EndpointClickHandlerFactory;
import unnamed.IconResourceMapper;
import unnamed.InnertubeCommand;
import unnamed.ItemPresenterBinder;
import unnamed.MusicIconPresenter;
import unnamed.OfflineBadgeControllerFactory;
import unnamed.OfflineDownloadMonitor;
import unnamed.OfflineStore;
import unnamed.PlaybackStateTracker;
import unnamed.PlayerColors;
import unnamed.PlayerEventsProvider;
import unnamed.PlaylistPanelVideoItemViewHolder;
import unnamed.PresenterFactory;
import unnamed.QueueItemActions;
import unnamed.QueueUndoHandler;
import unnamed.SupportedBadgePresenter;
import unnamed.SupportedBadgeRenderer;
import unnamed.TextBadgeViewHolder;
import unnamed.UnbindContext;
import unnamed.ViewModelFactory;

/**
 * The player page's objects, wired by hand for the main activity: the player over the renderer
 * stand-in, the watch-while layout over the pages, and the page controller registered with the
 * player, the cast sessions and the player's colours. A watch command plays and opens the page.
 */
public final class PlayerPageFactory {
  /**
   * Created first, because many of the providers below wrap it.
   */
  public final PlaybackController player;
  public final MppWatchWhileLayout watchWhileLayout;
  public final MusicPlayerPageController controller;
  /**
   * One holder serves as the app component's MDX service, fills two of the controller's cast slots
   * and receives the controller as its cast listener.
   */
  public final CastSessionHolder castSessions = new CastSessionHolder();
  public final CoWatchSession coWatchSession = new CoWatchSession();
  public final CoWatchController coWatchController;
  public final OverlayManager overlayManager = new OverlayManager();
  public final WatchFragment watchFragment;
  public final ChipCloudChipController chipController;
  public final ControlsOverlayHost overlayHost;
  /**
   * One scheduler thread for the controls and the app component; it is shut down when the activity
   * is destroyed.
   */
  private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

  public PlayerPageFactory(InternalMusicActivity activity) {
    // Needs the activity's content server, so the activity must have run createGraph before
    // building this factory.
    player = new PlaybackController(activity.contentServer, MediaPlaybackConfigFactory.buildConfig());
    ViewGroup content = activity.findViewById(android.R.id.content);
    // Inflated against the content view for its layout params but not attached, then added as its
    // last child so it draws over the pages; setContentView must already have run.
    watchWhileLayout = (MppWatchWhileLayout) activity.getLayoutInflater().inflate(R.layout.mpp_watch_while_layout, content, false);
    content.addView(watchWhileLayout);
    Handler handler = new Handler(Looper.getMainLooper());
    ClientSource clientSource = new ClientSource();
    // Both providers are reused for many slots, so those slots all resolve to the same activity
    // and player.
    DependencyProvider activityProvider = of(activity);
    DependencyProvider playerProvider = of(player);

    PlayerPageHelperFactory pageHelperFactory = new PlayerPageHelperFactory();
    pageHelperFactory.activityProvider = activityProvider;
    // Some slots get a provider whose value is another provider: of(playerProvider) returns
    // playerProvider, and of(of(router)) is two calls away from the router.
    pageHelperFactory.pagerStateProvider = of(playerProvider);
    pageHelperFactory.pagerItemsProvider = of(playerProvider);
    pageHelperFactory.queueProvider = of(playerProvider);
    pageHelperFactory.navigationProvider = of(of(activity.commandRouter));
    pageHelperFactory.imageLoaderProvider = of(new ImageLoader());
    pageHelperFactory.thumbnailProvider = of(playerProvider);
    pageHelperFactory.pagerAdapterProvider = of(new PagerAdapterFactory());
    pageHelperFactory.pagerItemFactoryProvider = of(new PagerItemFactory());
    pageHelperFactory.transitionProvider = of(new TransitionController());
    pageHelperFactory.accessibilityProvider = of(activityProvider);
    pageHelperFactory.clientSourceProvider = of(clientSource);
    pageHelperFactory.experimentsProvider = of(activity.flags);

    BottomSheetControllerFactory sheetFactory = new BottomSheetControllerFactory();
    // One nested activity provider, shared by many sheet slots.
    DependencyProvider sheetParts = of(activityProvider);
    sheetFactory.activityProvider = activityProvider;
    // A provider of a provider of the up_next string.
    sheetFactory.tabsProvider = of(of(activity.getString(R.string.up_next)));
    sheetFactory.interactionLoggerProvider = of(activity.visualElementLogger);
    sheetFactory.sheetLoggerProvider = of(activity.visualElementLogger);
    sheetFactory.sheetExperimentsProvider = of(activity.flags);
    sheetFactory.playerResponseStoreProvider = of(new PlayerResponseStore());
    // Reads the current account once, at construction; this provider does not see a later change
    // of account.
    sheetFactory.accountIdentityProvider = of(new AccountComponents().forAccount(activity.accounts.getAccount()));
    sheetFactory.navigatorProvider = of(new SheetNavigator());
    sheetFactory.upNextProvider = of(playerProvider);
    sheetFactory.lyricsTabProvider = sheetParts;
    sheetFactory.relatedTabProvider = sheetParts;
    sheetFactory.tabRendererProvider = of(new SheetTabRenderer());
    sheetFactory.watchPageStateProvider = of(new WatchPageState());
    sheetFactory.layoutExperimentsProvider = of(activity.flags);
    sheetFactory.lyricsControllerProvider = of(new LyricsController());
    sheetFactory.queueTabProvider = of(playerProvider);
    sheetFactory.featureFlagsProvider = of(activity.flags);
    sheetFactory.headerProvider = sheetParts;
    sheetFactory.handleProvider = sheetParts;
    sheetFactory.dragProvider = sheetParts;
    sheetFactory.scrimProvider = sheetParts;
    sheetFactory.peekProvider = sheetParts;
    sheetFactory.insetsProvider = of(of(activity.insetProvider));
    sheetFactory.themeProvider = sheetParts;
    // createQueue runs here, before the controller exists, and registers the watch endpoint
    // extension handler on the router.
    sheetFactory.queueControllerProvider = of(createQueue(activity));
    sheetFactory.relatedControllerProvider = of(new RelatedController());
    sheetFactory.tabSelectionProvider = sheetParts;
    sheetFactory.tabStateProvider = of(new TabStateStore());
    sheetFactory.themeHelperProvider = of(new ThemeHelper());
    sheetFactory.visualElementLoggerProvider = of(activity.visualElementLogger);
    // Given an empty Optional, so the sheet receives no optional tab through this slot.
    sheetFactory.optionalTabProvider = new InstanceProvider(Optional.empty());

    PlaybackControlsPresenterFactory controlsFactory = new PlaybackControlsPresenterFactory();
    controlsFactory.playerInfoProvider = playerProvider;
    controlsFactory.loggerProvider = of(activity.visualElementLogger);
    controlsFactory.playerStateMonitorProvider = playerProvider;
    controlsFactory.scrubberProvider = playerProvider;
    controlsFactory.scheduledExecutorProvider = of(scheduler);
    // Posts to the main looper, so controls work submitted through this executor runs on the UI
    // thread.
    controlsFactory.executorProvider = of((java.util.concurrent.Executor) handler::post);
    controlsFactory.shuffleControlFactoryProvider = of(new ShuffleControlFactory(player));
    controlsFactory.loopControlFactoryProvider = of(new LoopControlFactory(player));
    controlsFactory.controlsModeProvider = of(PlayerControlsMode.FULL);
    controlsFactory.adClickthroughProvider = of(new AdClickthroughConfig(false));
    controlsFactory.rateControlFactoryProvider = of(new RateControlFactory(player));
    controlsFactory.experimentsProvider = of(activity.flags);

    ActivityComponent activityComponent = new ActivityComponent();
    activityComponent.activityProvider = activityProvider;
    activityComponent.actionSettingsProvider = of(new ActionSettings());
    activityComponent.menuProvider = of(new MenuButtonBinder());
    activityComponent.playlistProvider = playerProvider;
    activityComponent.radioStateProvider = playerProvider;
    AppComponent appComponent = new AppComponent();
    appComponent.clientSourceProvider = of(clientSource);
    appComponent.backgroundExecutorProvider = of(scheduler);
    appComponent.musicServiceProvider = playerProvider;
    appComponent.mdxServiceProvider = of(castSessions);
    appComponent.downloadStateProvider = playerProvider;
    // Builds a new AccountSettings on each call, reading hidesLikeCounts at that moment; the
    // controller receives this same supplier.
    appComponent.accountStateProvider = () -> new AccountSettings(activity.flags.hidesLikeCounts());
    // Offline state comes from the activity's status bar stream.
    appComponent.offlineStateProvider = of(activity.statusBarStates);

    PlaybackSpeedController speedController = new PlaybackSpeedController();
    PlayerEventLogger playerEventLogger = new PlayerEventLogger();
    Container blocksContainer = new Container();
    // The values the controller keeps but never asks for.
    DependencyProvider unused = () -> null;
    // Arguments are positional. Several slots share playerProvider, the router and the flags, and
    // the same unused provider fills each slot that the comment above covers.
    controller = new MusicPlayerPageController(watchWhileLayout, activity, of(handler), clientSource,
        of(activity.visualElementLogger), of(watchWhileLayout.findViewById(R.id.mini_player)), of(playerEventLogger),
        of(watchWhileLayout), playerProvider, of(activity.commandRouter), playerProvider, of(speedController), playerProvider,
        unused, of(new MenuButtonBinder()), of(activity.commandRouter), of(new ToastController(activity)), playerProvider,
        pageHelperFactory, sheetFactory, controlsFactory, new ControlsListenerFactory(player), new RenderMapper(),
        of(activity.flags), playerProvider, playerProvider, appComponent.accountStateProvider, new CastHelperFactory(player),
        of(activity.flags), playerProvider, of(castSessions), of(castSessions), unused, new ItemTypeResolver(),
        new InteractionHelper(), unused, 0, new InteractionConfig(), new PlayerEventBus(), unused,
        new ToggleMenuMutations(), player.playerStates, new StateSource(PlayerLayoutType.DISMISSED), unused, unused,
        overlayManager, unused, playerProvider, () -> new BadgeStyle(activity.getColor(R.color.ytm_color_white)),
        new ActionBarFactory(new ActionBarComponents(activityComponent, appComponent)), unused, unused, unused, unused,
        unused, unused, unused, unused, unused, unused, of(activity.flags), of(blocksContainer), unused, unused);

    // Registered after the controller is built; the controller, its mini play-pause controller and
    // the queue's events provider each listen to the player.
    player.addNowPlayingListener(controller);
    player.addPlayerListener(controller);
    player.addPlayerListener(controller.miniPlayPauseController);
    castSessions.addCastListener(controller);
    // Every emitted player state goes to the controller with the same 200 that the mode handler
    // below passes.
    player.playerStates.values.subscribe(state -> controller.onPlayerStateChanged((PlayerState) state, 200));
    // Only a thumbnail that is found replaces pendingOverlay; an item without one leaves the
    // previous overlay in place.
    player.addNowPlayingListener(nowPlaying -> controller.findThumbnail(nowPlaying.item)
        .ifPresent(overlay -> controller.pendingOverlay = (unnamed.Overlay) overlay));
    // On each layout mode the controller re-applies its last player state, then updates the
    // overlay, and the activity's mini player state follows: DISMISSED stays DISMISSED, MINIMIZED
    // becomes COLLAPSED, and any other mode, such as MAXIMIZED_NOW_PLAYING, becomes EXPANDED.
    watchWhileLayout.modes.subscribe(mode -> {
      controller.onPlayerStateChanged(controller.playerState, 200);
      controller.updateOverlay((PlayerLayoutType) mode);
      activity.playerStateProvider.setState(mode == PlayerLayoutType.DISMISSED ? MiniPlayerState.DISMISSED
          : mode == PlayerLayoutType.MINIMIZED ? MiniPlayerState.COLLAPSED : MiniPlayerState.EXPANDED);
    });
    // The host's minimize callback puts the layout into MINIMIZED, and its fullscreen callback
    // goes to the activity's network monitor.
    overlayHost = new ControlsOverlayHost(activity, watchWhileLayout.findViewById(R.id.mpp_player_view_pager_container),
        player, activity.flags, activity.visualElementLogger, activity.commandRouter, speedController,
        () -> watchWhileLayout.setMode(PlayerLayoutType.MINIMIZED), activity.networkStatusMonitor::setFullscreen);
    // Needs the finished controller, because it reads the controller's mdxChip.
    chipController = new ChipCloudChipController(controller.mdxChip, player.formats);
    coWatchController = new CoWatchController(new CoWatchDialogPresenter(activity), coWatchSession);

    FragmentManager fragments = activity.getSupportFragmentManager();
    // After recreation the fragment manager has already restored the watch fragment under this
    // tag, so it is reused rather than added twice.
    WatchFragment restored = (WatchFragment) fragments.findFragmentByTag("watch");
    watchFragment = restored != null ? restored : new WatchFragment();
    // Set on both new and restored fragments, because a restored one comes back without this
    // field.
    watchFragment.toastController = new ToastController(activity);
    if (restored == null) {
      // commitNow attaches the fragment, which has no container view, before the constructor
      // returns.
      fragments.beginTransaction().add(watchFragment, "watch").commitNow();
    }
    // Set on whichever watch fragment is current once it is attached.
    player.radioListener = watchFragment;

    // The endpoint still goes to the play queue first, then to the player. The page opens
    // maximized only when playback has a current item and the layout is DISMISSED; a layout that
    // is already minimized or maximized keeps its mode.
    activity.commandRouter.register(WatchEndpoint.class, endpoint -> {
      activity.playQueue.play(endpoint);
      player.play(endpoint);
      if (player.getCurrentItem() != null && watchWhileLayout.getMode() == PlayerLayoutType.DISMISSED) {
        watchWhileLayout.setMode(PlayerLayoutType.MAXIMIZED_NOW_PLAYING);
      }
    });
    // The controls presenter follows the activity's start and stop, and the scheduler thread is
    // released on destroy.
    activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_START) {
        controller.playbackControlsPresenter.onStart();
      } else if (event == Lifecycle.Event.ON_STOP) {
        controller.playbackControlsPresenter.onStop();
      } else if (event == Lifecycle.Event.ON_DESTROY) {
        scheduler.shutdown();
      }
    });
  }

  /** The up next tab's queue, and the rows it makes with their collaborators. */
  private QueueController createQueue(InternalMusicActivity activity) {
    // One download monitor feeds both the offline store and the badge factory.
    OfflineDownloadMonitor downloadMonitor = new OfflineDownloadMonitor();
    OfflineStore offlineStore = new OfflineStore(downloadMonitor);
    QueueController queue = new QueueController(player, activity.visualElementLogger, offlineStore);
    PlayerEventsProvider playerEvents = new PlayerEventsProvider();
    // Listens to the player from here, before the controller is registered.
    player.addPlayerListener(playerEvents);
    PlaybackStateTracker stateTracker = new PlaybackStateTracker(playerEvents);
    OfflineBadgeControllerFactory offlineBadges = new OfflineBadgeControllerFactory();
    offlineBadges.activityProvider = of(activity);
    offlineBadges.offlineStoreProvider = of(offlineStore);
    offlineBadges.downloadMonitorProvider = of(downloadMonitor);
    offlineBadges.settingsProvider = of(activity.flags);
    // Badge work runs on the main thread through a new main-looper handler.
    offlineBadges.schedulerProvider = of(Schedulers.from(new Handler(Looper.getMainLooper())::post));
    EndpointClickHandlerFactory clickHandlers = new EndpointClickHandlerFactory();
    clickHandlers.controllerProvider = of(activity.commandRouter);
    // Each player state maps to a palette whose first colour is the state's sheetColor; the badge
    // text holders and every queue row take this stream.
    Observable palettes = player.playerStates.values.map(state ->
        new ColorPalette(((PlayerColors) ((PlayerState) state).getColors()).sheetColor, 0xFFFFFFFF));
    IconResourceMapper icons = new IconResourceMapper(activity.flags);
    Map badges = new HashMap();
    badges.put(SupportedBadgeRenderer.class, (PresenterFactory) parent -> new SupportedBadgePresenter(activity,
        new MusicIconPresenter(activity, icons), new TextBadgeViewHolder(activity, palettes)));
    // A row part pool for this queue alone, separate from the activity's row pool.
    UnbindContext pool = new UnbindContext(null, badges);
    // Starts at false so that a new row sees a drag state at once, while queueEvents replays
    // nothing to late subscribers.
    BehaviorSubject dragStates = BehaviorSubject.createDefault(false);
    PublishSubject queueEvents = PublishSubject.create();
    ItemPresenterBinder menus = new ItemPresenterBinder(activity.commandRouter);
    queue.rowPool = pool;
    // Each call makes a new row holder with its own image loader; the pool, streams, menus, badges
    // and click handlers are shared by all rows of this queue.
    queue.rowFactory = parent -> new PlaylistPanelVideoItemViewHolder(activity, new ImageLoader(), player, playerEvents,
        menus, stateTracker, pool, dragStates, palettes, queue.nowPlayingEvents, queueEvents, offlineBadges,
        activity.flags, new ViewModelFactory(), new QueueItemActions(), clickHandlers, new QueueUndoHandler());
    // Keyed by the watch endpoint extension, not by the WatchEndpoint class. The command's
    // extension is cast to WatchEndpoint, and only its videoId reaches the queue.
    activity.commandRouter.register(WatchEndpointOuterClass.watchEndpoint, command -> queue.play(
        ((WatchEndpoint) ((InnertubeCommand) command).getExtension(WatchEndpointOuterClass.watchEndpoint)).videoId));
    return queue;
  }

  /**
   * Captures the value once, and each call to the provider returns that same reference, with
   * nothing created lazily.
   */
  private static DependencyProvider of(Object value) {
    return () -> value;
  }
}
