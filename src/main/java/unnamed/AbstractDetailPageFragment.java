/*
 * Base fragment for entity detail pages. It loads an entity model, shows its loading, content or
 * error state, binds a page header presenter, and lays out sections either as one list or as tabs,
 * chosen by a feature flag. onCreate restores the model and starts loading, onCreateView finds the
 * views, and onViewCreated builds the adapters before rendering the current state and subscribing
 * to inset, account and mini player streams. Subclasses report results through onEntityLoaded or
 * onEntityError, and both end in updateForEntityState. onDestroyView saves list, tab and app bar
 * state for a LOADED entity, so the next view can restore it instead of reloading.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.apps.youtube.music.ui.components.loading.LoadingFrameLayout;
import com.google.android.apps.youtube.music.ui.refresh.MusicSwipeRefreshLayout;
import com.google.android.apps.youtube.music.ui.tabs.TabbedView;
import com.google.android.libraries.quantum.fab.FloatingActionButton;
import com.google.android.libraries.youtube.rendering.ui.ScrollToTopLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.protos.youtube.api.innertube.ButtonRendererOuterClass;
import com.google.protos.youtube.api.innertube.EngagementPanelSectionListRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicElementHeaderRendererOuterClass;
import com.google.common.collect.ImmutableMap;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Subclasses supply the page type, how to load and rebind an entity, and the optional page header,
 * and may turn on swipe refresh or the alternate refresh action by overriding the two boolean
 * hooks.
 */
public abstract class AbstractDetailPageFragment extends Fragment
        implements AppBarOffsetListener, InteractionLoggerOwner, RetryListener, EntityPage {

    /**
     * Only onEntityError writes through this logger.
     */
    private static final ClassLogger logger =
            ClassLogger.forClassName("com/google/android/apps/youtube/music/browse/AbstractDetailPageFragment");

    /**
     * Holds the three stream subscriptions made in onViewCreated; it is cleared in onDestroyView
     * so no callback reaches views that have been nulled.
     */
    private final CompositeDisposable disposables;
    /**
     * Its presence alone decides hasLandscapeHeader, which picks the fixed-header branch when a
     * LOADED state is rendered; onDestroyView resets it to empty.
     */
    protected Optional headerOptional;
    private MusicSwipeRefreshLayout swipeRefreshLayout;
    protected PageAdapter pageAdapter;
    /**
     * Last data given to bindPageData; the LOADED restore path rebinds it and
     * onConfigurationChanged tests it for landscape header support.
     */
    protected Object pageData;
    private PageBinding pageBinding;
    /**
     * Built from pageData by bindPageData and unbound before any rebind and in onDestroyView;
     * optional abilities (offset, configuration and top margin callbacks) are found through
     * instanceof checks.
     */
    protected Presenter pagePresenter;
    protected TabbedView tabbedView;
    private ScrollTracker scrollTracker;
    protected LoadingPresenter loadingPresenter;
    protected View rootView;
    protected RecyclerView resultsList;
    protected LinearLayoutManager layoutManager;
    /**
     * Non-null only in tabbed mode, between setUpPageContent and onDestroyView; setSections
     * ignores calls while it is null.
     */
    protected TabbedSectionAdapter tabbedPagerAdapter;
    private ConstraintLayout contentContainer;
    private ViewGroup headerContainer;
    protected FloatingActionButton floatingActionButton;
    public ViewGroup landscapeHeaderContainer;
    protected RendererWrapper headerButton;
    public AppBarLayout appBarLayout;
    protected View toolbarDivider;
    public Handler handler;
    /**
     * Reset to 0 in onDestroyView before the saver runs, so if the app bar has no
     * AppBarLayout.Behavior the restored offset is 0.
     */
    public int savedAppBarOffset;
    protected Toolbar toolbar;
    /**
     * True on first creation or when setEntityModel receives a different instance, and false for a
     * fragment recreated from a bundle.
     */
    protected boolean entityChanged;
    public EntityModel entityModel;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public PageEventReporter pageEventReporter;
    public Resources resources;
    public SpecialtyButtonFactory specialtyButtonFactory;
    public PageControllerFactory pageControllerFactory;

    protected ToolbarDividerController toolbarDividerController;
    public OfflineDialogHelper offlineDialogHelper;
    public Scheduler scheduler;
    public ErrorMessageProvider errorMessageProvider;
    public ExperimentFlags experimentFlags;
    public BindingFactory bindingFactory;
    public SectionAdapterFactory sectionController;
    public ImageLoaderProvider imageLoaderProvider;
    /**
     * Tab state saved by onDestroyView; addSectionViews uses it to restore tabs and then sets it
     * to null.
     */
    TabbedSectionState savedTabState;
    public LazyProvider engagementPanelProvider;
    public VisualElementLogger interactionLogger;
    public FragmentManager fragmentManager;
    public PageStateHelper pageStateHelper;
    public LayoutInflater layoutInflater;
    private PageController pageController;
    /**
     * When non-null in list mode, a LOADED render restores the saved adapter instead of calling
     * reloadEntity.
     */
    private AdapterState savedAdapterState;
    /**
     * Scroll position of the single list, saved in onDestroyView and applied on the list-mode
     * restore path.
     */
    private Parcelable savedLayoutState;
    public LoadingPresenterFactory loadingFactory;
    /**
     * Recomputed in onCreate and in each onConfigurationChanged; while true, bindHeaderButton
     * hides the floating action button.
     */
    private boolean isWideScreen;
    public InsetProvider insetProvider;
    public ValueStream accountStateStream;
    public ExperimentFlags featureFlags;
    public StatusBarController statusBarController;
    public MiniPlayerStateProvider playerStateProvider;
    public ExperimentFlags mediaFlags;
    public PageBindingFactory viewBinderFactory;
    /**
     * When true, the toolbar top margin is 0 instead of the current top inset.
     */
    private boolean topInsetHidden;
    public SwipeRefreshControllerFactory swipeRefreshHelper;
    public Executor executor;

    /**
     * The header starts empty, so the scrolling header layout applies until a subclass sets
     * headerOptional.
     */
    public AbstractDetailPageFragment() {
        this.disposables = new CompositeDisposable();
        this.headerOptional = Optional.empty();
    }

    /**
     * Returns a value only when the app bar is laid out in a CoordinatorLayout with an
     * AppBarLayout.Behavior; otherwise, including when appBarLayout is null, it returns empty and
     * callers using ifPresent do nothing.
     */
    private Optional getAppBarBehavior() {
        if (this.appBarLayout != null && this.appBarLayout.getLayoutParams()
                instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (!(behavior instanceof AppBarLayout.Behavior)) {
                return Optional.empty();
            }
            return Optional.of((AppBarLayout.Behavior) behavior);
        } else {
            return Optional.empty();
        }
    }

    /**
     * Rebuilds every tab from the given sections. The tab strip is shown only for more than one
     * section: 1 section hides it, 3 show it.
     */
    private void addSectionViews(List sections) {
        tabbedPagerAdapter.clearTabs();
        tabbedView.setTabStripVisible(sections.size() > 1);
        Iterator iterator = sections.iterator();
        while (iterator.hasNext()) {
            Section section = (Section) iterator.next();
            // Each section gets its own swipe layout, configured the same way setUpPageContent
            // configures the single-list page.
            MusicSwipeRefreshLayout swipeRefreshLayout = new MusicSwipeRefreshLayout(getActivity());
            RefreshAction action = RefreshAction.NONE;
            RefreshController refresh = SwipeRefreshController.DISABLED;
            if (usesSwipeRefresh()) {
                swipeRefreshLayout.setEnabled(true);
                action = new DetailPageRefreshAction(this);
                refresh = swipeRefreshHelper.create(swipeRefreshLayout);
            } else {
                swipeRefreshLayout.setEnabled(false);
                // Without swipe refresh, an alternate-layout page still gets a refresh action, but
                // its controller stays DISABLED.
                if (usesAlternateLayout()) {
                    action = new DetailPageRefreshAction(this);
                }
            }
            // The list is inflated without a parent and then placed inside this section's swipe
            // layout further down.
            RecyclerView resultsList = (RecyclerView) RecyclerView.inflate(
                    getActivity(),
                    anddea.yrf.youtube.music.R.layout.section_list,
                    null);
            // Every tab list reports scrolling to the same listener type as the single list in
            // list mode.
            resultsList.addOnScrollListener(new ResultsListScrollListener(this));

            // Saved state is looked up by the section itself; a section with no entry gets null
            // and loads its content fresh below.
            AdapterState savedListState = this.savedTabState != null
                    ? (AdapterState) this.savedTabState.adapterStates.get(section) : null;
            SectionAdapter listAdapter = sectionController.create(
                    savedListState,
                    resultsList,
                    new ScrollToTopLinearLayoutManager(getContext()),
                    new AdapterConfig(),
                    bindingFactory,
                    pageController,
                    imageLoaderProvider.imageLoader,
                    interactionLogger,
                    action,
                    headerContainer,
                    refresh);

            // Each tab keeps its own scroll tracker, fed by its adapter through the listener.
            ScrollTracker sectionScrollTracker = new ScrollTracker();
            sectionScrollTracker.attach(resultsList);
            listAdapter.addListener(new ScrollTrackerListener(sectionScrollTracker));
            listAdapter.addListener(new SectionLoadListener(this));

            swipeRefreshLayout.addView(resultsList);
            // The cast relies on swipeRefreshHelper.create having produced the controller in this
            // case; it can only learn its adapter now, because the controller was built before the
            // adapter.
            if (usesSwipeRefresh()) {
                ((SwipeRefreshController) refresh).adapter = listAdapter;
                swipeRefreshLayout.setColorSchemeColors(
                        getContext().getColor(anddea.yrf.youtube.music.R.color.quantum_black_100));
            }
            // With saved state the adapter already holds its content, so only the scroll position
            // is restored from the saved layout state.
            if (savedListState == null) {
                listAdapter.setContent(section.getContent());
            } else if (resultsList.getLayoutManager() != null) {
                resultsList.getLayoutManager().onRestoreInstanceState(this.savedTabState != null
                        ? (Parcelable) this.savedTabState.layoutStates.get(section) : null);
            }

            tabbedPagerAdapter.addTab(section, swipeRefreshLayout, listAdapter);
        }
        // Reselects the tab that was active when the view was destroyed.
        if (this.savedTabState != null) {
            tabbedPagerAdapter.selectTab(this.savedTabState.selectedTab);
        }
        // savedTabState is consumed here, so a later call builds fresh tabs.
        this.savedTabState = null;
    }

    /**
     * Takes the header view out of its current parent: the first child of the collapsing toolbar
     * when that layout has exactly two children, else the only child of the landscape container
     * when it has exactly one. Any other child count moves nothing. Focus is read before removal,
     * so HeaderChildMover gets the view that was focused at that moment.
     */
    private void detachHeaderChild() {
        View focus = requireActivity().getCurrentFocus();
        Optional headerView;
        if (FragmentUtils.isUnavailable(this)) {
            headerView = Optional.empty();
        } else if (collapsingToolbarLayout.getChildCount() == 2) {
            View child = collapsingToolbarLayout.getChildAt(0);
            collapsingToolbarLayout.removeView(child);
            headerView = Optional.of(child);
        } else if (landscapeHeaderContainer.getChildCount() == 1) {
            View child = landscapeHeaderContainer.getChildAt(0);
            landscapeHeaderContainer.removeView(child);
            headerView = Optional.of(child);
        } else {
            headerView = Optional.empty();
        }
        headerView.ifPresent(new HeaderChildMover(this, focus));
    }

    /**
     * Sets up the content to scroll under the app bar, with the toolbar scrolling away until it
     * collapses, on a black header color. It is the counterpart of the fixed-header branch in the
     * LOADED state, and onDestroyView calls it before nulling these views.
     */
    private void applyScrollingHeaderLayout() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) contentContainer.getLayoutParams();
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        contentContainer.setLayoutParams(params);

        AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbarLayout.setLayoutParams(toolbarParams);

        toolbar.setBackgroundColor(
                getContext().getColor(anddea.yrf.youtube.music.R.color.black_header_color));
    }

    /**
     * True for a MusicElementHeader whose landscapeLayout is set, or for a wrapper whose header
     * proto carries the music element header extension with that flag set. A null wrapped header
     * falls back to RendererWrapper.EMPTY, and any other type, including null, gives false.
     */
    private static boolean supportsLandscapeHeader(Object maybeHeader) {
        if (maybeHeader instanceof MusicElementHeader) {
            return ((MusicElementHeader) maybeHeader).landscapeLayout;
        }
        if (maybeHeader instanceof MusicHeaderWrapper) {
            MusicHeaderWrapper musicHeader = (MusicHeaderWrapper) maybeHeader;
            ExtendableProto header = musicHeader.header != null ? musicHeader.header : RendererWrapper.EMPTY;
            ProtoExtension extension = ProtoMessage.checkIsLite(MusicElementHeaderRendererOuterClass.musicElementHeaderRenderer);
            header.verifyExtension(extension);
            if (header.extensions.hasField(extension.descriptor)) {
                ExtendableProto storedHeader = musicHeader.header != null ? musicHeader.header : RendererWrapper.EMPTY;
                ProtoExtension extension2 = ProtoMessage.checkIsLite(MusicElementHeaderRendererOuterClass.musicElementHeaderRenderer);
                storedHeader.verifyExtension(extension2);
                Object value = storedHeader.extensions.getField(extension2.descriptor);
                // A missing stored value falls back to the extension default rather than null.
                MusicElementHeader musicElementHeader = (MusicElementHeader) (value == null ? extension2.defaultValue : extension2.fromStored(value));
                return musicElementHeader.landscapeLayout;
            }
        }
        return false;
    }

    /**
     * Default for subclasses: no swipe refresh, so every swipe layout is disabled.
     */
    protected boolean usesSwipeRefresh() {
        return false;
    }

    /**
     * With the experiment flag on, the window size is converted to dp and both thresholds must be
     * met: 2560x1600 px at density 2.0 is 1280x800 dp, so true; 1080x2400 at 2.75 is about 392x872
     * dp, so false. The int cast truncates, so 839.9 dp counts as 839 and fails. With the flag
     * off, DisplayUtils decides.
     */
    public final boolean isTabletLayout() {
        if (experimentFlags.getBoolean(45676031L, false)) {
            WindowMetrics windowMetrics = requireActivity().getWindowManager().getCurrentWindowMetrics();
            float density = requireActivity().getResources().getDisplayMetrics().density;
            float widthDp = windowMetrics.getBounds().width() / density;
            float heightDp = windowMetrics.getBounds().height() / density;
            return (int) widthDp >= 840 && (int) heightDp >= 600;
        } else {
            return DisplayUtils.isLargeScreen(requireActivity());
        }
    }

    protected abstract int getPageType();

    protected abstract void loadEntity(EntityModel entityModel);

    protected abstract Optional getPageHeader();

    protected abstract void reloadEntity(EntityModel entityModel);

    protected boolean usesAlternateLayout() {
        return false;
    }

    /**
     * Forces the next LOADED render to call reloadEntity instead of restoring saved state.
     */
    protected final void clearRestoredState() {
        savedAdapterState = null;
        savedTabState = null;
    }

    /**
     * Needs the views from onCreateView and pageController from onCreate. In tabbed mode it only
     * creates the pager adapter, and sections arrive later through setSections. In list mode it
     * builds the single adapter over resultsList, passing savedAdapterState so a returning view
     * restores its content.
     */
    protected void setUpPageContent() {
        if (featureFlags.isTabbedPageEnabled()) {
            tabbedPagerAdapter = new TabbedSectionAdapter(tabbedView, interactionLogger);
        } else {
            RefreshAction action = RefreshAction.NONE;
            RefreshController refresh = SwipeRefreshController.DISABLED;
            if (usesSwipeRefresh()) {
                swipeRefreshLayout.setEnabled(true);
                action = new DetailPageRefreshAction(this);
                refresh = swipeRefreshHelper.create(swipeRefreshLayout);
            } else {
                swipeRefreshLayout.setEnabled(false);
                if (usesAlternateLayout()) {
                    action = new DetailPageRefreshAction(this);
                }
            }

            pageAdapter = sectionController.create(
                    savedAdapterState,
                    resultsList,
                    layoutManager,
                    new AdapterConfig(),
                    bindingFactory,
                    pageController,
                    imageLoaderProvider.imageLoader,
                    interactionLogger,
                    action,
                    headerContainer,
                    refresh);
            // Keeps the scroll tracker created in onCreateView informed of adapter changes.
            pageAdapter.addListener(new ScrollTrackerListener(scrollTracker));
            int pagePadding = getResources()
                    .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.page_padding);
            // The page_padding dimension is read once and handed to the listener in pixels.
            pageAdapter.addListener(new PagePaddingListener(this, pagePadding));
            // Same cast and late adapter hookup as in addSectionViews; the controller exists only
            // when usesSwipeRefresh is true.
            if (usesSwipeRefresh()) {
                ((SwipeRefreshController) refresh).adapter = pageAdapter;
                swipeRefreshLayout.setColorSchemeColors(getContext()
                        .getColor(anddea.yrf.youtube.music.R.color.quantum_black_100));
            }
        }
    }

    /**
     * Empty in list mode or after onDestroyView has released the pager adapter.
     */
    protected final Optional getTabbedPagerOptional() {
        return Optional.ofNullable(tabbedPagerAdapter).map(new SelectedTabMapper());
    }

    /**
     * Only tabbed pages use sections; in list mode, or before the adapter exists, the call does
     * nothing.
     */
    protected final void setSections(SectionListModel sectionListModel) {
        if (tabbedPagerAdapter == null) {
            return;
        }
        addSectionViews(sectionListModel.getSections());
    }

    /**
     * The button is stored even when hidden, so a later rebind after a width change can show it.
     * It is shown only when it carries a button renderer extension and the layout is not wide; a
     * null button or a wide screen sets the floating action button to GONE.
     */
    protected final void bindHeaderButton(RendererWrapper headerButton) {
        this.headerButton = headerButton;
        boolean shouldShowButton = false;
        if (headerButton != null) {
            ProtoExtension extension = ProtoMessage.checkIsLite(ButtonRendererOuterClass.buttonRenderer);
            headerButton.verifyExtension(extension);
            if (headerButton.extensions.hasField(extension.descriptor) && !isWideScreen) {
                shouldShowButton = true;
            }
        }
        if (shouldShowButton) {
            SpecialtyButton buttonBinder = specialtyButtonFactory.create(floatingActionButton, null, null, null, false);
            BindingContext bindingContext = new BindingContext();
            ExtendableProto button = this.headerButton;
            ProtoExtension extension = ProtoMessage.checkIsLite(ButtonRendererOuterClass.buttonRenderer);
            button.verifyExtension(extension);
            Object value = button.extensions.getField(extension.descriptor);
            buttonBinder.bindButton(bindingContext, (ButtonRenderer) (value == null ? extension.defaultValue : extension.fromStored(value)));
        } else {
            floatingActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the root visual element from the page type and the entity endpoint; entityModel must
     * already be set. Reporting only runs when the state helper enables it.
     */
    public final void logEntityView() {
        interactionLogger.setRootElement(
                VisualElementId.page(getPageType()),
                entityModel.endpoint,
                null);
        if (pageStateHelper.isReportingEnabled()) {
            pageStateHelper.report(interactionLogger);
        }
    }

    /**
     * A CANCELED entity, as marked by onDestroy, keeps its old state and data, but the header
     * report and panel setup still run. updateForEntityState then renders nothing, because it has
     * no case for CANCELED.
     */
    public final void onEntityLoaded(EntityModel entity, Object pageData) {
        if (entity.state != EntityState.CANCELED) {
            entity.setState(EntityState.LOADED);
            entity.data = pageData;
            entity.errorMessage = null;
        }

        Optional pageHeader = getPageHeader();
        if (pageHeader.isPresent()) {
            pageEventReporter.report(pageHeader.get());
        }

        // Engagement panels come only from a section list response. Each panel carrying the
        // engagement panel extension goes to a controller fetched from the lazy provider for that
        // panel, and other panels are skipped.
        if (pageData instanceof SectionListModel) {
            List engagementPanels = new ArrayList();
            if (pageData != null) {
                BrowseResponse response = ((SectionListModel) pageData).response;
                if (response != null && !response.engagementPanels.isEmpty()) {
                    engagementPanels.addAll(response.engagementPanels);
                }
            }
            if (engagementPanelProvider != null && !engagementPanels.isEmpty()) {
                Iterator iterator = engagementPanels.iterator();
                while (iterator.hasNext()) {
                    RendererWrapper panel = (RendererWrapper) iterator.next();
                    ProtoExtension extension = ProtoMessage.checkIsLite(
                            EngagementPanelSectionListRendererOuterClass.engagementPanelSectionListRenderer);
                    panel.verifyExtension(extension);
                    if (panel.extensions.hasField(extension.descriptor)) {
                        EngagementPanelController engagementPanelController =
                                (EngagementPanelController) engagementPanelProvider.get();
                        ProtoExtension extension2 = ProtoMessage.checkIsLite(
                                EngagementPanelSectionListRendererOuterClass.engagementPanelSectionListRenderer);
                        panel.verifyExtension(extension2);
                        Object value = panel.extensions.getField(extension2.descriptor);
                        EngagementPanelRenderer panelRenderer =
                                (EngagementPanelRenderer)
                                        (value == null
                                                ? extension2.defaultValue
                                                : extension2.fromStored(value));
                        engagementPanelController.addPanel(panelRenderer);
                    }
                }
            }
        }
        updateForEntityState(entity);
    }

    /**
     * A canceled entity is ignored completely. Otherwise the error and its message are stored and
     * rendered before the offline dialog is considered.
     */
    protected final void onEntityError(EntityModel entity, Throwable error) {
        if (entity.state != EntityState.CANCELED) {
            LogHelper.logWithCause(
                    logger.newLogEntry()
                            .withMetadata(LogMetadataKeys.tag, "AbstractDetailPageFrag"),
                    "AbstractDetailPageFragment onEntityError.",
                    "com/google/android/apps/youtube/music/browse/AbstractDetailPageFragment",
                    "onEntityError",
                    'ь',
                    "AbstractDetailPageFragment.java",
                    error);
            entity.setState(EntityState.ERROR);
            entity.errorMessage = errorMessageProvider.getMessage(error);
            entity.error = error;
            updateForEntityState(entity);
            // The dialog needs all three connectivity checks to report no network and the error to
            // be one of the two network types; a server error while offline shows only the error
            // state.
            if (!NetworkUtils.isOnline(getContext())
                    && !NetworkUtils.isOnWifi(getContext())
                    && !NetworkUtils.isOnCellular(getContext())) {
                if (error instanceof NetworkRequestException || error instanceof NoNetworkException) {
                    offlineDialogHelper.show(getActivity(), null);
                }
            }
        }
    }

    /**
     * The model is stored before the activity and availability checks, so a detached fragment
     * still renders it later from onViewCreated. Adapters must already exist, which is why
     * onViewCreated calls setUpPageContent first.
     */
    public final void updateForEntityState(EntityModel entityModel) {
        this.entityModel = entityModel;
        if (getActivity() == null) {
            return;
        }
        if (FragmentUtils.isUnavailable(this)) {
            return;
        }
        // Branches follow the declaration order of the entity states.
        switch (entityModel.state) {
            // Drops all shown content and shows the loading indicator.
            case UNLOADED:
                if (featureFlags.isTabbedPageEnabled()) {
                    tabbedPagerAdapter.clearTabs();
                } else {
                    pageAdapter.clear(false);
                }
                loadingPresenter.showLoading();
                return;
            // When a swipe refresh is already showing its own spinner, the full loading indicator
            // is not shown on top of it.
            case LOADING:
                if (!(usesSwipeRefresh()
                        && swipeRefreshLayout != null
                        && swipeRefreshLayout.isRefreshing())) {
                    loadingPresenter.showLoading();
                }
                return;
            // Without saved state, as on first arrival of data, reloadEntity lets the subclass
            // bind fresh content. With saved state, as when returning from the back stack after
            // onDestroyView, saved data is rebound and lists and app bar offset are restored
            // without a network load.
            case LOADED:
                boolean needsLoad =
                        featureFlags.isTabbedPageEnabled() ? savedTabState == null : savedAdapterState == null;
                if (needsLoad) {
                    reloadEntity(entityModel);
                } else {
                    // This must run before addSectionViews, which consumes savedTabState and sets
                    // it to null.
                    setPageData(pageData);
                    if (!featureFlags.isTabbedPageEnabled()) {
                        pageAdapter.restoreContent();
                    }
                    loadingPresenter.showContent();
                    // Clearing it sends the next LOADED render, such as a later onEntityLoaded, to
                    // reloadEntity.
                    savedAdapterState = null;
                    bindHeaderButton(headerButton);
                    // Applies the offset stored by onDestroyView through AppBarOffsetSaver.
                    getAppBarBehavior().ifPresent(new AppBarOffsetRestorer(this));
                    if (featureFlags.isTabbedPageEnabled()) {
                        addSectionViews(savedTabState.sections);
                    } else if (savedLayoutState != null) {
                        layoutManager.onRestoreInstanceState(savedLayoutState);
                    }
                }
                // A landscape header gets a fixed behavior, a transparent toolbar and a hidden
                // divider. Otherwise the scrolling layout is restored.
                if (hasLandscapeHeader()) {
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) contentContainer.getLayoutParams();
                    params.setBehavior(new FixedHeaderBehavior());
                    contentContainer.setLayoutParams(params);

                    AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                    // ENTER_ALWAYS lets the toolbar scroll back in on any upward scroll, unlike
                    // the EXIT_UNTIL_COLLAPSED scrolling layout.
                    toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    collapsingToolbarLayout.setLayoutParams(toolbarParams);

                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                    toolbarDivider.setAlpha(0.0f);
                } else {
                    applyScrollingHeaderLayout();
                }
                return;
            // Trace handling runs only with tracing enabled and a traced model; the error screen
            // shows the endpoint and error either way.
            case ERROR:
                if (experimentFlags.isTracingEnabled() && entityModel instanceof TracedEntityModel) {
                    ((TracedEntityModel) entityModel).payload.trace.ifPresent(new ErrorTraceHandler());
                }
                loadingPresenter.showError(entityModel.endpoint, entityModel.error);
                return;
        }
    }

    @Override
    public final VisualElementLogger getInteractionLogger() {
        return interactionLogger;
    }

    /**
     * Forwards offsets only when the app bar can scroll at all and the presenter listens for them.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (appBarLayout.getTotalScrollRange() > 0
                && pagePresenter instanceof AppBarOffsetListener) {
            ((AppBarOffsetListener) pagePresenter).onOffsetChanged(appBarLayout, verticalOffset);
        }
    }

    /**
     * True when there is no entity model; if either mapper yields null, Optional.map gives empty
     * and the result is also true.
     */
    @Override
    public final boolean isEntityFlagSet() {
        return (boolean) Optional.ofNullable(entityModel)
                .map(new EntityDataMapper())
                .map(new EntityFlagMapper())
                .orElse(true);
    }

    public final boolean hasLandscapeHeader() {
        return headerOptional.isPresent();
    }

    /**
     * The old presenter is always unbound first. Null data or a presenter factory returning null
     * stop before binding. The map is cast to ImmutableMap, so callers must pass one, and the
     * pagePadding key is put last, overriding any entry with that name. After binding, the top
     * inset is reapplied for the new presenter.
     */
    protected void bindPageData(Object pageData, Map data) {
        this.pageData = pageData;
        if (pagePresenter != null) {
            pagePresenter.unbind(pageBinding.parent);
        }
        if (pageData == null) {
            getContext();
            return;
        }
        pagePresenter = Presenters.create(pageBinding.parent, pageData, null);
        if (pagePresenter == null) {
            return;
        }
        // On tablets a header that supports the landscape layout is moved out of its current
        // container before the presenter binds.
        if (supportsLandscapeHeader(pageData)) {
            if (isTabletLayout()) {
                detachHeaderChild();
            }
        }
        BindingContext bindingData = new BindingContext();
        bindingData.setInteractionLogger(interactionLogger);
        Iterator iterator = ((ImmutableMap) data).keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            bindingData.put((String) key, data.get(key));
        }
        bindingData.put(
                "pagePadding",
                getResources()
                        .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.page_padding));
        pagePresenter.bind(bindingData, pageData);
        setTopInsetHidden((boolean) accountStateStream.valueOr(false));
        updateHeaderTopMargin();
    }

    /**
     * Binds with no extra binding data.
     */
    public final void setPageData(Object pageData) {
        bindPageData(pageData, ImmutableMap.of());
    }

    /**
     * isWideScreen is updated before the availability check, so it stays current even when no
     * views are touched. The collapse test compares scroll range with the absolute offset: range
     * 300 and offset -300 means collapsed, so the bar is kept collapsed without animation. A null
     * behavior counts as offset 0, so only a zero range counts as collapsed then.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        boolean oldIsWideScreen = isWideScreen;
        isWideScreen = isTabletLayout();
        if (FragmentUtils.isUnavailable(this)) {
            return;
        }
        if (featureFlags.isTabbedPageEnabled()) {
            tabbedPagerAdapter.onConfigurationChanged(configuration);
        } else {
            pageAdapter.onConfigurationChanged(configuration);
        }
        AppBarLayout.Behavior behavior =
                (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        boolean isCollapsed = appBarLayout.getTotalScrollRange()
                == (behavior == null ? 0 : Math.abs(behavior.getTopAndBottomOffset()));
        if (isCollapsed) {
            appBarLayout.setExpanded(false, false);
        }

        if (pagePresenter instanceof ConfigurationAwarePresenter) {
            ConfigurationAwarePresenter configurationAwarePresenter = (ConfigurationAwarePresenter) pagePresenter;
            configurationAwarePresenter.onConfigurationChanged(configuration);
        }
        // When the width class flips and the header supports landscape, the header is moved and
        // the button rebound, since its visibility depends on width. Going narrow also attaches
        // the selected list, or the single list, as the app bar's scrolling view.
        if (oldIsWideScreen != isWideScreen) {
            if (supportsLandscapeHeader(pageData)) {
                detachHeaderChild();
                bindHeaderButton(headerButton);
                if (!isWideScreen) {
                    if (featureFlags.isTabbedPageEnabled()) {
                        if (tabbedPagerAdapter != null) {
                            int index = tabbedPagerAdapter.getSelectedIndex();

                            SectionAdapter listAdapter =
                                    tabbedPagerAdapter.getAdapterAt(index);
                            AppBarHelper.attachScrollingView(appBarLayout, listAdapter.view);
                        }
                    } else {
                        AppBarHelper.attachScrollingView(appBarLayout, resultsList);
                    }
                }
            }
        }
        // Recomputes the button margin for the new resources.
        updateMiniPlayerMargin(playerStateProvider.getState());
    }

    /**
     * A recreated fragment takes its entity model from the bundle and starts with entityChanged
     * false. Loading starts unless the entity is already LOADED or the "defer_entity_loading"
     * argument is set. pageController must exist before setUpPageContent uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageController is created here, before any view exists, because setUpPageContent and
        // addSectionViews pass it to adapters.
        isWideScreen = isTabletLayout();
        pageController = pageControllerFactory.create(
                bindingFactory,
                interactionLogger);
        if (savedInstanceState != null) {
            // Reads back the model under the key written by onSaveInstanceState.
            entityModel = (EntityModel) savedInstanceState.getParcelable("entity_model");
        }
        entityChanged = savedInstanceState == null;

        Bundle args = getArguments();
        boolean deferLoading =
                args != null && args.getBoolean("defer_entity_loading", false);

        if (entityModel != null && entityModel.state != EntityState.LOADED && !deferLoading) {
            loadEntity(entityModel);
        }
    }

    /**
     * The layout depends on the tabbed flag: the tabbed layout must contain tabbed_view and the
     * other results_list; both need the shared header, app bar, toolbar and container ids looked
     * up here.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (featureFlags.isTabbedPageEnabled()) {
            rootView =
                    inflater.inflate(
                            anddea.yrf.youtube.music.R.layout.detail_page_tabbed_fragment,
                            container,
                            false);
        } else {
            rootView =
                    inflater.inflate(
                            anddea.yrf.youtube.music.R.layout.detail_page_fragment,
                            container,
                            false);
        }
        headerContainer = rootView.findViewById(anddea.yrf.youtube.music.R.id.header_container);
        contentContainer = rootView.findViewById(anddea.yrf.youtube.music.R.id.content_container);
        LoadingFrameLayout resultsContainer =
                (LoadingFrameLayout)
                        rootView.findViewById(anddea.yrf.youtube.music.R.id.results_container);
        // A retry click ends in retry, which calls loadEntity again with the current model.
        resultsContainer.setOnRetryListener(new RetryClickListener(this));
        loadingPresenter = loadingFactory.create(resultsContainer);
        appBarLayout = rootView.findViewById(anddea.yrf.youtube.music.R.id.detail_page_app_bar);
        // The fragment itself receives offsets and forwards them in onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(this);

        collapsingToolbarLayout =
                rootView.findViewById(anddea.yrf.youtube.music.R.id.detail_page_collapsing_toolbar);
        AppBarHelper.setUpCollapsingToolbar(collapsingToolbarLayout);

        landscapeHeaderContainer =
                (ViewGroup)
                        rootView.findViewById(anddea.yrf.youtube.music.R.id.landscape_header_container);
        // Bottom padding equal to the mini player height lets the landscape header content scroll
        // clear of the player.
        landscapeHeaderContainer.setClipToPadding(false);
        landscapeHeaderContainer.setPaddingRelative(
                0,
                0,
                0,
                getContext()
                        .getResources()
                        .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.mini_player_height));

        toolbar =
                (Toolbar) rootView.findViewById(anddea.yrf.youtube.music.R.id.detail_page_toolbar);
        toolbar.setNavigationContentDescription(anddea.yrf.youtube.music.R.string.navigate_back);
        toolbar.getMenu();
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // Menu item clicks go through the fragment's own options handling.
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);

        // onResume later sets the status bar color again from a resource.
        statusBarController.setColor(Color.TRANSPARENT);

        toolbarDivider = rootView.findViewById(anddea.yrf.youtube.music.R.id.toolbar_divider);
        toolbarDividerController = new ToolbarDividerController(toolbarDivider);

        swipeRefreshLayout =
                (MusicSwipeRefreshLayout)
                        rootView.findViewById(anddea.yrf.youtube.music.R.id.swipe_to_refresh_layout);
        floatingActionButton =
                rootView.findViewById(anddea.yrf.youtube.music.R.id.floating_action_button);

        if (featureFlags.isTabbedPageEnabled()) {
            tabbedView = rootView.findViewById(anddea.yrf.youtube.music.R.id.tabbed_view);
            if (mediaFlags.isCompactTabsEnabled()) {
                tabbedView.enableCompactTabs();
            }
            tabbedView.setHeaderColor(getContext().getColor(anddea.yrf.youtube.music.R.color.black_header_color));
        } else {
            resultsList =
                    (RecyclerView) rootView.findViewById(anddea.yrf.youtube.music.R.id.results_list);
            resultsList.addOnScrollListener(new ResultsListScrollListener(this));

            // List mode tracks scrolling of the single list; tabbed mode makes a tracker per tab
            // in addSectionViews.
            scrollTracker = new ScrollTracker();
            scrollTracker.attach(resultsList);
        }

        appBarLayout.setBackgroundColor(getContext().getColor(anddea.yrf.youtube.music.R.color.music_full_transparent));
        toolbar.setBackgroundColor(getContext().getColor(anddea.yrf.youtube.music.R.color.black_header_color));

        // Created in both modes; list mode uses it for the single list, and onDestroyView saves
        // its scroll state.
        layoutManager = new ScrollToTopLinearLayoutManager(getContext());

        // Provides the parent view that presenters bind into and unbind from.
        pageBinding = viewBinderFactory.create(rootView);

        return rootView;
    }

    /**
     * Marking the model CANCELED makes late load and error callbacks leave it unchanged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (entityModel != null) {
            entityModel.setState(EntityState.CANCELED);
        }
    }

    /**
     * State is saved only for a LOADED entity and before the adapters are released.
     * applyScrollingHeaderLayout and removeLayoutListener run while the views they use are still
     * set, and super is called last.
     */
    @Override
    public void onDestroyView() {
        if (entityModel != null && entityModel.state == EntityState.LOADED) {
            if (featureFlags.isTabbedPageEnabled()) {
                savedTabState = tabbedPagerAdapter.saveState();
            } else {
                savedAdapterState = pageAdapter.saveState();
            }
            // Zeroed first so that a missing behavior cannot leave an offset from an earlier view.
            savedAppBarOffset = 0;

            getAppBarBehavior().ifPresent(new AppBarOffsetSaver(this));
            savedLayoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        }
        // Stops the inset, account and player subscriptions that would otherwise touch views
        // nulled below.
        disposables.clear();

        topInsetHidden = false;
        applyScrollingHeaderLayout();
        headerOptional = Optional.empty();

        if (pagePresenter != null) {
            pagePresenter.unbind(pageBinding.parent);
            pagePresenter = null;
        }
        pageBinding = null;

        if (featureFlags.isTabbedPageEnabled()) {
            if (tabbedPagerAdapter != null) {
                // Scroll listeners on every tab list are removed before the pager adapter is
                // released.
                for (int i = 0; i < tabbedPagerAdapter.getAdapters().size(); i++) {
                    SectionAdapter listAdapter =
                            tabbedPagerAdapter.getAdapterAt(i);

                    if (listAdapter != null) {
                        View listView = listAdapter.view;
                        if (listView != null) {
                            ((RecyclerView) listView).clearOnScrollListeners();
                        }
                    }
                }
                tabbedPagerAdapter.release();
                tabbedPagerAdapter = null;
            }
            tabbedView = null;
        } else {
            if (pageAdapter != null) {
                pageAdapter.release();
                pageAdapter = null;
            }
            if (resultsList != null) {
                resultsList.clearOnScrollListeners();
                resultsList = null;
            }
            scrollTracker = null;
        }
        AppBarHelper.clearToolbar(toolbar);
        layoutManager = null;

        toolbarDividerController = null;
        toolbarDivider = null;

        toolbar = null;

        // Must run before collapsingToolbarLayout is nulled, because it reads that view's tree
        // observer.
        removeLayoutListener();
        collapsingToolbarLayout = null;
        appBarLayout = null;
        loadingPresenter = null;
        rootView = null;
        headerContainer = null;
        contentContainer = null;
        floatingActionButton = null;
        swipeRefreshLayout = null;
        landscapeHeaderContainer = null;

        super.onDestroyView();
    }

    /**
     * Reapplies the top inset in case the account state changed while paused.
     */
    @Override
    public void onResume() {
        super.onResume();

        setTopInsetHidden((boolean) accountStateStream.valueOr(false));
        updateHeaderTopMargin();
        statusBarController.setColor(
                getContext().getColor(anddea.yrf.youtube.music.R.color.music_full_transparent));
    }

    /**
     * Only the entity model goes into the bundle; adapter, tab and layout state live in fields and
     * survive only while this fragment instance does.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("entity_model", entityModel);
    }

    /**
     * Stops the trace only when tracing is enabled and the model carries one.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (experimentFlags.isTracingEnabled()) {
            if (entityModel instanceof TracedEntityModel) {
                ((TracedEntityModel) entityModel).payload.trace.ifPresent(new StopTraceHandler());
            }
        }
    }

    /**
     * Adapters are set up before the first render because the UNLOADED and LOADED branches use
     * them. All three subscriptions log errors instead of crashing, and the player stream ignores
     * repeated states and delivers on the given scheduler.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        setUpPageContent();
        updateForEntityState(entityModel);

        Disposable onInsetsChanged =
                insetProvider
                        .getInsetChanges()
                        .filter(new EmissionFilter(1))
                        .subscribe(
                                new InsetChangeObserver(this),
                                error -> ErrorLogger.log(ErrorLevel.ERROR, ErrorCategory.music, String.valueOf(error)));

        Disposable onAccMenuStateChange =
                accountStateStream
                        .filter(new EmissionFilter(1))
                        .subscribe(
                                hidden -> setTopInsetHidden((boolean) hidden),
                                error -> ErrorLogger.log(ErrorLevel.ERROR, ErrorCategory.music, String.valueOf(error)));

        Disposable onPlayerSizeChange =
                playerStateProvider
                        .getStates()
                        .distinct()
                        .observeOn(scheduler)
                        .subscribe(
                                state -> updateMiniPlayerMargin((MiniPlayerState) state),
                                error -> ErrorLogger.log(ErrorLevel.ERROR, ErrorCategory.music, String.valueOf(error)));

        disposables.addAll(new Disposable[] {onInsetsChanged, onAccMenuStateChange, onPlayerSizeChange});
    }

    /**
     * Reloads using whatever model is current; the retry click listener set in onCreateView leads
     * here.
     */
    @Override
    public final void retry() {
        loadEntity(entityModel);
    }

    /**
     * Does nothing when no listener is registered; clearing the field makes a second call a no-op
     * too.
     */
    public final void removeLayoutListener() {
        if (globalLayoutListener == null) {
            return;
        }
        collapsingToolbarLayout
                .getViewTreeObserver()
                .removeOnGlobalLayoutListener(globalLayoutListener);
        globalLayoutListener = null;
    }

    /**
     * Compares by identity, so passing the same instance again leaves entityChanged unchanged.
     */
    public final void setEntityModel(EntityModel entityModel) {
        if (this.entityModel != entityModel) {
            entityChanged = true;
        }
        this.entityModel = entityModel;
    }

    /**
     * Recomputes the margin only on a real change: false to true moves the toolbar up to margin 0,
     * and true to true does nothing.
     */
    public final void setTopInsetHidden(boolean topInsetHidden) {
        boolean oldTopInsetHidden = this.topInsetHidden;
        this.topInsetHidden = topInsetHidden;
        if (oldTopInsetHidden != topInsetHidden) {
            updateHeaderTopMargin();
        }
    }

    /**
     * Does nothing before the loading presenter exists, after onDestroyView, or when the container
     * has no layout params yet.
     */
    public final void setLoadingWidth(int width) {
        if (loadingPresenter == null) {
            return;
        }
        View resultsContainer = (View) loadingPresenter.layout;
        ViewGroup.LayoutParams layoutParams = resultsContainer.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = width;
        resultsContainer.setLayoutParams(layoutParams);
    }

    /**
     * Without the view, as after onDestroyView, nothing happens. The bottom margin is the large
     * item spacing, plus the mini player height unless the player is dismissed. With a 64 px
     * player and 16 px spacing that gives 80, or 16 when dismissed.
     */
    public final void updateMiniPlayerMargin(MiniPlayerState playerState) {
        if (floatingActionButton == null) {
            return;
        }
        Resources res = getResources();
        MarginSpecBuilder marginBuilder = (MarginSpecBuilder) MarginSpec.DEFAULT.createBuilder();
        int bottomMargin = 0;
        if (!playerState.is(MiniPlayerState.DISMISSED)) {
            bottomMargin =
                    res.getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.mini_player_height);
        }
        bottomMargin
                += res.getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.item_large_spacing);

        // The builder's instance is written only after copyOnWrite.
        marginBuilder.copyOnWrite();
        MarginSpec marginSpec = (MarginSpec) marginBuilder.instance;
        marginSpec.presenceBits |= 4;
        marginSpec.bottomMargin = bottomMargin;

        MarginApplier.apply((MarginSpec) marginBuilder.build(), floatingActionButton);
        floatingActionButton.requestLayout();
    }

    /**
     * Needs the toolbar, so it must run while the view exists. The same margin, 0 when the inset
     * is hidden, is passed to a presenter that accepts it, so header content lines up with the
     * toolbar.
     */
    public final void updateHeaderTopMargin() {
        int marginTop = topInsetHidden ? 0 : insetProvider.getTopInset();
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = marginTop;
        toolbar.requestLayout();
        if (pagePresenter instanceof TopMarginAwarePresenter) {
            TopMarginAwarePresenter topMarginAwarePresenter = (TopMarginAwarePresenter) pagePresenter;
            topMarginAwarePresenter.setTopMargin(marginTop);
        }
    }
}
