/*
 * Builds the app's object graph by hand and routes commands to screens. onCreate creates the
 * shared services in createGraph, then the player page, the status bar and the receivers, and acts
 * on the launching intent only on a fresh start. Browse endpoints and search results reach
 * openPage through the command router. openPage makes a BrowsePageFragment, hands it its
 * collaborators through inject, and puts it in the page container. Pages share the background
 * executor, image loader, row presenters and row pool built in createGraph, so createGraph must
 * run before any page is injected, including pages the system restores.
 */
package com.google.android.apps.youtube.music.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentTransaction;

import anddea.yrf.youtube.music.R;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protos.youtube.api.innertube.SearchEndpointOuterClass;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import unnamed.AccessibilityHelperFactory;
import unnamed.AccountProvider;
import unnamed.BindingFactory;
import unnamed.BrowseClient;
import unnamed.BrowseEndpoint;
import unnamed.BrowsePageFragment;
import unnamed.Catalog;
import unnamed.CommandResolver;
import unnamed.CommandRouter;
import unnamed.ContentServer;
import unnamed.CustomIndexColumnPresenter;
import unnamed.CustomIndexColumnRenderer;
import unnamed.EngagementPanelController;
import unnamed.ErrorMessageProvider;
import unnamed.EventDispatcher;
import unnamed.ExperimentFlags;
import unnamed.HeaderDependencies;
import unnamed.IconBadgeRenderer;
import unnamed.IconResourceMapper;
import unnamed.IdentityStore;
import unnamed.ImageLoader;
import unnamed.ImageLoaderProvider;
import unnamed.ImmersiveHeaderRenderer;
import unnamed.InnertubeCommand;
import unnamed.InsetController;
import unnamed.InsetProvider;
import unnamed.ItemDelegateFactory;
import unnamed.HeaderImageFader;
import unnamed.StatusBarHeightProvider;
import unnamed.ToolbarTitleFader;
import unnamed.ItemPresenterBinder;
import unnamed.LayoutBinder;
import unnamed.LoadingPresenterFactory;
import unnamed.MiniPlayerStateProvider;
import unnamed.MusicIconPresenter;
import unnamed.MusicImmersiveHeaderPresenter;
import unnamed.NetworkStatusMonitor;
import unnamed.NotificationChannelInitializer;
import unnamed.NotificationSetupHost;
import unnamed.OfflineDialogHelper;
import unnamed.OverlayBinder;
import unnamed.PageBindingFactory;
import unnamed.PageControllerFactory;
import unnamed.PageEventReporter;
import unnamed.PageStateHelper;
import unnamed.PermissionRequester;
import unnamed.PlayButtonConfig;
import unnamed.PlayButtonHolder;
import unnamed.PlayButtonOverlayRenderer;
import unnamed.PlayQueue;
import unnamed.PlayerSettings;
import unnamed.PresenterFactory;
import unnamed.SearchEndpointData;
import unnamed.SectionAdapterFactory;
import unnamed.SlimStatusBarController;
import unnamed.SmartCropImageLoader;
import unnamed.SpecialtyButtonFactory;
import unnamed.StatusBarController;
import unnamed.StatusBarState;
import unnamed.StatusOverlay;
import unnamed.SubscribeDialogController;
import unnamed.SubscriptionManager;
import unnamed.SwipeFactory;
import unnamed.SwipeRefreshControllerFactory;
import unnamed.TextBadgeRenderer;
import unnamed.TextBadgeViewHolder;
import unnamed.ThumbnailPresenter;
import unnamed.TwoColumnItemPresenter;
import unnamed.UnbindContext;
import unnamed.ValueStream;
import unnamed.ViewModelFactory;
import unnamed.VisualElementLogger;
import unnamed.VoicePanelGraph;
import unnamed.WatchEndpoint;

/**
 * The app's main activity. It wires the app's objects by hand, sets up the notification channels,
 * opens the detail page of the browse id that its intent's data ends with, and opens the voice
 * panel from its voice search button or for the panel type in its intent's "voice_panel" extra.
 */
public class InternalMusicActivity extends AppCompatActivity {
  /** Extra: the voice panel type to open at start, 2 microphone, 3 typed Ask, 4 sound search. */
  public static final String EXTRA_VOICE_PANEL = "voice_panel";
  /**
   * Created with the activity, so they exist before createGraph and PlayerPageFactory hand them on
   * to pages, the voice panel and the player page.
   */
  public final PlayQueue playQueue = new PlayQueue();
  public final CommandRouter commandRouter = new CommandRouter();
  public final SubscriptionManager subscriptionManager = new SubscriptionManager();
  public final VisualElementLogger visualElementLogger = new VisualElementLogger();
  public final EventDispatcher eventDispatcher = new EventDispatcher();
  public final PermissionRequester permissionRequester = new PermissionRequester(this);
  public final MiniPlayerStateProvider playerStateProvider = new MiniPlayerStateProvider();
  public final InsetProvider insetProvider = new InsetProvider();
  /**
   * Starts at false; every injected page receives this same stream as its accountStateStream.
   */
  public final ValueStream accountStateStream = new ValueStream(false);
  /**
   * Starts with no overlay; the network monitor, the slim status bar controller and the player
   * page's app component are all built on this same stream.
   */
  public final ValueStream statusBarStates = new ValueStream(new StatusBarState(StatusOverlay.NONE, false, null));
  /**
   * One worker thread, so tasks run one at a time in the order they are submitted; the browse
   * client and every injected page share it, and onDestroy shuts it down.
   */
  private final ListeningExecutorService background =
      MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
  /**
   * Posts to the main thread; inject turns it into each page's Rx scheduler.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Set by createGraph; onCreate runs that before super.onCreate, so the field is filled before
   * any fragment is restored.
   */
  public ExperimentFlags flags;
  public SlimStatusBarController slimStatusBarController;
  /**
   * Built after setContentView, because the factory inflates its layout into the content view and
   * adds it there.
   */
  public PlayerPageFactory playerPage;
  /**
   * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy; the player
   * page passes its setFullscreen to the controls overlay host.
   */
  final NetworkStatusMonitor networkStatusMonitor = new NetworkStatusMonitor(statusBarStates);
  private BrowseClient browseClient;
  public ContentServer contentServer;
  public AccountProvider accounts;
  public VoicePanelGraph voicePanel;
  /**
   * Keyed by renderer class; each page's PageBindingFactory receives this same map.
   */
  private Map headerPresenters;
  private ImageLoader imageLoader;
  /** The player's artwork colours, for badges on the player page. */
  public final BehaviorSubject paletteStream = BehaviorSubject.create();
  /**
   * Shared by all pages through inject; each call builds a new row presenter.
   */
  private PresenterFactory rowPresenters;
  /**
   * One pool of row part factories for every page, keyed by renderer class.
   */
  private UnbindContext rowPool;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Pages the system recreates get their collaborators like new ones.
    getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @Override
      public Fragment instantiate(ClassLoader classLoader, String className) {
        Fragment fragment = super.instantiate(classLoader, className);
        // Fragments of any other class are created without injection.
        if (fragment instanceof BrowsePageFragment) {
          inject((BrowsePageFragment) fragment);
        }
        return fragment;
      }
    });
    // Must come before super.onCreate. That call restores saved fragments through the factory set
    // above, and inject reads the browse client, row presenters and pool that createGraph sets, so
    // in the other order a restored page would get null collaborators.
    createGraph();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.internal_music_activity);
    new NotificationChannelInitializer(new NotificationSetupHost(getApplicationContext())).run();
    playerPage = new PlayerPageFactory(this);

    // The supplier builds a new InsetController over the shared inset provider on each call.
    slimStatusBarController = new SlimStatusBarController(this, findViewById(R.id.slim_status_bar_container),
        flags, visualElementLogger, () -> new InsetController(insetProvider), statusBarStates);
    // Paired with the unregisterReceiver call in onDestroy.
    registerReceiver(networkStatusMonitor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    // With the manifest's back opt-in, system back calls callbacks, not onBackPressed that pops the pages.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
          this::onBackPressed);
    }

    // Panel type 2 is the microphone panel, so voicePanelCommand also requires the microphone for
    // it.
    findViewById(R.id.voice_search_button).setOnClickListener(view -> commandRouter.execute(voicePanelCommand(2)));
    Uri data = getIntent().getData();
    // Only on a fresh start: after recreation the fragment manager restores the page stack itself,
    // and opening the page again would add a duplicate. For data whose path is /browse/ABC, the
    // last segment ABC becomes the browse id; a Uri with no path segments opens nothing.
    if (savedInstanceState == null && data != null && data.getLastPathSegment() != null) {
      openPage(new BrowseEndpoint(data.getLastPathSegment()));
    }
    // Same fresh-start guard as above, so recreating the activity does not open the voice panel a
    // second time.
    if (savedInstanceState == null && getIntent().hasExtra(EXTRA_VOICE_PANEL)) {
      commandRouter.execute(voicePanelCommand(voicePanelType(getIntent())));
    }
  }

  /** The microphone panel needs the microphone; the others may go without it. */
  private static InnertubeCommand voicePanelCommand(int panelType) {
    // For example, type 2 gives a command with the flag true, while type 3 or 4 gives one with the
    // flag false.
    return VoicePanelGraph.command(panelType, panelType == 2);
  }

  /** The extra as a number, from an int extra or a string one (as from the command line). */
  private static int voicePanelType(Intent intent) {
    // getExtras is not null here because onCreate checked hasExtra first. A string extra "4"
    // yields 4. A non-numeric string, or a null value that String.valueOf turns into "null",
    // reaches parseInt and throws NumberFormatException.
    Object extra = intent.getExtras().get(EXTRA_VOICE_PANEL);
    return extra instanceof Integer ? (Integer) extra : Integer.parseInt(String.valueOf(extra));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarded so the permission requester, which the voice panel graph also holds, learns the
    // user's answer to its requests.
    permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /** A search (from speech or sound search) opens the page of the first track it finds. */
  public final void search(Object command) {
    // Both casts throw ClassCastException for other types; createGraph registers this method only
    // for the search endpoint extension.
    SearchEndpointData search =
        (SearchEndpointData) ((InnertubeCommand) command).getExtension(SearchEndpointOuterClass.searchEndpoint);
    String browseId = contentServer.search(search.query);
    // A search that finds nothing leaves the current page as it is.
    if (browseId != null) {
      openPage(new BrowseEndpoint(browseId));
    }
  }

  @Override
  protected void onDestroy() {
    unregisterReceiver(networkStatusMonitor);
    // shutdown lets queued tasks finish but rejects new submissions, including any from pages that
    // still hold this executor.
    background.shutdown();
    super.onDestroy();
  }

  public final void openPage(Object endpoint) {
    // Throws ClassCastException for anything but a BrowseEndpoint. It reads flags, so it must not
    // run before createGraph.
    BrowsePageFragment page =
        BrowsePageFragment.create(((BrowseEndpoint) endpoint).browseId, flags.isTracingEnabled());
    // Injected before the transaction, so the page already has its collaborators when its
    // lifecycle starts.
    inject(page);
    // Back from a later page returns to the one before; back from the first leaves the app.
    boolean first = getSupportFragmentManager().findFragmentById(R.id.page_container) == null;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
        .replace(R.id.page_container, page);
    if (!first) {
      transaction.addToBackStack(null);
    }
    // commit schedules the transaction, and the page is attached on a later pass of the main
    // thread.
    transaction.commit();
  }

  private void createGraph() {
    // Flags come from the private "flags" preferences file, and every later object in the graph
    // receives this one instance.
    flags = new ExperimentFlags(getSharedPreferences("flags", Context.MODE_PRIVATE));
    // One catalog backs both the content server and the voice panel graph.
    Catalog catalog = Catalog.load();
    contentServer = new ContentServer(catalog);
    browseClient = new BrowseClient(getApplicationContext(), contentServer, background);
    accounts = AccountProvider.onDevice();
    // The route table sends watch endpoints to the play queue, browse endpoints to openPage and
    // the search endpoint extension to search. PlayerPageFactory later registers another handler
    // for the WatchEndpoint class.
    commandRouter.register(WatchEndpoint.class, playQueue::play);
    commandRouter.register(BrowseEndpoint.class, this::openPage);
    commandRouter.register(SearchEndpointOuterClass.searchEndpoint, this::search);
    // First, so that a voice panel the activity restores gets its collaborators.
    voicePanel = new VoicePanelGraph(this, permissionRequester, visualElementLogger, eventDispatcher,
        commandRouter, catalog, accounts, flags);
    imageLoader = new ImageLoader();
    // Holds the signed-in account's id, or null when no account is signed in.
    IdentityStore identityStore = new IdentityStore(accounts.isSignedIn() ? accounts.getAccount().getId() : null);
    SubscribeDialogController dialogController = new SubscribeDialogController();
    // Each supplier returns the same object on every call, including this activity and the shared
    // subscription manager's event stream.
    HeaderDependencies headerDependencies = new HeaderDependencies(() -> this, () -> commandRouter,
        () -> subscriptionManager, () -> identityStore, () -> subscriptionManager.events,
        () -> dialogController);
    ItemPresenterBinder presenterBinder = new ItemPresenterBinder(commandRouter);
    SpecialtyButtonFactory buttonFactory = new SpecialtyButtonFactory(commandRouter);
    SmartCropImageLoader smartCropImageLoader = new SmartCropImageLoader();
    HeaderImageFader headerFader = new HeaderImageFader();
    StatusBarHeightProvider statusBarHeight = new StatusBarHeightProvider(insetProvider);
    ToolbarTitleFader toolbarTitleFader = new ToolbarTitleFader();
    headerPresenters = new HashMap();
    // Each call inflates a fresh immersive_header view against the given parent without attaching
    // it, and wraps it in a new presenter.
    headerPresenters.put(ImmersiveHeaderRenderer.class, (PresenterFactory) parent ->
        new MusicImmersiveHeaderPresenter(this, imageLoader, presenterBinder, headerDependencies,
            buttonFactory, smartCropImageLoader, toolbarTitleFader, headerFader, statusBarHeight,
            LayoutInflater.from(this).inflate(R.layout.immersive_header, parent, false)));
    // Reads flags, imageLoader and paletteStream, so it must run after imageLoader is set above.
    createRowPresenters(presenterBinder, buttonFactory);
  }

  /** The list rows and the presenters of their parts. */
  private void createRowPresenters(ItemPresenterBinder presenterBinder, SpecialtyButtonFactory buttonFactory) {
    // Shared by every icon presenter that the rows create.
    IconResourceMapper icons = new IconResourceMapper(flags);
    Map rowParts = new HashMap();
    rowParts.put(IconBadgeRenderer.class, (PresenterFactory) parent -> new MusicIconPresenter(this, icons));
    rowParts.put(TextBadgeRenderer.class, (PresenterFactory) parent -> new TextBadgeViewHolder(this, paletteStream));
    // Reads playerPage only when the part is created. createGraph runs before onCreate builds
    // playerPage, so no play button part may be made before then.
    rowParts.put(PlayButtonOverlayRenderer.class, (PresenterFactory) parent ->
        new PlayButtonHolder(this, playerPage.player.nowPlayingStates, new PlayButtonConfig(false)));
    rowParts.put(CustomIndexColumnRenderer.class, (PresenterFactory) parent -> new CustomIndexColumnPresenter(this));
    // Every page receives this same pool, and each row presenter is given it too.
    rowPool = new UnbindContext(null, rowParts);
    // Each call builds a new two-column row presenter with its own icon presenter, delegates and
    // binders, while the image loader, router, item binder, pool and flags are shared.
    rowPresenters = parent -> new TwoColumnItemPresenter(this, imageLoader, commandRouter, presenterBinder, rowPool,
        new MusicIconPresenter(this, icons), buttonFactory, new ItemDelegateFactory(), new LayoutBinder(),
        new AccessibilityHelperFactory(), new ThumbnailPresenter(this, imageLoader), new ViewModelFactory(),
        new CommandResolver(), PlayerSettings::new, new SwipeFactory(buttonFactory), flags, () -> new OverlayBinder(this));
  }

  /** Hands a page everything it takes from the app. */
  public final void inject(BrowsePageFragment page) {
    // The browse client, flags, pool, inset provider, streams and executor are shared across
    // pages; each object created here with new belongs to this page alone.
    page.browseClient = browseClient;
    page.pageEventReporter = new PageEventReporter();
    page.resources = getResources();
    page.specialtyButtonFactory = new SpecialtyButtonFactory(commandRouter);
    page.pageControllerFactory = new PageControllerFactory();
    page.offlineDialogHelper = new OfflineDialogHelper();
    // Rx work scheduled through this runs on the main thread by posting to the main handler.
    page.scheduler = Schedulers.from(mainHandler::post);
    page.errorMessageProvider = new ErrorMessageProvider(getResources());
    page.experimentFlags = flags;
    page.bindingFactory = new BindingFactory();
    page.bindingFactory.rowPresenterFactory = rowPresenters;
    page.bindingFactory.rowPool = rowPool;
    page.sectionController = new SectionAdapterFactory();
    page.imageLoaderProvider = new ImageLoaderProvider(imageLoader);
    // One panel controller per page; the provider returns that same instance on each call.
    EngagementPanelController panels = new EngagementPanelController();
    page.engagementPanelProvider = () -> panels;
    page.interactionLogger = visualElementLogger;
    // The activity's fragment manager, not the page's child manager.
    page.fragmentManager = getSupportFragmentManager();
    page.pageStateHelper = new PageStateHelper(flags);
    page.layoutInflater = getLayoutInflater();
    page.loadingFactory = new LoadingPresenterFactory(new ErrorMessageProvider(getResources()));
    page.insetProvider = insetProvider;
    page.accountStateStream = accountStateStream;
    page.featureFlags = flags;
    page.statusBarController = new StatusBarController(this);
    page.playerStateProvider = playerStateProvider;
    page.mediaFlags = flags;
    page.viewBinderFactory = new PageBindingFactory(headerPresenters);
    page.swipeRefreshHelper = new SwipeRefreshControllerFactory();
    // The single-thread executor, so the browse work of all pages runs one task at a time.
    page.executor = background;
  }
}
