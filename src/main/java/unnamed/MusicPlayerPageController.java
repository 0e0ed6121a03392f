/*
 * Drives the full player page and its mini player from playback, now-playing, cast and player-mode
 * events. The constructor looks up the views it uses from the player page. It then builds the page
 * helper, bottom sheet, playback-controls presenter, controls binder and action bar from injected
 * providers, and registers a blocks client when that experiment is on. Most listener callbacks end
 * in refresh(), which reads the current now-playing entry and updates titles, badges and
 * compact-mode layout. onPlayerStateChanged maps the current player mode to mini-player, sheet and
 * gradient colors. Fields that hold the last applied colors, the last thumbnail item and the
 * response-title flag let repeated updates with the same input skip redundant work.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import app.revanced.extension.music.patches.actionbar.ActionBarPatch;
import app.revanced.extension.music.patches.player.PlayerPatch;

import com.google.android.apps.youtube.music.ui.components.chipcloud.ChipCloudChipView;
import com.google.android.apps.youtube.music.watchpage.MusicLikeDislikeButton;
import com.google.android.apps.youtube.music.watchpage.MusicPlaybackControls;
import com.google.android.apps.youtube.music.watchpage.mpp.MppPlayerBottomSheet;
import com.google.android.apps.youtube.music.watchpage.mpp.MppWatchWhileLayout;
import com.google.android.libraries.blocks.Container;
import com.google.android.libraries.blocks.runtime.BaseClient;
import com.google.android.libraries.blocks.runtime.InstanceProxy;
import com.google.android.libraries.youtube.common.ui.YouTubeTextView;
import com.google.common.base.Strings;
import com.google.protobuf.ByteString;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One instance implements five listener interfaces, so it receives player, now-playing,
 * player-event, cast and client callbacks itself. Its fields are shared state that those callbacks
 * read and update.
 */
public final class MusicPlayerPageController implements PlayerListener, NowPlayingListener, PlayerEventListener, CastListener, ClientListener {
    public Disposable subscription;
    /**
     * Holds the color last sent to the mini-player animator by applyDefaultColors. A new animation
     * starts only when the default color differs from it. It starts at 0.
     */
    private int lastMiniPlayerColor;
    /**
     * Together with backgroundBottomColor, holds the top and bottom colors last requested from
     * animateBackgroundColors, before any PlayerPatch change. A request equal to both returns
     * early. Both start at 0, so a first request of (0, 0) does nothing.
     */
    private int backgroundTopColor;
    private int backgroundBottomColor;
    /**
     * Set to true after titles were drawn from a NowPlayingItem argument instead of the
     * now-playing holder. While it is true, updateTitles always redraws, even when every visible
     * text already matches.
     */
    private boolean showingResponseTitles;
    /**
     * Holds the item findThumbnail saw last, so that calling it again with an equal item returns
     * an empty Optional instead of searching again.
     */
    private NowPlayingItem lastNowPlayingItem;
    /**
     * Global-layout listeners kept so that removeLayoutListener can detach them later. That method
     * ignores a null listener, so these fields may stay unset.
     */
    public ViewTreeObserver.OnGlobalLayoutListener titleLayoutListener;
    public ViewTreeObserver.OnGlobalLayoutListener artistLayoutListener;
    /**
     * Holds the state passed most recently to onPlayerStateChanged. It is stored before the null
     * check and before the mode switch, so it can be null or belong to a mode whose colors were
     * not applied.
     */
    public PlayerState playerState;
    public int counter;
    /**
     * When true, the next updateNowPlaying call that gets past its early return switches the
     * layout out of compact mode and clears the mini-player texts.
     */
    public boolean compactMode;
    /**
     * An overlay waiting to be dismissed. updateOverlay clears it only after the overlay manager
     * agrees the request can be dismissed, so it persists across calls until then.
     */
    public Overlay pendingOverlay;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Stays null unless the companion-banner experiment is on at construction. The same holds for
     * companionAdState.
     */
    public CompanionBanner companionBanner = null;
    public final MutationRegistry mutationRegistry = new MutationRegistry();
    public CompanionAdState companionAdState = null;
    /**
     * Created only when the blocks experiment is on. It is still passed to ActionBarController in
     * every case, so that controller receives null when blocks are off.
     */
    private BlocksClientRegistry blocksRegistry = null;
    /**
     * Starts at VideoStage.NEW with its flag set to false.
     */
    public VideoStageState videoStageState;
    /**
     * When present, its value replaces the now-playing name as the subtitle string given to
     * updateTitles.
     */
    public Optional subtitleOverride;
    public final DependencyProvider experimentsProvider;
    public final MppWatchWhileLayout watchWhileLayout;
    public final View playerPage;
    public final YouTubeTextView containerText;
    public final YouTubeTextView titleText;
    public final YouTubeTextView artistText;
    public final TextView miniPlayerTitle;
    public final TextView miniPlayerSubtitle;
    public final ImageView miniPlayerPlayPauseButton;
    public final MusicPlaybackControls playbackControls;
    public final ImageView contextualMenuButton;
    public final ChipCloudChipView mdxChip;
    public final ViewGroup castButtonContainer;
    public final ViewGroup miniPlayerMediaRouteContainer;
    public final ViewGroup miniPlayerLikeButtonContainer;
    private final View playerPageBackground;
    private final ViewGroup subtitleBadgesContainer;
    private final ViewGroup miniPlayerSubtitleBadgesContainer;
    private final ImageView playPauseButton;
    public final PlayerPageHelper pageHelper;
    public CastHelper castHelper;
    public final MiniPlayPauseController miniPlayPauseController;
    public final ViewGroup companionBannerContainer;
    public final BottomSheetController bottomSheetController;
    public final PlaybackControlsPresenter playbackControlsPresenter;
    public final ControlsBinder controlsBinder;
    public final AppCompatActivity activity;
    private final DependencyProvider handlerProvider;
    public final ClientSource clientSource;
    public final DependencyProvider interactionLoggerProvider;
    public final DependencyProvider queueProvider;
    public final DependencyProvider navigationProvider;
    public final DependencyProvider nowPlayingProvider;
    public final DependencyProvider thumbnailProvider;
    public final DependencyProvider menuButtonBinderProvider;
    public final DependencyProvider commandRouterProvider;
    public final DependencyProvider snackbarProvider;
    public final DependencyProvider downloadProvider;
    public final DependencyProvider accountProvider;
    public final DependencyProvider settingsProvider;
    public final DependencyProvider likeServiceProvider;
    public final DependencyProvider playerEventLoggerProvider;
    public final DependencyProvider playerModeProvider;
    public final InteractionHelper interactionHelper;
    public final InteractionConfig interactionConfig;
    public final PlayerEventBus eventBus;
    public final DependencyProvider shareProvider;
    public final DependencyProvider playerProvider;
    public final DependencyProvider castSessionProvider;
    public final DependencyProvider mdxProvider;
    public final DependencyProvider visibilityProvider;
    private final ItemTypeResolver itemTypeResolver;
    /**
     * Keyed by RenderedItem.key. The primary and secondary maps keep separate logging records, so
     * the same key can have one entry in each. Callers choose which map to pass to logRenderedItem
     * or logClick.
     */
    public final Map loggingRecords;
    public final Map secondaryLoggingRecords;
    public final RenderMapper renderMapper;
    public final DependencyProvider lyricsProvider;
    public final DependencyProvider watchNextProvider;
    public final DependencyProvider autoplayProvider;
    public final RouteButton mediaRouteButton;
    public final DependencyProvider offlineProvider;
    private final OverlayManager overlayManager;
    public final StateSource playerStateSource;
    public final StateSource queueStateSource;
    public final DependencyProvider feedbackProvider;
    public final DependencyProvider radioProvider;
    private final DependencyProvider badgeStyleProvider;
    public final DependencyProvider historyProvider;
    public final DependencyProvider timelineProvider;
    public final DependencyProvider bannerRendererProvider;
    public final DependencyProvider adProvider;
    public final DependencyProvider premiumProvider;
    public final DependencyProvider audioProvider;
    public final DependencyProvider videoProvider;
    /**
     * Starts as the grey_12 resource color. onPlayerStateChanged may replace it with the state's
     * top color when PlayerPatch.changeMiniPlayerColor() returns true, so it is not fixed after
     * construction.
     */
    private int defaultMiniPlayerColor;
    private final ColorAnimator miniPlayerColorAnimator;
    private final ColorAnimator sheetColorAnimator;
    private final GradientAnimator gradientAnimator;
    /**
     * An opacity read as a float from the disabled_icon_alpha dimension resource at construction.
     */
    public final float disabledIconAlpha;
    /**
     * Posted on the handler 3000 ms after each title change in updateTitles. Any pending copy is
     * removed first, so at most one is queued.
     */
    private final Runnable marqueeRunnable;

    /**
     * Steps run in a fixed order. Views are looked up, then like/dislike or the secondary row is
     * set up, then the play button is styled. After that the page helper, cast helper, companion
     * banner, bottom sheet, controls presenter and binder are built, the providers are stored, and
     * blocks registration runs. The action bar, menu, colors and text behavior come last. Most
     * collaborators are resolved from factory providers and null-checked one by one, so any
     * missing dependency throws NullPointerException here and no partly built controller is
     * returned.
     */
    public MusicPlayerPageController(MppWatchWhileLayout watchWhileLayout, AppCompatActivity activity, DependencyProvider handlerProvider,
            ClientSource clientSource, DependencyProvider interactionLoggerProvider, DependencyProvider miniPlayerColorProvider,
            DependencyProvider playerEventLoggerProvider, DependencyProvider playerModeProvider, DependencyProvider queueProvider,
            DependencyProvider navigationProvider, DependencyProvider playbackControllerProvider,
            DependencyProvider speedControllerProvider, DependencyProvider nowPlayingProvider, DependencyProvider thumbnailProvider,
            DependencyProvider menuButtonBinderProvider, DependencyProvider commandRouterProvider,
            DependencyProvider snackbarProvider, DependencyProvider downloadProvider, PlayerPageHelperFactory pageHelperFactory,
            BottomSheetControllerFactory bottomSheetFactory, PlaybackControlsPresenterFactory controlsPresenterFactory,
            ControlsListenerFactory controlsListenerFactory, RenderMapper renderMapper, DependencyProvider experimentsProvider,
            DependencyProvider watchNextProvider, DependencyProvider autoplayProvider, DependencyProvider accountProvider,
            CastHelperFactory castHelperFactory, DependencyProvider settingsProvider, DependencyProvider playerProvider,
            DependencyProvider castSessionProvider, DependencyProvider mdxProvider, DependencyProvider visibilityProvider,
            ItemTypeResolver itemTypeResolver, InteractionHelper interactionHelper, DependencyProvider likeServiceProvider,
            int controlsMode, InteractionConfig interactionConfig, PlayerEventBus eventBus, DependencyProvider shareProvider,
            ToggleMenuMutations toggleMutations, StateSource playerStateSource, StateSource queueStateSource,
            DependencyProvider offlineProvider, DependencyProvider lyricsProvider, OverlayManager overlayManager,
            DependencyProvider feedbackProvider, DependencyProvider radioProvider, DependencyProvider badgeStyleProvider,
            ActionBarFactory actionBarFactory, DependencyProvider historyProvider, DependencyProvider bannerRendererProvider,
            DependencyProvider adProvider, DependencyProvider timelineProvider, DependencyProvider rendererContextProvider,
            DependencyProvider adEventLoggerProvider, DependencyProvider commandHandlerProvider,
            DependencyProvider impressionTrackerProvider, DependencyProvider premiumProvider,
            DependencyProvider bannerPresenterProvider, DependencyProvider actionBarFlagsProvider,
            DependencyProvider blocksContainerProvider, DependencyProvider audioProvider, DependencyProvider videoProvider) {
        VideoStage initialStage = VideoStage.NEW;
        videoStageState = new VideoStageState(initialStage, false);
        subtitleOverride = Optional.empty();
        this.experimentsProvider = experimentsProvider;
        this.watchWhileLayout = watchWhileLayout;
        // Every later view lookup goes through playerPage, so each id used below must exist inside
        // the player_page subtree. Otherwise findViewById returns null and the casts or setters
        // that follow fail.
        playerPage = watchWhileLayout.findViewById(anddea.yrf.youtube.music.R.id.player_page);
        MppPlayerBottomSheet sheet = (MppPlayerBottomSheet) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mpp_player_bottom_sheet);
        this.containerText = (YouTubeTextView) playerPage.findViewById(anddea.yrf.youtube.music.R.id.container_text);
        this.titleText = (YouTubeTextView) playerPage.findViewById(anddea.yrf.youtube.music.R.id.title);
        this.artistText = (YouTubeTextView) playerPage.findViewById(anddea.yrf.youtube.music.R.id.artist);
        this.miniPlayerTitle = (TextView) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_title);
        this.miniPlayerSubtitle = (TextView) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_subtitle);
        // The mini-player next and previous buttons are passed to PlayerPatch, which sets their
        // click listeners. This controller keeps no reference to either button.
        PlayerPatch.setNextButtonOnClickListener(playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_next_button));
        PlayerPatch.setPreviousButtonOnClickListener(playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_previous_button));
        miniPlayerPlayPauseButton = (ImageView) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_play_pause_replay_button);
        playbackControls = (MusicPlaybackControls) playerPage.findViewById(anddea.yrf.youtube.music.R.id.music_playback_controls);
        contextualMenuButton = (ImageView) playerPage.findViewById(anddea.yrf.youtube.music.R.id.contextual_menu);
        // The local copies of the text fields shadow the fields of the same names. They are the
        // ones used for the marquee, fading-edge and touch-listener setup at the end of the
        // constructor.
        YouTubeTextView titleText = this.titleText;
        // The contextual menu button gets its click listener here. It is bound again later through
        // the menu button binder together with the toggle-menu mutations.
        contextualMenuButton.setOnClickListener(new ContextMenuClickListener(this));
        mdxChip = (ChipCloudChipView) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mdx_chip_cloud_chip);
        castButtonContainer = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.cast_button_container);
        miniPlayerMediaRouteContainer = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_media_route_container);
        miniPlayerLikeButtonContainer = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_like_button_container);
        View actionRow = playerPage.findViewById(anddea.yrf.youtube.music.R.id.action_row);
        ViewGroup videoActionBar = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.video_action_bar);
        ViewGroup secondaryActionBarContainer = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.secondary_video_action_bar_container);
        YouTubeTextView artistText = this.artistText;
        ViewGroup secondaryActionBar = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.secondary_video_action_bar);
        TextView miniPlayerTitle = this.miniPlayerTitle;
        ViewGroup secondaryActionRow = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.secondary_action_row);
        // The experiment flag is read once here for the visibility choice below. It is read again
        // later when choosing the action-row target and when hiding the secondary row.
        boolean secondaryRowEnabled = ((Experiments) experimentsProvider.get()).isSecondaryActionRowEnabled();
        YouTubeTextView containerText = this.containerText;
        // With the secondary row enabled, its bar and container are shown and the primary
        // action row is hidden. Otherwise the like/dislike buttons go through the
        // ActionBarPatch hook and are then disabled.
        if (secondaryRowEnabled) {
            secondaryActionBarContainer.setVisibility(View.VISIBLE);
            secondaryActionRow.setVisibility(View.VISIBLE);
            actionRow.setVisibility(View.GONE);
            secondaryActionBar.setVisibility(View.VISIBLE);
        } else {
            View likeDislikeContainer = playerPage.findViewById(anddea.yrf.youtube.music.R.id.like_dislike_container);
            ActionBarPatch.hideLikeDislikeButton(likeDislikeContainer);
            // The like/dislike container is cast to MusicLikeDislikeButton, so a layout that puts
            // a different view under that id throws ClassCastException on this path.
            MusicLikeDislikeButton likeDislikeButton = (MusicLikeDislikeButton) likeDislikeContainer;
            View likeButton = likeDislikeButton.likeButton;
            View dislikeButton = likeDislikeButton.dislikeButton;
            likeButton.setEnabled(false);
            dislikeButton.setEnabled(false);
        }
        playerPageBackground = playerPage.findViewById(anddea.yrf.youtube.music.R.id.player_page_background);
        subtitleBadgesContainer = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.subtitle_badges_container);
        miniPlayerSubtitleBadgesContainer = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_subtitle_badges_container);
        // The play/pause button is found inside the playback-controls subtree, not the whole page.
        // It becomes a square whose side is play_button_length, with equal padding on all four
        // sides, a circular background, a ripple foreground and an initial white tint.
        // animateBackgroundColors later replaces the tint with the bottom gradient color.
        playPauseButton = (ImageView) playbackControls.findViewById(anddea.yrf.youtube.music.R.id.player_control_play_pause_replay_button);
        ViewGroup.LayoutParams layoutParams = playPauseButton.getLayoutParams();
        Resources resources = activity.getResources();
        MusicPlaybackControls controls = playbackControls;
        layoutParams.height = (int) resources.getDimension(anddea.yrf.youtube.music.R.dimen.play_button_length);
        layoutParams.width = (int) activity.getResources().getDimension(anddea.yrf.youtube.music.R.dimen.play_button_length);
        int padding = (int) activity.getResources().getDimension(anddea.yrf.youtube.music.R.dimen.play_button_padding);
        playPauseButton.setPadding(padding, padding, padding, padding);
        playPauseButton.setForeground(activity.getDrawable(anddea.yrf.youtube.music.R.drawable.circle_thumbnail_ripple));
        playPauseButton.setBackground(activity.getDrawable(anddea.yrf.youtube.music.R.drawable.circle_background));
        ColorStateList whiteTint = ColorStateList.valueOf(activity.getColor(anddea.yrf.youtube.music.R.color.ytm_color_white));
        ViewTintHelper.applyTint(playPauseButton, whiteTint);
        // The audio/video switch container is used only when the cast helper is created, which
        // happens just when blocks are disabled.
        FrameLayout audioVideoSwitchContainer = (FrameLayout) playerPage.findViewById(anddea.yrf.youtube.music.R.id.audio_video_switch_pill_container);
        FrameLayout viewPagerContainer = (FrameLayout) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mpp_player_view_pager_container);
        FrameLayout miniPlayerPagerItem = (FrameLayout) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_view_pager_item);
        // Each requireNonNull call throws NullPointerException during construction if a view or
        // dependency is null. The failure therefore surfaces here instead of later inside a
        // helper.
        Objects.requireNonNull(viewPagerContainer);
        Objects.requireNonNull(miniPlayerPagerItem);
        // Each page-helper dependency is resolved from its own provider and checked right away. A
        // null value fails with a NullPointerException that points at that dependency, not at code
        // deep inside PlayerPageHelper.
        AppCompatActivity pageActivity = (AppCompatActivity) pageHelperFactory.activityProvider.get();
        Objects.requireNonNull(pageActivity);
        Object pagerState = pageHelperFactory.pagerStateProvider.get();
        Objects.requireNonNull(pagerState);
        Object pagerItems = pageHelperFactory.pagerItemsProvider.get();
        Objects.requireNonNull(pagerItems);
        Object pageQueue = pageHelperFactory.queueProvider.get();
        Objects.requireNonNull(pageQueue);
        Object pageNavigation = pageHelperFactory.navigationProvider.get();
        Objects.requireNonNull(pageNavigation);
        ImageLoader imageLoader = (ImageLoader) pageHelperFactory.imageLoaderProvider.get();
        Objects.requireNonNull(imageLoader);
        Object pageThumbnails = pageHelperFactory.thumbnailProvider.get();
        Objects.requireNonNull(pageThumbnails);
        PagerAdapterFactory pagerAdapterFactory = (PagerAdapterFactory) pageHelperFactory.pagerAdapterProvider.get();
        Objects.requireNonNull(pagerAdapterFactory);
        PagerItemFactory pagerItemFactory = (PagerItemFactory) pageHelperFactory.pagerItemFactoryProvider.get();
        Objects.requireNonNull(pagerItemFactory);
        TransitionController transitionController = (TransitionController) pageHelperFactory.transitionProvider.get();
        Objects.requireNonNull(transitionController);
        Object pageAccessibility = pageHelperFactory.accessibilityProvider.get();
        Objects.requireNonNull(pageAccessibility);
        ClientSource pageClientSource = (ClientSource) pageHelperFactory.clientSourceProvider.get();
        Objects.requireNonNull(pageClientSource);
        Experiments pageExperiments = (Experiments) pageHelperFactory.experimentsProvider.get();
        Objects.requireNonNull(pageExperiments);
        this.pageHelper = new PlayerPageHelper(viewPagerContainer, miniPlayerPagerItem, pageActivity, (DependencyProvider) pagerState,
                (DependencyProvider) pagerItems, (DependencyProvider) pageQueue, (DependencyProvider) pageNavigation, imageLoader,
                (DependencyProvider) pageThumbnails, pagerAdapterFactory, pagerItemFactory, transitionController,
                (DependencyProvider) pageAccessibility, pageClientSource, pageExperiments);
        // castHelper is created only without blocks. With blocks enabled it stays null, so any
        // code that uses it must handle null.
        if (!((Experiments) experimentsProvider.get()).isBlocksEnabled()) {
            castHelper = castHelperFactory.create(audioVideoSwitchContainer);
        }
        miniPlayPauseController = new MiniPlayPauseController(miniPlayerPlayPauseButton, activity, true, true);
        companionBannerContainer = (ViewGroup) playerPage.findViewById(anddea.yrf.youtube.music.R.id.companion_banner);
        // When the experiment is on, the ad state starts with two empty lists and the banner is
        // created inside companionBannerContainer. When it is off, companionAdState and
        // companionBanner both stay null, while the container view is still looked up.
        if (((Experiments) experimentsProvider.get()).isCompanionBannerEnabled()) {
            AdRendererContext rendererContext = (AdRendererContext) rendererContextProvider.get();
            AdEventLogger adEventLogger = (AdEventLogger) adEventLoggerProvider.get();
            AdCommandHandler commandHandler = (AdCommandHandler) commandHandlerProvider.get();
            AdImpressionTracker impressionTracker = (AdImpressionTracker) impressionTrackerProvider.get();
            ArrayList shownAds = new ArrayList<>();
            ArrayList pendingAds = new ArrayList<>();
            companionAdState = new CompanionAdState(shownAds, pendingAds);
            BannerRenderer bannerRenderer = (BannerRenderer) bannerRendererProvider.get();
            BannerPresenter bannerPresenter = (BannerPresenter) bannerPresenterProvider.get();
            companionBanner = new CompanionBannerFactory(activity, bannerRenderer, bannerPresenter).create(companionBannerContainer);
        }
        // The bottom sheet view found at the start of the constructor is checked here, just before
        // its controller is built, followed by every provider the sheet controller takes.
        Objects.requireNonNull(sheet);
        AppCompatActivity sheetActivity = (AppCompatActivity) bottomSheetFactory.activityProvider.get();
        Objects.requireNonNull(sheetActivity);
        Object sheetTabs = bottomSheetFactory.tabsProvider.get();
        Objects.requireNonNull(sheetTabs);
        LoggingClient sheetInteractionLogger = (LoggingClient) bottomSheetFactory.interactionLoggerProvider.get();
        Objects.requireNonNull(sheetInteractionLogger);
        LoggingClient sheetLogger = (LoggingClient) bottomSheetFactory.sheetLoggerProvider.get();
        Objects.requireNonNull(sheetLogger);
        // The sheet experiments provider is only null-checked and cast here. A null value or a
        // value of the wrong type fails construction.
        Objects.requireNonNull(((SheetExperiments) bottomSheetFactory.sheetExperimentsProvider.get()));
        PlayerResponseStore playerResponseStore = (PlayerResponseStore) bottomSheetFactory.playerResponseStoreProvider.get();
        Objects.requireNonNull(playerResponseStore);
        AccountIdentity accountIdentity = (AccountIdentity) bottomSheetFactory.accountIdentityProvider.get();
        Objects.requireNonNull(accountIdentity);
        SheetNavigator sheetNavigator = (SheetNavigator) bottomSheetFactory.navigatorProvider.get();
        Objects.requireNonNull(sheetNavigator);
        Object upNext = bottomSheetFactory.upNextProvider.get();
        Objects.requireNonNull(upNext);
        Object lyricsTab = bottomSheetFactory.lyricsTabProvider.get();
        Objects.requireNonNull(lyricsTab);
        Object relatedTab = bottomSheetFactory.relatedTabProvider.get();
        Objects.requireNonNull(relatedTab);
        SheetTabRenderer tabRenderer = (SheetTabRenderer) bottomSheetFactory.tabRendererProvider.get();
        Objects.requireNonNull(tabRenderer);
        WatchPageState watchPageState = (WatchPageState) bottomSheetFactory.watchPageStateProvider.get();
        Objects.requireNonNull(watchPageState);
        LayoutExperiments layoutExperiments = (LayoutExperiments) bottomSheetFactory.layoutExperimentsProvider.get();
        Objects.requireNonNull(layoutExperiments);
        LyricsController lyricsController = (LyricsController) bottomSheetFactory.lyricsControllerProvider.get();
        Objects.requireNonNull(lyricsController);
        Object queueTab = bottomSheetFactory.queueTabProvider.get();
        Objects.requireNonNull(queueTab);
        FeatureFlags sheetFeatureFlags = (FeatureFlags) bottomSheetFactory.featureFlagsProvider.get();
        Objects.requireNonNull(sheetFeatureFlags);
        Object header = bottomSheetFactory.headerProvider.get();
        Objects.requireNonNull(header);
        Object handle = bottomSheetFactory.handleProvider.get();
        Objects.requireNonNull(handle);
        Object drag = bottomSheetFactory.dragProvider.get();
        Objects.requireNonNull(drag);
        Object scrim = bottomSheetFactory.scrimProvider.get();
        Objects.requireNonNull(scrim);
        Object peek = bottomSheetFactory.peekProvider.get();
        Objects.requireNonNull(peek);
        Object insets = bottomSheetFactory.insetsProvider.get();
        Objects.requireNonNull(insets);
        Object theme = bottomSheetFactory.themeProvider.get();
        Objects.requireNonNull(theme);
        QueueController queueController = (QueueController) bottomSheetFactory.queueControllerProvider.get();
        Objects.requireNonNull(queueController);
        RelatedController relatedController = (RelatedController) bottomSheetFactory.relatedControllerProvider.get();
        Objects.requireNonNull(relatedController);
        Object tabSelection = bottomSheetFactory.tabSelectionProvider.get();
        Objects.requireNonNull(tabSelection);
        TabStateStore tabStateStore = (TabStateStore) bottomSheetFactory.tabStateProvider.get();
        Objects.requireNonNull(tabStateStore);
        ThemeHelper themeHelper = (ThemeHelper) bottomSheetFactory.themeHelperProvider.get();
        Objects.requireNonNull(themeHelper);
        VisualElementLogger visualElementLogger = (VisualElementLogger) bottomSheetFactory.visualElementLoggerProvider.get();
        Objects.requireNonNull(visualElementLogger);
        // The optional tab is read directly from the provider's instance field instead of through
        // get(). The cast requires that provider to be an InstanceProvider, and the Optional
        // itself must not be null.
        Optional optionalTab = (Optional) ((InstanceProvider) bottomSheetFactory.optionalTabProvider).instance;
        Objects.requireNonNull(optionalTab);
        this.bottomSheetController = new BottomSheetController(sheet, sheetActivity, (DependencyProvider) sheetTabs,
                sheetInteractionLogger, sheetLogger, playerResponseStore, accountIdentity, sheetNavigator,
                (DependencyProvider) upNext, (DependencyProvider) lyricsTab, (DependencyProvider) relatedTab, tabRenderer,
                watchPageState, layoutExperiments, lyricsController, (DependencyProvider) queueTab, sheetFeatureFlags,
                (DependencyProvider) header, (DependencyProvider) handle, (DependencyProvider) drag,
                (DependencyProvider) scrim, (DependencyProvider) peek, (DependencyProvider) insets,
                (DependencyProvider) theme, queueController, relatedController, (DependencyProvider) tabSelection,
                tabStateStore, themeHelper, visualElementLogger, optionalTab);
        // The controls view is checked before the presenter's dependencies are resolved. Both the
        // presenter and the binder below use this same MusicPlaybackControls instance.
        Objects.requireNonNull(controls);
        PlayerInfo playerInfo = (PlayerInfo) controlsPresenterFactory.playerInfoProvider.get();
        Objects.requireNonNull(playerInfo);
        InteractionLogger controlsLogger = (InteractionLogger) controlsPresenterFactory.loggerProvider.get();
        Objects.requireNonNull(controlsLogger);
        PlayerStateMonitor playerStateMonitor = (PlayerStateMonitor) controlsPresenterFactory.playerStateMonitorProvider.get();
        Objects.requireNonNull(playerStateMonitor);
        Scrubber scrubber = (Scrubber) controlsPresenterFactory.scrubberProvider.get();
        Objects.requireNonNull(scrubber);
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) controlsPresenterFactory.scheduledExecutorProvider.get();
        Objects.requireNonNull(scheduledExecutor);
        Executor executor = (Executor) controlsPresenterFactory.executorProvider.get();
        Objects.requireNonNull(executor);
        ShuffleControlFactory shuffleControlFactory = (ShuffleControlFactory) controlsPresenterFactory.shuffleControlFactoryProvider.get();
        Objects.requireNonNull(shuffleControlFactory);
        LoopControlFactory loopControlFactory = (LoopControlFactory) controlsPresenterFactory.loopControlFactoryProvider.get();
        Objects.requireNonNull(loopControlFactory);
        PlayerControlsMode playerControlsMode = (PlayerControlsMode) controlsPresenterFactory.controlsModeProvider.get();
        Objects.requireNonNull(playerControlsMode);
        AdClickthroughConfig adClickthroughConfig = (AdClickthroughConfig) controlsPresenterFactory.adClickthroughProvider.get();
        Objects.requireNonNull(adClickthroughConfig);
        RateControlFactory rateControlFactory = (RateControlFactory) controlsPresenterFactory.rateControlFactoryProvider.get();
        Objects.requireNonNull(rateControlFactory);
        PlaybackExperiments playbackExperiments = (PlaybackExperiments) controlsPresenterFactory.experimentsProvider.get();
        Objects.requireNonNull(playbackExperiments);
        playbackControlsPresenter = new PlaybackControlsPresenter(controls, playerInfo, controlsLogger,
                playerStateMonitor, scrubber, scheduledExecutor, executor, shuffleControlFactory, loopControlFactory, playerControlsMode,
                adClickthroughConfig, rateControlFactory, playbackExperiments);
        PlaybackController playbackController = (PlaybackController) playbackControllerProvider.get();
        PlaybackSpeedController speedController = (PlaybackSpeedController) speedControllerProvider.get();
        // The int controls mode is boxed to an Integer for the ControlsBinder constructor.
        Integer controlsModeValue = controlsMode;
        controlsBinder = new ControlsBinder(playbackController, speedController, controls, controlsModeValue);
        this.activity = activity;
        this.handlerProvider = handlerProvider;
        this.clientSource = clientSource;
        this.interactionLoggerProvider = interactionLoggerProvider;
        this.queueProvider = queueProvider;
        this.navigationProvider = navigationProvider;
        this.nowPlayingProvider = nowPlayingProvider;
        this.thumbnailProvider = thumbnailProvider;
        this.menuButtonBinderProvider = menuButtonBinderProvider;
        this.commandRouterProvider = commandRouterProvider;
        this.snackbarProvider = snackbarProvider;
        this.downloadProvider = downloadProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
        this.likeServiceProvider = likeServiceProvider;
        this.playerEventLoggerProvider = playerEventLoggerProvider;
        this.playerModeProvider = playerModeProvider;
        this.interactionHelper = interactionHelper;
        this.interactionConfig = interactionConfig;
        this.eventBus = eventBus;
        this.shareProvider = shareProvider;
        this.playerProvider = playerProvider;
        this.castSessionProvider = castSessionProvider;
        this.mdxProvider = mdxProvider;
        this.visibilityProvider = visibilityProvider;
        this.itemTypeResolver = itemTypeResolver;
        // Both logging-record maps start empty for each controller. Entries are added lazily, one
        // per item key, by logRenderedItem.
        loggingRecords = new HashMap<>();
        secondaryLoggingRecords = new HashMap<>();
        this.renderMapper = renderMapper;
        this.lyricsProvider = lyricsProvider;
        this.watchNextProvider = watchNextProvider;
        this.autoplayProvider = autoplayProvider;
        // The mini-player route button gets its remote-indicator icon from a drawable resource id
        // that the experiments object supplies. The button is then stored as mediaRouteButton.
        RouteButton routeButton = (RouteButton) playerPage.findViewById(anddea.yrf.youtube.music.R.id.mini_player_media_route_button);
        routeButton.setRemoteIndicatorDrawable(AppCompatResources.getDrawable(activity, ((Experiments) experimentsProvider.get()).getMediaRouteIconRes()));
        mediaRouteButton = routeButton;
        this.offlineProvider = offlineProvider;
        this.overlayManager = overlayManager;
        this.playerStateSource = playerStateSource;
        this.queueStateSource = queueStateSource;
        this.feedbackProvider = feedbackProvider;
        this.radioProvider = radioProvider;
        this.badgeStyleProvider = badgeStyleProvider;
        this.historyProvider = historyProvider;
        this.timelineProvider = timelineProvider;
        this.bannerRendererProvider = bannerRendererProvider;
        this.adProvider = adProvider;
        this.premiumProvider = premiumProvider;
        this.audioProvider = audioProvider;
        this.videoProvider = videoProvider;
        if (((Experiments) experimentsProvider.get()).isBlocksEnabled()) {
            // Creates the blocks client for this page and registers it with the registry.
            Container container = (Container) blocksContainerProvider.get();
            this.blocksRegistry = new BlocksClientRegistry(container);
            // The player client is fetched from the container by its key. The registry above wraps
            // the container from the first provider call, so both calls must return the same
            // container for the client and the registry to match.
            BaseClient client = (BlocksPlayerClient) ((Container) blocksContainerProvider.get()).getClient(new BlocksPlayerClientKey());
            ProtoMessage emptyMessage = EmptyMessage.defaultInstance;
            ProtoBuilder requestBuilder = (EmptyMessageBuilder) emptyMessage.createBuilder();
            InstanceProxy proxy = client.getInstanceProxy();
            BlocksPlayerHandler handler;
            // A local handler is used directly when the proxy provides one. Otherwise the empty
            // request goes through client.call with its numeric call id.
            if (proxy instanceof BlocksPlayerProxy) {
                handler = ((BlocksPlayerProxy) proxy).handler;
            } else {
                handler = null;
            }
            if (handler != null) {
                EmptyMessage request = (EmptyMessage) requestBuilder.build();
                handler.dispatch();
            } else {
                EmptyMessage response = (EmptyMessage) client.call(-1139761199, (EmptyMessage) requestBuilder.build(), emptyMessage.getParserForType());
            }
            BlocksClientRegistry blocksRegistry = this.blocksRegistry;
            // In the generated protobuf-lite pattern used here, copyOnWrite() is called before
            // each direct write to a builder's instance, so the builder owns a mutable copy before
            // its fields change. Skipping it would write into a shared message.
            ClientRegistrationBuilder registrationBuilder = (ClientRegistrationBuilder) ClientRegistration.defaultInstance.createBuilder();
            String instanceKey = client.getInstanceKey();
            registrationBuilder.copyOnWrite();
            ClientRegistration registration = (ClientRegistration) registrationBuilder.instance;
            Objects.requireNonNull(instanceKey);
            // Each presence bit is set together with the field it goes with: bit 2 with
            // instanceKey and bit 1 with config on the registration, and bit 1 with clientType on
            // the config. A field written without its bit would not count as set.
            registration.presenceBits |= 2;
            registration.instanceKey = instanceKey;
            ClientConfigBuilder configBuilder = (ClientConfigBuilder) ClientConfig.defaultInstance.createBuilder();
            configBuilder.copyOnWrite();
            ClientConfig config = (ClientConfig) configBuilder.instance;
            config.presenceBits |= 1;
            config.clientType = 702101139;
            // The config message is built and serialized to a ByteString, which is embedded in the
            // registration as bytes, not as a nested message.
            ByteString configBytes = ((ClientConfig) configBuilder.build()).toByteString();
            registrationBuilder.copyOnWrite();
            ClientRegistration registrationWithConfig = (ClientRegistration) registrationBuilder.instance;
            registrationWithConfig.presenceBits |= 1;
            registrationWithConfig.config = configBytes;
            ClientRegistration builtRegistration = (ClientRegistration) registrationBuilder.build();
            BaseClient registryClient = blocksRegistry.client;
            // The registration goes through the registry's own client. The player client is added
            // to attachedClients only after that call returns, so a call that throws leaves the
            // client out of the list.
            EmptyMessage registrationResponse = (EmptyMessage) registryClient.call(435790589, builtRegistration, emptyMessage.getParserForType());
            blocksRegistry.attachedClients.add(client);
        }
        // The action bar is attached to the secondary action row when that experiment is on, and
        // to the primary action row otherwise. This matches the visibility chosen near the start
        // of the constructor.
        View actionRowTarget = !((Experiments) experimentsProvider.get()).isSecondaryActionRowEnabled() ? actionRow : secondaryActionRow;
        BlocksClientRegistry blocksRegistry = this.blocksRegistry;
        ActionBarComponents components = actionBarFactory.components;
        ActivityComponent activityComponent = components.activityComponent;
        AppCompatActivity actionBarActivity = (AppCompatActivity) activityComponent.activityProvider.get();
        VisualElementHelper visualElementHelper = activityComponent.visualElementHelper();
        ActionSettings actionSettings = (ActionSettings) activityComponent.actionSettingsProvider.get();
        AppComponent appComponent = components.appComponent;
        ClientSource actionBarClientSource = (ClientSource) appComponent.clientSourceProvider.get();
        Executor backgroundExecutor = (Executor) appComponent.backgroundExecutorProvider.get();
        DependencyProvider musicService = ProviderCaches.cached(appComponent.musicServiceProvider);
        DependencyProvider mdxService = ProviderCaches.cached(appComponent.mdxServiceProvider);
        DependencyProvider downloadState = ProviderCaches.cached(appComponent.downloadStateProvider);
        DependencyProvider menu = ProviderCaches.cached(activityComponent.menuProvider);
        DependencyProvider playlist = ProviderCaches.cached(activityComponent.playlistProvider);
        DependencyProvider radioState = ProviderCaches.cached(activityComponent.radioStateProvider);
        DependencyProvider accountState = ProviderCaches.cached(appComponent.accountStateProvider);
        DependencyProvider offlineState = ProviderCaches.cached(appComponent.offlineStateProvider);
        // The action bar controller is given both action bars, the chosen row, the blocks registry
        // (null when blocks are off) and dependencies taken from the activity and app components.
        new ActionBarController(videoActionBar, secondaryActionBar, actionRowTarget, blocksRegistry, actionBarActivity,
                visualElementHelper, actionSettings, actionBarClientSource, backgroundExecutor, musicService, mdxService,
                downloadState, menu, playlist, radioState, accountState, offlineState);
        // This flag is applied after the experiment-based visibility set earlier, so it wins. The
        // video action bar is shown, and both the primary row and, when enabled, the secondary row
        // are hidden.
        if (((ActionBarFlags) actionBarFlagsProvider.get()).isVideoActionBarEnabled()) {
            videoActionBar.setVisibility(View.VISIBLE);
            actionRow.setVisibility(View.GONE);
            if (((Experiments) experimentsProvider.get()).isSecondaryActionRowEnabled()) {
                secondaryActionRow.setVisibility(View.GONE);
            }
        }
        ((MenuButtonBinder) menuButtonBinderProvider.get()).bind(contextualMenuButton, toggleMutations);
        mutationRegistry.put("sharedToggleMenuItemMutations", toggleMutations);
        mutationRegistry.setInteractionLogger((LoggingClient) interactionLoggerProvider.get());
        // The mini-player play/pause button gets its click listener from the playback controller
        // provider, which the constructor does not store in a field.
        miniPlayerPlayPauseButton.setOnClickListener(new PlayPauseClickListener(this, playbackControllerProvider));
        defaultMiniPlayerColor = activity.getColor(anddea.yrf.youtube.music.R.color.ytm_color_grey_12);
        // The three animators run separately: the mini-player color, the sheet color, and the page
        // gradient, whose previous and current arrays are set in animateBackgroundColors.
        miniPlayerColorAnimator = new MiniPlayerColorAnimator(miniPlayerColorProvider);
        sheetColorAnimator = new SheetColorAnimator(sheet);
        gradientAnimator = new PlayerGradientAnimator(this);
        // Passing true resolves any resource reference, so the dimension entry is read as a raw
        // float for disabledIconAlpha and is not scaled to pixels.
        TypedValue value = new TypedValue();
        activity.getResources().getValue(anddea.yrf.youtube.music.R.dimen.disabled_icon_alpha, value, true);
        disabledIconAlpha = value.getFloat();
        // The factory receives the same controls object twice, and its result is stored as the
        // controls' listener.
        controls.listener = controlsListenerFactory.create(controls, controls);
        // TextView marquee text scrolls only while the view is selected. That is why updateTitles
        // clears the selection on the title and mini title before changing their text and posts
        // marqueeRunnable afterwards. containerText gets the same ellipsize setting but is not
        // deselected there.
        containerText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        containerText.setHorizontalFadingEdgeEnabled(true);
        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleText.setHorizontalFadingEdgeEnabled(true);
        miniPlayerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        miniPlayerTitle.setHorizontalFadingEdgeEnabled(true);
        marqueeRunnable = new MarqueeRunnable(this);
        // The artist and container texts get LinkTouchListener, so links inside the spans set by
        // setFormattedText and updateMdxStatus can react to touch.
        artistText.setOnTouchListener(new LinkTouchListener(activity));
        containerText.setOnTouchListener(new LinkTouchListener(activity));
        // The title view gets a click listener only when the title-click experiment is on at
        // construction. Turning the experiment on later has no effect on an existing controller.
        if (((Experiments) experimentsProvider.get()).isTitleClickEnabled()) {
            titleText.setOnClickListener(new TitleClickListener(this));
        }
    }

    /**
     * Null title and artist become FormattedString.DEFAULT_INSTANCE and a null subtitle becomes an
     * empty string. MdxMiniPlayerSubtitle then works out the mini-player title and subtitle from
     * the current cast session. The method returns early only when all four visible texts already
     * match and showingResponseTitles is false. For example, with title "A" and artist "B" already
     * shown, a repeat call changes nothing. After a response-based update, the same call redraws
     * everything.
     */
    private final void updateTitles(FormattedString title, String subtitle, FormattedString artist) {
        if (title == null) {
            title = FormattedString.DEFAULT_INSTANCE;
        }
        // Guava's nullToEmpty turns a null subtitle into an empty string before it is passed to
        // MdxMiniPlayerSubtitle.create.
        String normalizedSubtitle = Strings.nullToEmpty(subtitle);
        if (artist == null) {
            artist = FormattedString.DEFAULT_INSTANCE;
        }
        AppCompatActivity activity = this.activity;
        MdxSession session = ((CastSessionHolder) castSessionProvider.get()).getSession();
        TextView miniPlayerTitle = this.miniPlayerTitle;
        TextView miniPlayerSubtitle = this.miniPlayerSubtitle;
        MdxMiniPlayerSubtitle result = MdxMiniPlayerSubtitle.create(activity, session, miniPlayerTitle,
                miniPlayerSubtitle, TextFormatter.toSpanned(title).toString(), normalizedSubtitle);
        FormattedString miniTitle = result.getTitle();
        YouTubeTextView titleText = this.titleText;
        Spanned spanned = TextFormatter.toSpanned(miniTitle);
        // The comparison uses plain strings, so two texts that differ only in their spans count as
        // equal and do not trigger a redraw.
        if (Objects.equals(titleText.getText().toString(), TextFormatter.toSpanned(title).toString())
                && Objects.equals(miniPlayerTitle.getText().toString(), spanned.toString()) && !showingResponseTitles
                && Objects.equals(artistText.getText().toString(), TextFormatter.toSpanned(artist).toString())
                && Objects.equals(miniPlayerSubtitle.getText().toString(), result.getSubtitle())) {
            return;
        }
        DependencyProvider handlerProvider = this.handlerProvider;
        Handler handler = (Handler) handlerProvider.get();
        Runnable marqueeRunnable = this.marqueeRunnable;
        // Any pending marquee runnable is removed before the selection is cleared. This keeps an
        // earlier post from firing in the middle of the text change and ensures at most one is
        // queued.
        handler.removeCallbacks(marqueeRunnable);
        titleText.setSelected(false);
        miniPlayerTitle.setSelected(false);
        // The large title is set as a plain string from the formatted title. The artist and mini
        // title go through setFormattedText, which keeps link handling.
        titleText.setText(TextFormatter.toSpanned(title).toString());
        setFormattedText(artistText, artist);
        setFormattedText(miniPlayerTitle, miniTitle);
        miniPlayerSubtitle.setText(result.getSubtitle());
        ((Handler) handlerProvider.get()).postDelayed(marqueeRunnable, 3000L);
    }

    /**
     * Filters the list with RendererFilter, maps each kept element with RendererMapper, and
     * collects the result with the shared toRendererList collector. updateNowPlaying calls this
     * twice so that each badge container gets its own list.
     */
    private static final RendererList toRenderers(List list) {
        Stream stream = list.stream().filter(new RendererFilter()).map(new RendererMapper());
        return (RendererList) stream.collect(RendererCollectors.toRendererList);
    }

    /**
     * A null listener returns early, so callers can pass a field that was never set.
     */
    public static final void removeLayoutListener(YouTubeTextView view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (listener == null) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Builds event metadata that wraps one interaction. Its type is the resolver's event type
     * minus one, and flag bit 1 is set on it. For example, if the resolver returns 3, the
     * interaction type stored is 2.
     */
    private final EventMetadata buildEventMetadata(RenderedItem item) {
        EventMetadataBuilder metadataBuilder = (EventMetadataBuilder) EventMetadata.defaultInstance.createBuilder();
        InteractionBuilder interactionBuilder = (InteractionBuilder) Interaction.defaultInstance.createBuilder();
        int eventType = itemTypeResolver.getEventType(item);
        interactionBuilder.copyOnWrite();
        Interaction interaction = (Interaction) interactionBuilder.instance;
        // The resolver's value is stored shifted down by one. An event type of 0 would therefore
        // be stored as -1.
        interaction.type = eventType - 1;
        interaction.flags |= 1;
        Interaction builtInteraction = (Interaction) interactionBuilder.build();
        metadataBuilder.copyOnWrite();
        EventMetadata metadata = (EventMetadata) metadataBuilder.instance;
        Objects.requireNonNull(builtInteraction);
        metadata.interaction = builtInteraction;
        // Bit 4 marks the interaction as set on the metadata. The requireNonNull call above throws if
        // the built interaction is null.
        metadata.flags |= 4;
        return (EventMetadata) metadataBuilder.build();
    }

    /**
     * Returns the mini player, the sheet and the gradient to their defaults over 200 ms. The mini
     * player animates only when defaultMiniPlayerColor differs from lastMiniPlayerColor. The sheet
     * always animates to color 0. The gradient request is skipped by animateBackgroundColors if
     * both ends already equal the default.
     */
    private final void applyDefaultColors() {
        int lastMiniPlayerColor = this.lastMiniPlayerColor;
        int defaultColor = this.defaultMiniPlayerColor;
        if (lastMiniPlayerColor != defaultColor) {
            this.lastMiniPlayerColor = defaultColor;
            miniPlayerColorAnimator.animateTo(defaultColor, 200L);
        }
        sheetColorAnimator.animateTo(0, 200L);
        animateBackgroundColors(defaultColor, defaultColor, 200L);
    }

    /**
     * Formats the text with a LinkClickHandler bound to this controller, so links are handled by
     * it. scrollTo(0, 0) resets any horizontal scroll left by an earlier marquee or link text.
     */
    private final void setFormattedText(TextView view, FormattedString text) {
        LinkClickHandler clickHandler = new LinkClickHandler(this);
        view.setText(TextFormatter.format(new TextFormatRequest(activity, text, clickHandler)));
        view.scrollTo(0, 0);
    }

    /**
     * Returns early when both colors equal the last request. Otherwise PlayerPatch may replace the
     * pair, and the gradient animator moves from its old current array to the new one. The stored
     * fields keep the requested colors, not the patched ones. For example, a request of (red,
     * blue) stores (red, blue) even if the patch returns other colors, and a repeat (red, blue)
     * request is skipped.
     */
    private final void animateBackgroundColors(int topColor, int bottomColor, long duration) {
        if (topColor == this.backgroundTopColor && bottomColor == this.backgroundBottomColor) {
            return;
        }
        GradientAnimator gradientAnimator = this.gradientAnimator;
        // The gradient colors may be replaced by the player background patch.
        int[] colors = PlayerPatch.changePlayerBackgroundColor(new int[]{topColor, bottomColor});
        // The old current array becomes previous before the new one is set, so the animator blends
        // from what was last shown. The single ValueAnimator is restarted with the new duration
        // each time.
        gradientAnimator.previous = gradientAnimator.current;
        gradientAnimator.current = colors;
        ValueAnimator animator = gradientAnimator.animator;
        animator.setDuration(duration);
        animator.start();
        // The play button tint and the page background use the requested bottom color directly,
        // not the patched array.
        playPauseButton.setImageTintList(ColorStateList.valueOf(bottomColor));
        playerPageBackground.setBackground(new ColorDrawable(bottomColor));
        this.backgroundTopColor = topColor;
        this.backgroundBottomColor = bottomColor;
    }

    /**
     * In the UNIFORM state both gradient ends use the bottom color, and in every other state the
     * top end uses the top color. For example, a state with top color T and bottom color B gives
     * (B, B) when UNIFORM and (T, B) otherwise.
     */
    private final void applyPlayerColors(PlayerState state, long duration) {
        animateBackgroundColors(state == PlayerState.UNIFORM ? ((PlayerColors) state.getColors()).bottomColor : ((PlayerColors) state.getColors()).topColor,
                ((PlayerColors) state.getColors()).bottomColor, duration);
    }

    /**
     * The argument is ignored. refresh() reads the current entry from the now-playing holder.
     */
    @Override
    public final void onNowPlayingChanged(NowPlaying nowPlaying) {
        refresh();
    }

    /**
     * Registers a LayoutListener for the view and returns it, so the caller can keep it, for
     * example in titleLayoutListener, and later detach it with removeLayoutListener.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener addLayoutListener(YouTubeTextView view) {
        LayoutListener listener = new LayoutListener(this, view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    /**
     * Returns an empty Optional for a null item or an item equal to the last one seen. Otherwise
     * it records the item and returns the thumbnail of the first renderer that passes both
     * filters, using Overlay.defaultInstance when that thumbnail is null. The item is recorded
     * before the search, so after a miss, calling again with the same item returns empty without
     * searching.
     */
    public final Optional findThumbnail(NowPlayingItem item) {
        if (item != null && !item.equals(this.lastNowPlayingItem)) {
            this.lastNowPlayingItem = item;
            Optional fallback = Optional.empty();
            try {
                Overlay overlay = ((RendererItem) Arrays.stream(item.getRendererArray()).filter(new RendererTypeFilter())
                        .filter(new OverlayFilter()).findFirst().get()).thumbnail;
                return Optional.of(overlay == null ? Overlay.defaultInstance : overlay);
            } catch (NoSuchElementException noMatch) {
                return fallback;
            }
        }
        return Optional.empty();
    }

    /**
     * Both state values are ignored. Any playback state change redraws from the now-playing
     * holder.
     */
    @Override
    public final void onPlaybackStateChanged(int state, int previousState) {
        refresh();
    }

    /**
     * Each bit is tested on its own, so a single call with both bits set refreshes both the
     * play/pause state and the navigation state. A flags value of 0 does nothing.
     */
    @Override
    public final void onPlayerFlagsChanged(int flags) {
        if ((flags & PlaybackController.FLAG_PLAY_PAUSE) != 0) {
            playbackControls.refreshPlayPauseState();
        }
        if ((flags & PlaybackController.FLAG_NAVIGATION) != 0) {
            playbackControls.refreshNavigationState();
        }
    }

    /**
     * Every cast session change refreshes the titles, since the mini-player text depends on the
     * session, and then updates the connection text.
     */
    @Override
    public final void onCastStateChanged(MdxSession session) {
        refresh();
        updateMdxStatus();
    }

    @Override
    public final void onCastConnected(MdxSession session) {
        refresh();
        updateMdxStatus();
    }

    @Override
    public final void onCastDisconnected(MdxSession session) {
        refresh();
        updateMdxStatus();
    }

    /**
     * Wraps the event in a LoggingEventWrapper and logs it through the current interaction logger.
     */
    public final void logInteraction(LoggingEvent event) {
        ((LoggingClient) interactionLoggerProvider.get()).logEvent(new LoggingEventWrapper(event));
    }

    /**
     * Existing badges are refreshed only when the container already has children, so an empty
     * container is left alone. The mini-player badges are always refreshed afterwards, under the
     * same rule.
     */
    public final void refreshSubtitleBadges() {
        ViewGroup subtitleBadgesContainer = this.subtitleBadgesContainer;
        if (subtitleBadgesContainer.getChildCount() > 0) {
            BadgeBinder.refreshBadges(subtitleBadgesContainer, (BadgeStyle) badgeStyleProvider.get());
        }
        refreshMiniBadges();
    }

    public final void refreshMiniBadges() {
        ViewGroup miniPlayerSubtitleBadgesContainer = this.miniPlayerSubtitleBadgesContainer;
        if (miniPlayerSubtitleBadgesContainer.getChildCount() > 0) {
            BadgeBinder.refreshBadges(miniPlayerSubtitleBadgesContainer, (BadgeStyle) badgeStyleProvider.get());
        }
    }

    /**
     * Does nothing when the logger has no current context. Otherwise it creates one record per
     * item key on first sight, with its type taken from the index, then logs visibility and
     * updates the metadata on every call. A later call for the same key reuses the record and
     * ignores its new index.
     */
    public final void logRenderedItem(int index, RenderedItem item, Map records) {
        DependencyProvider loggerProvider = interactionLoggerProvider;
        LoggingContext loggingContext = ((LoggingClient) loggerProvider.get()).getContext();
        if (loggingContext != null) {
            String key = item.key;
            LoggingRecord record = (LoggingRecord) records.get(key);
            if (record == null) {
                record = new LoggingRecord(loggingContext, LoggingTypes.fromIndex(index));
                records.put(key, record);
            }
            ((LoggingClient) loggerProvider.get()).logVisibility(record);
            ((LoggingClient) loggerProvider.get()).updateMetadata(record, buildEventMetadata(item));
        }
    }

    /**
     * A click is logged only when a record already exists for the item key, which logRenderedItem
     * creates. The stored value is cast to LoggableElement, so the map must hold values of that
     * type.
     */
    public final void logClick(RenderedItem item, Map records) {
        LoggableElement element = (LoggableElement) records.get(item.key);
        if (element != null) {
            ((LoggingClient) interactionLoggerProvider.get()).logGesture(GestureType.INTERACTION_LOGGING_GESTURE_TYPE_GENERIC_CLICK, element, buildEventMetadata(item));
        }
    }

    /**
     * Acts only when an overlay is pending, the cast button container exists and the layout is
     * maximized now-playing. The overlay request is anchored to that container. If the manager
     * says it cannot be dismissed, pendingOverlay is kept for a later call.
     */
    public final void updateOverlay(PlayerLayoutType layoutType) {
        if (pendingOverlay != null) {
            ViewGroup anchor = castButtonContainer;
            if (anchor != null && layoutType.isActive(PlayerLayoutType.MAXIMIZED_NOW_PLAYING)) {
                OverlayManager overlayManager = this.overlayManager;
                OverlayRequestBuilder requestBuilder = overlayManager.createOverlay(pendingOverlay);
                ((OverlayRequestBuilderBase) requestBuilder).anchor = anchor;
                OverlayRequest request = requestBuilder.build();
                if (overlayManager.canDismiss(request)) {
                    overlayManager.dismiss(request);
                    pendingOverlay = null;
                }
            }
        }
    }

    /**
     * With no session, the container text is hidden. Otherwise connection state 0 shows the
     * mini_player_mdx_connecting string and state 1 shows mini_player_mdx_playing, each with the
     * screen name. Any other state hides the text. The session is fetched again before each use
     * and null-checked.
     */
    public final void updateMdxStatus() {
        DependencyProvider castSessionProvider = this.castSessionProvider;
        if (((CastSessionHolder) castSessionProvider.get()).getSession() == null) {
            this.containerText.setVisibility(View.GONE);
            return;
        }
        YouTubeTextView containerText = this.containerText;
        Resources resources = containerText.getResources();
        int state = ((CastSessionHolder) castSessionProvider.get()).getSession().getConnectionState();
        if (state != 0) {
            if (state != 1) {
                containerText.setVisibility(View.GONE);
                return;
            }
            containerText.setVisibility(View.VISIBLE);
            MdxSession session = ((CastSessionHolder) castSessionProvider.get()).getSession();
            Objects.requireNonNull(session);
            containerText.setText(resources.getString(anddea.yrf.youtube.music.R.string.mini_player_mdx_playing,
                    ((MdxScreen) session.getScreen()).name));
            return;
        }
        containerText.setVisibility(View.VISIBLE);
        MdxSession session = ((CastSessionHolder) castSessionProvider.get()).getSession();
        Objects.requireNonNull(session);
        containerText.setText(resources.getString(anddea.yrf.youtube.music.R.string.mini_player_mdx_connecting,
                ((MdxScreen) session.getScreen()).name));
    }

    /**
     * A refresh passes no item, so updateNowPlaying does nothing when the holder has no
     * now-playing entry.
     */
    public final void refresh() {
        updateNowPlaying(null);
    }

    /**
     * Returns early when the holder is empty and no item is given. When the holder has an entry,
     * titles and badges come from it and the item argument is ignored. Only when the holder is
     * empty are the titles taken from the item, and showingResponseTitles is then set to true.
     */
    public final void updateNowPlaying(NowPlayingItem item) {
        DependencyProvider nowPlayingProvider = this.nowPlayingProvider;
        if (((NowPlayingHolder) nowPlayingProvider.get()).getNowPlaying().isEmpty() && item == null) {
            return;
        }
        if (compactMode) {
            compactMode = false;
            MppWatchWhileLayout watchWhileLayout = this.watchWhileLayout;
            watchWhileLayout.compactMode = false;
            // The drag helper is marked dirty before updateLayout, so leaving compact mode
            // recomputes the layout instead of reusing old measurements.
            watchWhileLayout.dragHelper.layoutDirty = true;
            watchWhileLayout.updateLayout();
            TextView miniPlayerSubtitle = this.miniPlayerSubtitle;
            miniPlayerSubtitle.setVisibility(View.VISIBLE);
            // Clearing both mini-player texts makes them differ from any non-empty value, so the
            // updateTitles call below cannot take its early return after leaving compact mode.
            miniPlayerTitle.setText("");
            miniPlayerSubtitle.setText("");
            this.pageHelper.setCompactMode(compactMode);
            miniPlayerPlayPauseButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        if (((NowPlayingHolder) nowPlayingProvider.get()).getNowPlaying().isPresent()) {
            NowPlaying nowPlaying = (NowPlaying) ((NowPlayingHolder) nowPlayingProvider.get()).getNowPlaying().get();
            String name = nowPlaying.getName();
            // A present override replaces the entry's name as the subtitle, while the title and
            // artist still come from the entry.
            String subtitle = subtitleOverride.isPresent() ? (String) subtitleOverride.get() : name;
            updateTitles(nowPlaying.getTitle(), subtitle, nowPlaying.getSubtitle());
            List renderers = nowPlaying.getRenderers();
            // Existing badges are refreshed first. New badges are bound only when the entry has
            // a renderer list, so an empty list clears both containers.
            refreshSubtitleBadges();
            if (renderers != null) {
                RendererList rendererList = toRenderers(renderers);
                ViewGroup subtitleBadgesContainer = this.subtitleBadgesContainer;
                DependencyProvider badgeStyleProvider = this.badgeStyleProvider;
                BadgeStyle badgeStyle = (BadgeStyle) badgeStyleProvider.get();
                MutationRegistry mutationRegistry = this.mutationRegistry;
                BadgeBinder.bindBadges(rendererList, subtitleBadgesContainer, badgeStyle, mutationRegistry);
                BadgeBinder.bindBadges(toRenderers(renderers), miniPlayerSubtitleBadgesContainer, (BadgeStyle) badgeStyleProvider.get(), mutationRegistry);
            }
            // Resetting the flag lets later identical holder-based updates take updateTitles'
            // early return again.
            showingResponseTitles = false;
            return;
        }
        // This path is reached only when the holder is empty, which means item is non-null here.
        // The artist string serves as both the mini-player subtitle source and the formatted
        // artist text.
        updateTitles(TextFormats.plainText(item.getTitle()), item.getArtist(), TextFormats.plainText(item.getArtist()));
        showingResponseTitles = true;
    }

    /**
     * Sets counter back to 0. No other shown method changes it.
     */
    public final void resetCounter() {
        counter = 0;
    }

    /**
     * Nothing is logged when the experiment is off. A null event is passed on to the logger as a
     * null builder, not skipped.
     */
    public final void logPlayerEvent(PlayerEvent event) {
        if (!((Experiments) experimentsProvider.get()).isPlayerEventLoggingEnabled()) {
            return;
        }
        ((PlayerEventLogger) playerEventLoggerProvider.get()).log(event != null ? event.toBuilder() : null);
    }

    /**
     * The state is stored first. A null state restores the default colors, and any other state is
     * colored according to the current player mode.
     */
    public final void onPlayerStateChanged(PlayerState state, long duration) {
        this.playerState = state;
        if (state == null) {
            applyDefaultColors();
            return;
        }
        // Dismissed, minimized and full screen reset to default colors. The maximized and side
        // sheet modes tint the sheet only on tablets and use 0 elsewhere. The expanded tabs and the
        // sheet's full screen always tint the sheet.
        switch (((PlayerModeHolder) playerModeProvider.get()).getMode()) {
            case DISMISSED:
            case MINIMIZED:
            case FULLSCREEN:
                // When the patch returns true, the default mini-player color follows the state's
                // top color. applyDefaultColors then animates the mini player to it if it differs
                // from the color applied last.
                if (PlayerPatch.changeMiniPlayerColor()) {
                    defaultMiniPlayerColor = ((PlayerColors) state.getColors()).topColor;
                }
                applyDefaultColors();
                return;
            case MAXIMIZED_NOW_PLAYING:
            case MAXIMIZED_VIDEO:
            case NOW_PLAYING_SIDE_SHEET:
            case VIDEO_SIDE_SHEET:
                // Off tablets the sheet animates to color 0 in these modes. The page gradient
                // follows the state in both cases.
                sheetColorAnimator.animateTo(DeviceUtil.isTablet(activity) ? ((PlayerColors) state.getColors()).sheetColor : 0, duration);
                applyPlayerColors(state, duration);
                return;
            case UP_NEXT_EXPANDED:
            case LYRICS_EXPANDED:
            case RELATED_EXPANDED:
            case SHEET_FULLSCREEN:
                sheetColorAnimator.animateTo(((PlayerColors) state.getColors()).sheetColor, duration);
                applyPlayerColors(state, duration);
                return;
            // Modes not listed keep their current colors. playerState has already been updated
            // above.
            default:
                return;
        }
    }
}
