/*
 * Binds one list row from an ItemRenderer onto a SwipeLayout. The row shows a thumbnail or index,
 * a title, a subtitle, badges, menus, an optional engagement bar and swipe actions, and the layout
 * is inflated once in the constructor and reused for item after item. bindData does all of the
 * work. It reads flags, sizes and colours from the BindingContext, picks one thumbnail presenter,
 * creates child presenters for overlays, avatars, badges and swipe buttons, and wires gestures and
 * menus. unbind releases the listeners, child presenters and swipe state that a bind created, so
 * the same views can take the next item. The DraggablePresenter methods share the draggable flag
 * and backgroundColor with bindData.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.youtube.common.ui.swipelayout.SwipeLayout;
import com.google.common.collect.ImmutableList;
import com.google.protos.youtube.api.innertube.ButtonRendererOuterClass;
import com.google.protos.youtube.api.innertube.ElementRendererOuterClass;
import com.google.protos.youtube.api.innertube.MenuRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicCompoundThumbnailRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicCustomIndexColumnRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicIconBadgeRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicItemThumbnailOverlayRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicSwipeToRevealButtonRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicSwipeableRowRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicThumbnailRendererOuterClass;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TwoColumnItemPresenter extends TrackingPresenter implements DraggablePresenter {
    /**
     * Player context of the most recent engagement-bar bind; both engagement-bar branches of
     * bindData replace it.
     */
    private InlinePlayerContext lastPlayerContext;
    /**
     * Inline player created by the engagement-bar branch that runs when the experiment flag is
     * off; a new one is built on every such bind.
     */
    private InlinePlayerView inlinePlayerView;
    /**
     * Colour that bindData applies to contentParent; resetBackground and onChildDraw restore or
     * brighten it.
     */
    private int backgroundColor;
    /**
     * Engagement-bar binder taken lazily from lazyEngagementBarProvider and kept across binds
     * until unbind releases it.
     */
    public OverlayBinder overlayBinder;
    /**
     * Click and gesture binding for contentParent; only non-draggable rows have one, and unbind
     * disposes it and sets it to null.
     */
    private GestureBinding gestureController;
    /**
     * Overlays built by the last bindThumbnailOverlays call, held so that unbind can release them
     * together.
     */
    private ThumbnailOverlayGroup overlayGroup;
    /**
     * Swipe behaviour found in the binding context; unbind uses it to detach from swipeLayout.
     */
    private SwipeBehavior swipeController;
    /**
     * Swipe-button presenters created by the latest bind; clearBoundButtons unbinds them through
     * itemDelegate and empties the list.
     */
    private final List boundButtonPresenters = new ArrayList<>();
    private final Context context;
    public final CommandRouter commandRouter;
    private final ItemPresenterBinder menuController;
    private final UnbindContext itemDelegate;
    private final MusicIconPresenter iconBadgePresenter;
    private final SpecialtyButtonFactory buttonFactory;
    private final ItemDelegateFactory rowOptionsFactory;
    public final LayoutBinder layoutBinder;
    private final ViewModelFactory viewModelFactory;
    private final CommandResolver commandResolver;
    private final LazyProvider lazyPlayerSettingsProvider;
    private final SwipeFactory swipeFactory;
    private final ExperimentFlags experimentFlags;
    private final LazyProvider lazyEngagementBarProvider;
    private final SwipeLayout swipeLayout;
    public final View contentParent;
    private final View contentView;
    private final View highlightView;
    private final LinearLayout indexContainer;
    private final TextView indexText;
    private final ViewGroup thumbnailContainer;
    private final FrameLayout thumbnailOverlayContainer;
    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout subtitleBadgesContainer;
    private final RecyclerView topLevelMenuButtons;
    private final ImageView contextualMenuAnchor;
    private final View dragHandleView;
    private final ViewGroup customIndexContainer;
    private final ViewGroup contributorAvatarsContainer;
    public final ViewGroup engagementBarContainer;
    private final ThumbnailPresenter thumbnailPresenter;
    private final ImageView compoundThumbnailView;
    private final CompoundThumbnailPresenter compoundThumbnailPresenter;
    /**
     * True only while the bound context carries the isDraggable flag; it drives the drag flags,
     * the drag handle and whether gestures and the menu are wired.
     */
    private boolean draggable;
    /**
     * Item position relative to its section, or -1 when the context did not supply both positions.
     */
    private int positionInSection;
    /**
     * Overlay-container margins captured from the inflated layout, used whenever a binding context
     * supplies no margins of its own.
     */
    private final Optional inflatedOverlayMargins;
    private final AccessibilityHelper accessibilityHelper;
    private final int darkThemeColor;
    /**
     * Foreground read from the inflated contentParent, restored after a highlight-card bind has
     * removed it.
     */
    private final android.graphics.drawable.Drawable contentForeground;

    public TwoColumnItemPresenter(Context context, ImageLoader imageLoader, CommandRouter commandRouter,
            ItemPresenterBinder menuController, UnbindContext itemDelegate, MusicIconPresenter iconBadgePresenter,
            SpecialtyButtonFactory buttonFactory, ItemDelegateFactory rowOptionsFactory, LayoutBinder layoutBinder,
            AccessibilityHelperFactory accessibilityHelperFactory, ThumbnailPresenter thumbnailPresenter,
            ViewModelFactory viewModelFactory, CommandResolver commandResolver, LazyProvider lazyPlayerSettingsProvider,
            SwipeFactory swipeFactory, ExperimentFlags experimentFlags, LazyProvider lazyEngagementBarProvider) {
        this.context = context;
        this.commandRouter = commandRouter;
        this.menuController = menuController;
        this.itemDelegate = itemDelegate;
        this.iconBadgePresenter = iconBadgePresenter;
        this.buttonFactory = buttonFactory;
        this.rowOptionsFactory = rowOptionsFactory;
        this.layoutBinder = layoutBinder;
        this.viewModelFactory = viewModelFactory;
        this.commandResolver = commandResolver;
        this.lazyPlayerSettingsProvider = lazyPlayerSettingsProvider;
        this.swipeFactory = swipeFactory;
        this.experimentFlags = experimentFlags;
        this.lazyEngagementBarProvider = lazyEngagementBarProvider;
        // The root is inflated with a null parent, so it has no layout params until a RecyclerView
        // attaches it; bindData checks for this before it sizes anything.
        swipeLayout = (SwipeLayout) LayoutInflater.from(context)
                .inflate(anddea.yrf.youtube.music.R.layout.music_two_column_item, null);
        contentParent = swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.two_column_item_content_parent);
        contentView = swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.two_column_item_content);
        highlightView = swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.two_column_item_highlight);
        indexContainer = (LinearLayout) swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.thumbnail_index_container);
        indexText = (TextView) indexContainer.findViewById(anddea.yrf.youtube.music.R.id.list_index);
        thumbnailContainer = (ViewGroup) swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.thumbnail_parent);
        thumbnailOverlayContainer = (FrameLayout) swipeLayout
                .findViewById(anddea.yrf.youtube.music.R.id.thumbnail_overlay_parent);
        titleView = (TextView) swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.title);
        subtitleView = (TextView) swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.subtitle);
        subtitleBadgesContainer = (LinearLayout) swipeLayout
                .findViewById(anddea.yrf.youtube.music.R.id.subtitle_badges_container);
        topLevelMenuButtons = (RecyclerView) swipeLayout
                .findViewById(anddea.yrf.youtube.music.R.id.top_level_menu_buttons_anchor);
        contextualMenuAnchor = (ImageView) swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.contextual_menu_anchor);
        dragHandleView = swipeLayout.findViewById(anddea.yrf.youtube.music.R.id.drag_handle_indicator);
        customIndexContainer = (ViewGroup) swipeLayout
                .findViewById(anddea.yrf.youtube.music.R.id.custom_index_column_container);
        contributorAvatarsContainer = (ViewGroup) swipeLayout
                .findViewById(anddea.yrf.youtube.music.R.id.contributor_avatars_container);
        engagementBarContainer = (ViewGroup) swipeLayout
                .findViewById(anddea.yrf.youtube.music.R.id.engagement_bar_container);
        this.thumbnailPresenter = thumbnailPresenter;
        // The compound thumbnail gets its own ImageView, which bindData moves into
        // thumbnailContainer whenever that thumbnail kind is chosen.
        compoundThumbnailView = new ImageView(context);
        compoundThumbnailPresenter = new CompoundThumbnailPresenter(imageLoader, compoundThumbnailView);
        draggable = false;
        // -1 marks an unknown position until bindData has both a position and a section position.
        positionInSection = -1;
        // Captured before any bind changes the layout params, so the XML margins can be restored
        // on later binds.
        inflatedOverlayMargins = LayoutParamsHelper.capture(thumbnailOverlayContainer.getLayoutParams());
        accessibilityHelper = accessibilityHelperFactory.create(contentView, subtitleView);
        // Saved so that a row bound after a highlight card gets its original ripple foreground
        // back.
        contentForeground = contentParent.getForeground();
        darkThemeColor = context.getColor(anddea.yrf.youtube.music.R.color.ytm_theme_main_color_dark);
        indexText.setTextColor(context.getColor(anddea.yrf.youtube.music.R.color.yt_white1_opacity70));
        subtitleView.setTextColor(context.getColor(anddea.yrf.youtube.music.R.color.yt_white1_opacity70));
    }

    /**
     * Picks the square thumbnail edge in pixels from the renderer's item height and display style.
     */
    private final int getThumbnailSize(ItemRenderer renderer) {
        int height = ItemHeights.normalize(renderer.itemHeight);
        // An unset height of 0 is treated as 1, the same as the default size.
        if (height == 0) {
            height = 1;
        }
        // The pre-decrement maps heights to sizes: 1 becomes 0 and gets the default image size, 2
        // becomes 1 and gets the large size, 3 becomes 2 and gets the extra-large size, and any
        // other value gets the default.
        int size = --height != 1
                ? height != 2
                ? context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.two_column_item_image_size)
                : context.getResources()
                .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.two_column_item_size_extra_large)
                : context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.two_column_item_size_large);
        int style = DisplayStyles.normalize(renderer.displayStyle);
        // Display style 2 overrides the height choice with the highlight-card image size.
        if (style != 2) {
            return size;
        }
        return context.getResources()
                .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.two_column_item_highlight_card_image_size);
    }

    /**
     * Unbinds each stored swipe-button presenter, then empties the list so the next bind starts
     * with none.
     */
    private final void clearBoundButtons() {
        List presenters = this.boundButtonPresenters;
        for (ItemPresenter presenter : (List<ItemPresenter>) presenters) {
            presenter.unbind(itemDelegate);
        }
        presenters.clear();
    }

    /**
     * Rebuilds the thumbnail overlays at a square size of `height` pixels, using a copy of the
     * binding context that carries the overlay dimensions. That size is the list index width when
     * the row has an index, and the thumbnail size otherwise.
     */
    private final void bindThumbnailOverlays(BindingContext bindingContext, ItemRenderer renderer, int height) {
        List overlays = new ArrayList<>();
        // Uses a copy so that the overlay-only keys put below do not leak into the caller's
        // context.
        BindingContext overlayContext = new BindingContext(bindingContext);
        RendererWrapper thumbnail = renderer.thumbnail;
        Optional thumbnailRenderer = RendererUtils.unwrap(thumbnail == null ? RendererWrapper.DEFAULT_INSTANCE : thumbnail,
                MusicThumbnailRendererOuterClass.musicThumbnailRenderer);
        ThumbnailSize thumbnailSize;
        // The cropped size is used only when the music thumbnail has images, is not square, and
        // its normalized crop equals 3. In every other case, including when there is no music
        // thumbnail, the overlay gets a fixed height-by-height size.
        sizing: {
            if (thumbnailRenderer.isPresent()) {
                ThumbnailDetails details = ((MusicThumbnailRenderer) thumbnailRenderer.get()).thumbnail;
                if (ThumbnailUtils.hasThumbnail(details == null ? ThumbnailDetails.DEFAULT_INSTANCE : details)) {
                    ThumbnailDetails squareDetails = ((MusicThumbnailRenderer) thumbnailRenderer.get()).thumbnail;
                    int crop;
                    if (!ThumbnailUtils.isSquare(squareDetails == null ? ThumbnailDetails.DEFAULT_INSTANCE : squareDetails)
                            && (crop = ThumbnailCrops.normalize(((MusicThumbnailRenderer) thumbnailRenderer.get()).thumbnailCrop)) != 0
                            && crop == 3) {
                        thumbnailSize = ThumbnailSize.forCropped(height);
                        break sizing;
                    }
                }
            }
            thumbnailSize = new FixedThumbnailSize(height, height);
        }
        ThumbnailSizeBinder.put(overlayContext, thumbnailSize);
        Context context = this.context;
        overlayContext.put("animatedEqualizerSize",
                context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.music_two_column_overlay_size));
        overlayContext.put("playButtonSize",
                context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.music_two_column_overlay_size));
        overlayContext.put("thumbnailOverlaySize",
                context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.music_two_column_overlay_size));
        int availability = Availabilities.normalize(renderer.availability);
        // Availability 3 tints the overlays with the inactive icon colour, matching the 0.4 alpha
        // that bindData gives the content for the same value.
        if (availability == 3) {
            overlayContext.put("thumbnailOverlayColor",
                    context.getColor(anddea.yrf.youtube.music.R.color.ytm_color_icon_inactive));
        }
        overlayContext.put("nowPlayingIndicatorSize",
                context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.music_extra_small_icon_size));
        overlayContext.put("nowPlayingIndicatorMargin",
                context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.item_extra_small_spacing));
        FrameLayout overlayContainer = this.thumbnailOverlayContainer;
        UnbindContext delegate = this.itemDelegate;
        // Old overlay views are recycled first, so overlays never pile up across binds.
        PresenterViews.recycleChildren(overlayContainer, delegate);
        Iterator iterator = renderer.thumbnailOverlays.iterator();
        while (iterator.hasNext()) {
            Optional overlayRenderer = RendererUtils.unwrap((RendererWrapper) iterator.next(),
                    MusicItemThumbnailOverlayRendererOuterClass.musicItemThumbnailOverlayRenderer);
            // Wrappers that do not hold an item-thumbnail-overlay renderer are skipped, and so are
            // those for which the pool returns no presenter.
            if (overlayRenderer.isPresent()) {
                PlayButtonHolder overlay = (PlayButtonHolder) PresenterPool.createPresenter(delegate,
                        (PlayButtonOverlayRenderer) overlayRenderer.get(), overlayContainer);
                if (overlay != null) {
                    int style = DisplayStyles.normalize(renderer.displayStyle);
                    // Except on highlight cards, taps on the whole content view go to the overlay.
                    if (style != 2) {
                        overlay.clickTarget = contentView;
                    }
                    FormattedString index = renderer.index;
                    if (index == null) {
                        index = FormattedString.DEFAULT_INSTANCE;
                    }
                    // The overlay takes over the index text view only when the row actually shows
                    // an index.
                    if (!TextUtils.isEmpty(TextFormatter.toSpanned(index))) {
                        overlay.setIndexView(indexText);
                    }
                    overlay.bind(overlayContext, (PlayButtonOverlayRenderer) overlayRenderer.get());
                    ViewGroup overlayView = overlay.view;
                    PresenterPool.tagView(overlayView, overlay, delegate.keyFor(overlayRenderer.get()));
                    overlayContainer.addView(overlayView);
                    // The container is resized for every added overlay, so it stays square at the
                    // requested size.
                    overlayContainer.getLayoutParams().height = height;
                    overlayContainer.getLayoutParams().width = height;
                    overlays.add(overlay);
                }
            }
        }
        // Even with no overlays a group is created, holding an empty array.
        overlayGroup = new ThumbnailOverlayGroup((ThumbnailOverlay[]) overlays.toArray(new ThumbnailOverlay[0]));
    }

    @Override
    public final View getView() {
        return swipeLayout;
    }

    @Override
    public final void unbind(UnbindContext delegate) {
        View contentParent = this.contentParent;
        // Offsets go back to zero, clearing any leftover drag or swipe translation.
        PresenterViews.resetOffsets(contentParent, 0, 0);
        subtitleView.setContentDescription(null);
        thumbnailPresenter.unbind(delegate);
        compoundThumbnailPresenter.reset();
        GestureBinding gestureController = this.gestureController;
        if (gestureController != null) {
            // The gesture binding is disposed before the field is nulled, so the old click handler
            // cannot fire on the recycled view.
            gestureController.dispose();
            this.gestureController = null;
        }
        ItemPresenterBinder menuController = this.menuController;
        menuController.unbindContent(contentParent);
        menuController.unbindMenuAnchor(contextualMenuAnchor);
        topLevelMenuButtons.removeAllViews();
        thumbnailContainer.removeAllViews();
        highlightView.setBackground(null);
        PresenterViews.recycleChildren(thumbnailOverlayContainer, delegate);
        PresenterViews.recycleChildren(subtitleBadgesContainer, delegate);
        PresenterViews.recycleChildren(contributorAvatarsContainer, delegate);
        clearEngagementBar();
        clearBoundButtons();
        SwipeBehavior swipeController = this.swipeController;
        // Detach happens before the field is cleared below, while the behaviour is still
        // reachable.
        if (swipeController != null) {
            swipeController.detach(this.swipeLayout);
        }
        SwipeLayout swipeLayout = this.swipeLayout;
        swipeLayout.listener = null;
        swipeLayout.dismissListener = null;
        ImmutableList emptyViews = ImmutableList.of();
        // Empty start and end lists remove any swipe buttons left from the previous item.
        SwipeLayouts.setStartViews(swipeLayout, emptyViews);
        SwipeLayouts.setEndViews(swipeLayout, emptyViews);
        this.swipeController = null;
        draggable = false;
        positionInSection = -1;
        // Runs after draggable is reset, so the background goes back to the colour stored by the
        // last bind.
        resetBackground();
        dragHandleView.setOnTouchListener(null);
        accessibilityHelper.unbind(delegate);
        ThumbnailOverlayGroup overlayGroup = this.overlayGroup;
        if (overlayGroup != null) {
            overlayGroup.release();
            this.overlayGroup = null;
        }
        OverlayBinder overlayBinder = this.overlayBinder;
        if (overlayBinder != null) {
            overlayBinder.unbind(delegate);
            this.overlayBinder = null;
        }
        ViewGroup customIndexContainer = this.customIndexContainer;
        // The custom index column stays hidden until a bind adds one again.
        customIndexContainer.setVisibility(View.GONE);
        PresenterViews.recycleChildren(customIndexContainer, delegate);
    }

    @Override
    protected final byte[] getRendererBytes(Object model) {
        return ((TwoColumnItem) model).renderer.trackingParams.toByteArray();
    }

    @Override
    public final int getDragFlags() {
        if (draggable) {
            return 3;
        }
        return 0;
    }

    @Override
    public final void bindData(BindingContext bindingContext, Object model) {
        BindingContext childContext = bindingContext;
        TwoColumnItem item = (TwoColumnItem) model;
        ItemRenderer renderer = item.renderer;
        draggable = bindingContext.hasFlag("isDraggable");
        int sectionPosition = bindingContext.getInt("sectionControllerPosition", -1);
        int position = bindingContext.getInt("position", -1);
        // Only computed when both positions are known. For example, position 7 in a section
        // starting at 4 gives 3; otherwise the previous value, -1 after unbind, remains.
        if (position >= 0 && sectionPosition >= 0) {
            positionInSection = position - sectionPosition;
        }
        // Draggable rows get no click handling, so touches are left to drag handling.
        if (!draggable) {
            VisualElementLogger logger = bindingContext.interactionLogger;
            (this.gestureController = GestureBindingFactory.create(this.contentParent, renderer.trackingParams.toByteArray(), logger))
                    .addListener(new TwoColumnItemClickListener(this, bindingContext, renderer, logger));
            GestureBinding gestureController = this.gestureController;
            CommandRouter commandRouter = this.commandRouter;
            Object endpoint;
            // The navigation endpoint is passed only when bit 0x80 of bitField0 is set, falling
            // back to the default command if the field is null; otherwise the handler gets null.
            if ((renderer.bitField0 & 0x80) != 0) {
                endpoint = renderer.navigationEndpoint;
                if (endpoint == null) {
                    endpoint = InnertubeCommand.DEFAULT_INSTANCE;
                }
            } else {
                endpoint = null;
            }
            gestureController.setHandler(CommandHandlers.forCommand(commandRouter, logger, endpoint, bindingContext.getArgs()));
        }
        SwipeLayout swipeLayout = this.swipeLayout;
        // This block runs only once the row is attached to a parent and has layout params.
        if (swipeLayout.getLayoutParams() != null) {
            // The width defaults to -1, the value of MATCH_PARENT, when the context gives none.
            swipeLayout.getLayoutParams().width = ItemWidths.getWidth(bindingContext, -1);
            if (ItemMargins.hasMargins(bindingContext)) {
                ItemMargins.apply(bindingContext, this.thumbnailOverlayContainer);
            } else {
                // With no margins in the context, the margins captured from the inflated layout
                // are reapplied, undoing changes from an earlier bind.
                Optional overlayMargins = inflatedOverlayMargins;
                if (overlayMargins.isPresent()) {
                    FrameLayout overlayContainer = this.thumbnailOverlayContainer;
                    LayoutParamsHelper.apply((ViewMargins) overlayMargins.get(), overlayContainer);
                }
            }
            int thumbnailSize = getThumbnailSize(renderer);
            Resources resources = this.context.getResources();
            int cardStyle = DisplayStyles.normalize(renderer.displayStyle);
            int verticalPadding = resources.getDimensionPixelSize(cardStyle == 2
                    ? anddea.yrf.youtube.music.R.dimen.two_column_item_highlight_card_vertical_padding
                    : anddea.yrf.youtube.music.R.dimen.two_column_item_vertical_padding);
            // The thumbnail container is a square of the chosen size, with vertical padding as its
            // top and bottom margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
            params.topMargin = verticalPadding;
            params.bottomMargin = verticalPadding;
            this.thumbnailContainer.setLayoutParams(params);
            // From here on, child presenters get a context derived from contentParent rather than
            // the caller's context.
            childContext = PresenterViews.withParent(this.contentParent, bindingContext);
        }
        int displayStyle = DisplayStyles.normalize(renderer.displayStyle);
        // Highlight cards drop the row foreground and accessibility focus, because the highlight
        // view styled at the end of bindData provides its own ripple.
        if (displayStyle == 2) {
            View contentParent = this.contentParent;
            contentParent.setForeground(null);
            contentParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            // A row bound after a highlight card gets its ripple and accessibility back.
            this.contentParent.setForeground(contentForeground);
            this.contentParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
        int defaultColor = darkThemeColor;
        // Stored so that resetBackground and onChildDraw can restore or brighten the same colour
        // later.
        int color = backgroundColor = bindingContext.getInt("backgroundColor", defaultColor);
        View contentParent = this.contentParent;
        contentParent.setBackgroundColor(color);
        TextView titleView = this.titleView;
        titleView.setTextAppearance(anddea.yrf.youtube.music.R.style.TextAppearance_YouTubeMusic_ListItemTitle);
        Context context = this.context;
        titleView.setTypeface(Typefaces.ROBOTO_MEDIUM.get(context));
        FormattedString title = renderer.title;
        ViewUtils.setTextOrHide(titleView, TextFormatter.toSpanned(title == null ? FormattedString.DEFAULT_INSTANCE : title));
        FormattedString subtitle = renderer.subtitle;
        CharSequence subtitleText = TextFormatter.toCharSequence(subtitle == null ? FormattedString.DEFAULT_INSTANCE : subtitle);
        // When a description is produced, the subtitle is rewritten with the description appended,
        // and the description also becomes the content description.
        Optional description = SubtitleDescriptions.describe(subtitleText, context.getResources());
        TextView subtitleView = this.subtitleView;
        ViewUtils.setTextOrHide(subtitleView, subtitleText);
        if (description.isPresent()) {
            ViewUtils.setTextOrHide(subtitleView, TextFormatter.appendDescription(
                    TextFormatter.fromString(subtitleText.toString()), (String) description.get()));
            subtitleView.setContentDescription((CharSequence) description.get());
        }
        new CornerRadiusSetter(anddea.yrf.youtube.music.R.dimen.music_thumbnail_default_corner_radius)
                .apply(childContext, null, -1);
        FormattedString index = renderer.index;
        Spanned indexSpanned = TextFormatter.toSpanned(index == null ? FormattedString.DEFAULT_INSTANCE : index);
        boolean hasIndex;
        // An empty index hides the index text. hasIndex then chooses between index-sized and
        // thumbnail-sized overlays below.
        if (!TextUtils.isEmpty(indexSpanned)) {
            TextView indexText = this.indexText;
            indexText.setText(indexSpanned);
            indexText.setVisibility(View.VISIBLE);
            hasIndex = true;
        } else {
            this.indexText.setVisibility(View.GONE);
            hasIndex = false;
        }
        RendererWrapper badgeThumbnail = renderer.thumbnail;
        Optional iconBadge = RendererUtils.unwrap(
                badgeThumbnail == null ? RendererWrapper.DEFAULT_INSTANCE : badgeThumbnail,
                MusicIconBadgeRendererOuterClass.musicIconBadgeRenderer);
        Optional thumbnailView;
        // Only one thumbnail kind is shown, tried in this order: icon badge, compound thumbnail,
        // music thumbnail, none.
        if (iconBadge.isPresent()) {
            MusicIconPresenter iconBadgePresenter = this.iconBadgePresenter;
            iconBadgePresenter.bind(childContext, (IconBadgeRenderer) iconBadge.get());
            thumbnailView = Optional.of(iconBadgePresenter.getView());
        } else {
            RendererWrapper compoundThumbnail = renderer.thumbnail;
            Optional compoundRenderer = RendererUtils.unwrap(
                    compoundThumbnail == null ? RendererWrapper.DEFAULT_INSTANCE : compoundThumbnail,
                    MusicCompoundThumbnailRendererOuterClass.musicCompoundThumbnailRenderer);
            if (compoundRenderer.isPresent()) {
                this.compoundThumbnailPresenter.bind((CompoundThumbnailRenderer) compoundRenderer.get());
                thumbnailView = Optional.of(compoundThumbnailView);
            } else {
                RendererWrapper musicThumbnail = renderer.thumbnail;
                Optional musicThumbnailRenderer = RendererUtils.unwrap(
                        musicThumbnail == null ? RendererWrapper.DEFAULT_INSTANCE : musicThumbnail,
                        MusicThumbnailRendererOuterClass.musicThumbnailRenderer);
                if (musicThumbnailRenderer.isPresent()) {
                    ThumbnailPresenter thumbnailPresenter = this.thumbnailPresenter;
                    thumbnailPresenter.bind(childContext, (MusicThumbnailRenderer) musicThumbnailRenderer.get());
                    thumbnailView = Optional.of(thumbnailPresenter.view);
                } else {
                    thumbnailView = Optional.empty();
                }
            }
        }
        if (thumbnailView.isPresent()) {
            ViewGroup thumbnailContainer = this.thumbnailContainer;
            thumbnailContainer.removeAllViews();
            thumbnailContainer.addView((View) thumbnailView.get());
            ((FrameLayout.LayoutParams) ((View) thumbnailView.get()).getLayoutParams()).gravity = Gravity.CENTER;
            thumbnailContainer.setVisibility(View.VISIBLE);
        } else {
            this.thumbnailContainer.setVisibility(View.GONE);
        }
        // With an index, overlays take the index column width; without one, the thumbnail
        // container is forced visible and the overlays match the thumbnail size.
        if (hasIndex) {
            bindThumbnailOverlays(childContext, renderer,
                    context.getResources()
                    .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.two_column_item_list_index_width));
        } else {
            this.thumbnailContainer.setVisibility(View.VISIBLE);
            bindThumbnailOverlays(childContext, renderer, getThumbnailSize(renderer));
        }
        RendererWrapper customIndexColumn = renderer.customIndexColumn;
        Optional customIndexRenderer = RendererUtils.unwrap(
                customIndexColumn == null ? RendererWrapper.DEFAULT_INSTANCE : customIndexColumn,
                MusicCustomIndexColumnRendererOuterClass.musicCustomIndexColumnRenderer);
        LinearLayout indexContainer = this.indexContainer;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indexContainer.getLayoutParams();
        int horizontalPadding = context.getResources()
                .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.two_column_item_horizontal_padding);
        // A custom index column removes the end margin of the index container, so the column sits
        // directly after it; otherwise both sides get horizontal padding.
        if (customIndexRenderer.isPresent()) {
            CustomIndexColumnRenderer columnRenderer = (CustomIndexColumnRenderer) customIndexRenderer.get();
            ViewGroup customIndexContainer = this.customIndexContainer;
            PresenterViews.addPresenter(columnRenderer, customIndexContainer, this.itemDelegate, childContext);
            customIndexContainer.setVisibility(View.VISIBLE);
            layoutParams.setMarginEnd(0);
        } else {
            layoutParams.setMarginEnd(horizontalPadding);
        }
        layoutParams.setMarginStart(horizontalPadding);
        ItemMargins.apply(childContext, indexContainer);
        ViewGroup avatarsContainer = contributorAvatarsContainer;
        UnbindContext delegate = this.itemDelegate;
        // Avatars from the previous item are recycled before the new ones are checked for.
        PresenterViews.recycleChildren(avatarsContainer, delegate);
        if (renderer != null) {
            ExtendableProto avatars = renderer.contributorAvatars;
            if (avatars == null) {
                avatars = RendererWrapper.DEFAULT_INSTANCE;
            }
            ProtoExtension extension = ProtoMessage.checkIsLite(ElementRendererOuterClass.elementRenderer);
            avatars.verifyExtension(extension);
            // Avatars are added only when the wrapper carries an element renderer, which is
            // resolved through commandResolver and bound with the caller's context.
            if (avatars.extensions.hasField(extension.descriptor)) {
                ExtendableProto avatarsMessage = renderer.contributorAvatars;
                if (avatarsMessage == null) {
                    avatarsMessage = RendererWrapper.DEFAULT_INSTANCE;
                }
                ProtoExtension elementExtension = ProtoMessage.checkIsLite(ElementRendererOuterClass.elementRenderer);
                avatarsMessage.verifyExtension(elementExtension);
                Object field = avatarsMessage.extensions.getField(elementExtension.descriptor);
                Object element = field == null ? elementExtension.defaultValue : elementExtension.fromStored(field);
                PresenterViews.addPresenter(commandResolver.resolve((ElementRenderer) element), avatarsContainer, delegate,
                        bindingContext);
            }
        }
        ExperimentFlags flags = experimentFlags;
        engagementBar: {
            // Two engagement-bar paths, chosen by an experiment flag. When it is on, a lazily
            // provided OverlayBinder is reused; when it is off, a new inline player view is built
            // on each bind. Both start by clearing the container.
            if (flags.getBoolean(45673447L, false)) {
                clearEngagementBar();
                // Both paths need bit 0x800000 and an element renderer in the engagement-bar
                // wrapper; when present, the title is limited to one line.
                if ((renderer.bitField0 & 0x800000) != 0) {
                    ExtendableProto engagementBar = renderer.engagementBar;
                    if (engagementBar == null) {
                        engagementBar = RendererWrapper.DEFAULT_INSTANCE;
                    }
                    ProtoExtension extension = ProtoMessage.checkIsLite(ElementRendererOuterClass.elementRenderer);
                    engagementBar.verifyExtension(extension);
                    if (engagementBar.extensions.hasField(extension.descriptor)) {
                        if (titleView != null) {
                            titleView.setMaxLines(1);
                        }
                        ExtendableProto engagementBarMessage = renderer.engagementBar;
                        if (engagementBarMessage == null) {
                            engagementBarMessage = RendererWrapper.DEFAULT_INSTANCE;
                        }
                        ProtoExtension elementExtension = ProtoMessage.checkIsLite(ElementRendererOuterClass.elementRenderer);
                        engagementBarMessage.verifyExtension(elementExtension);
                        Object field = engagementBarMessage.extensions.getField(elementExtension.descriptor);
                        ElementRenderer element = (ElementRenderer) (field == null ? elementExtension.defaultValue : elementExtension.fromStored(field));
                        OverlayBinder overlayBinder = this.overlayBinder;
                        if (overlayBinder == null) {
                            overlayBinder = (OverlayBinder) lazyEngagementBarProvider.get();
                            this.overlayBinder = overlayBinder;
                            // If the provider yields nothing, only the engagement-bar work stops
                            // and the rest of bindData still runs.
                            if (overlayBinder == null) {
                                break engagementBar;
                            }
                        }
                        // The resolved model is cached on the item, so later binds of the same
                        // item reuse it instead of resolving again.
                        if (item.engagementBar == null) {
                            item.engagementBar = commandResolver.resolve(element);
                        }
                        EngagementBarModel engagementBarModel = item.engagementBar;
                        if (engagementBarModel != null) {
                            InlinePlayerContext playerContext = InlinePlayerContext.from(bindingContext);
                            Objects.requireNonNull(playerContext);
                            lastPlayerContext = playerContext;
                            overlayBinder.playerConfig = playerContext.playerConfig;
                            overlayBinder.bind(bindingContext, engagementBarModel,
                                    new EngagementBarCallback(this, overlayBinder, bindingContext, engagementBarModel));
                        }
                    }
                }
            } else {
                clearEngagementBar();
                if ((renderer.bitField0 & 0x800000) != 0) {
                    ExtendableProto engagementBar = renderer.engagementBar;
                    if (engagementBar == null) {
                        engagementBar = RendererWrapper.DEFAULT_INSTANCE;
                    }
                    ProtoExtension extension = ProtoMessage.checkIsLite(ElementRendererOuterClass.elementRenderer);
                    engagementBar.verifyExtension(extension);
                    if (engagementBar.extensions.hasField(extension.descriptor)) {
                        titleView.setMaxLines(1);
                        ExtendableProto engagementBarMessage = renderer.engagementBar;
                        if (engagementBarMessage == null) {
                            engagementBarMessage = RendererWrapper.DEFAULT_INSTANCE;
                        }
                        ProtoExtension elementExtension = ProtoMessage.checkIsLite(ElementRendererOuterClass.elementRenderer);
                        engagementBarMessage.verifyExtension(elementExtension);
                        Object field = engagementBarMessage.extensions.getField(elementExtension.descriptor);
                        ElementRenderer element = (ElementRenderer) (field == null ? elementExtension.defaultValue : elementExtension.fromStored(field));
                        InlinePlayerContext playerContext = InlinePlayerContext.from(bindingContext);
                        Objects.requireNonNull(playerContext);
                        lastPlayerContext = playerContext;
                        PlayerConfig playerConfig;
                        if (playerContext != null) {
                            playerConfig = playerContext.playerConfig;
                        } else {
                            playerConfig = null;
                        }
                        // The player is built from settings with enabled set to false before any
                        // renderer is bound.
                        PlayerOptionsBuilder optionsBuilder = PlayerOptions.builder((PlayerSettings) lazyPlayerSettingsProvider.get());
                        optionsBuilder.setEnabled(false);
                        PlayerOptions options = optionsBuilder.build();
                        InlinePlayerView playerView = new InlinePlayerView(context, options);
                        if (playerConfig != null) {
                            playerView.playerConfig = playerConfig;
                        }
                        playerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                        VisualElementLogger logger = bindingContext.interactionLogger;
                        playerView.interactionLogger = new InteractionLoggerAdapter(logger);
                        EngagementBarModel resolvedModel = commandResolver.resolve(element);
                        EngagementBarModel cachedModel = item.engagementBar;
                        // The renderer comes from a fresh resolve, but a cached model's state
                        // wins, so state saved on the item carries over to the new player; the
                        // first bind caches the resolved model.
                        if (cachedModel != null) {
                            playerView.bind(resolvedModel.renderer, cachedModel.getState());
                        } else {
                            playerView.bind(resolvedModel.renderer, resolvedModel.getState());
                            item.engagementBar = resolvedModel;
                        }
                        inlinePlayerView = playerView;
                        ViewGroup engagementBarContainer = this.engagementBarContainer;
                        engagementBarContainer.addView(playerView);
                        engagementBarContainer.setVisibility(View.VISIBLE);
                        // bringToFront keeps the player above its sibling views.
                        engagementBarContainer.bringToFront();
                    }
                }
            }
        }
        LinearLayout badgesContainer = subtitleBadgesContainer;
        // Badges from a previous bind are recycled before the renderer's subtitle badges are
        // added.
        if (badgesContainer.getChildCount() > 0) {
            PresenterViews.recycleChildren(badgesContainer, delegate);
        }
        PresenterViews.addBadges(renderer.subtitleBadges, badgesContainer, delegate, childContext);
        AccessibilityData accessibilityData = renderer.accessibilityData;
        PresenterViews.setAccessibility(contentParent,
                accessibilityData == null ? AccessibilityData.defaultInstance : accessibilityData);
        RendererWrapper menu = renderer.menu;
        MenuRenderer menuRenderer = (MenuRenderer) RendererUtils.unwrap(menu == null ? RendererWrapper.DEFAULT_INSTANCE : menu,
                MenuRendererOuterClass.menuRenderer).orElse(null);
        ItemPresenterBinder menuController = this.menuController;
        ImageView menuAnchor = contextualMenuAnchor;
        // The menu renderer is withheld from draggable rows, so they get no content menu.
        menuController.bindContent(contentParent, menuAnchor, !draggable ? menuRenderer : null, renderer,
                bindingContext.interactionLogger);
        int buttonsStyle = renderer.buttonsStyle;
        int styleForAnchor = ButtonsStyles.normalize(buttonsStyle);
        // Normalized buttons style 3 gives the menu to both the anchor (when not draggable) and
        // the top-level buttons. Style 2 gives it only to the top-level buttons. Any other style
        // gives it to neither.
        if (styleForAnchor != 3) {
            int styleForButtons = ButtonsStyles.normalize(buttonsStyle);
            if (styleForButtons != 2) {
                menuController.bindMenuAnchor(contentParent, menuAnchor, null, renderer, bindingContext.interactionLogger);
                menuController.bindTopLevelButtons(topLevelMenuButtons, null, renderer, bindingContext.interactionLogger);
            } else {
                menuController.bindMenuAnchor(contentParent, menuAnchor, null, renderer, bindingContext.interactionLogger);
                RecyclerView menuButtons = topLevelMenuButtons;
                menuController.bindTopLevelButtons(menuButtons, menuRenderer, renderer, bindingContext.interactionLogger);
                // With the hideKeyboardOnClick flag, taps on top-level buttons also hide the
                // keyboard, provided the adapter is a PresenterAdapter.
                if (bindingContext.hasFlag("hideKeyboardOnClick")) {
                    RecyclerView.Adapter adapter = menuButtons.getAdapter();
                    if (adapter instanceof PresenterAdapter) {
                        ((PresenterAdapter) adapter).addClickListener(new HideKeyboardListener());
                    }
                }
            }
        } else {
            menuController.bindMenuAnchor(contentParent, menuAnchor, !draggable ? menuRenderer : null, renderer,
                    bindingContext.interactionLogger);
            menuController.bindTopLevelButtons(topLevelMenuButtons, menuRenderer, renderer, bindingContext.interactionLogger);
        }
        // A swipe behaviour is attached only when the context provides one; the layout is reset
        // either way to close any revealed actions.
        SwipeBehavior swipeBehavior = (SwipeBehavior) ContextValues.get(childContext, SwipeBehavior.class);
        swipeController = swipeBehavior;
        if (swipeBehavior != null) {
            swipeBehavior.attach(swipeLayout);
        }
        swipeLayout.reset();
        swipeActions: {
            ItemRenderer buttonOwner;
            if (renderer != null) {
                // Bit 0x200 selects a full swipeable row. Its presenters replace the old ones, the
                // reveal background uses the dark theme colour, and the simpler button path below
                // is skipped.
                if ((renderer.bitField0 & 0x200) != 0) {
                    ExtendableProto swipeableRow = renderer.swipeableRowRenderer;
                    if (swipeableRow == null) {
                        swipeableRow = RendererWrapper.DEFAULT_INSTANCE;
                    }
                    ProtoExtension extension = ProtoMessage.checkIsLite(MusicSwipeableRowRendererOuterClass.musicSwipeableRowRenderer);
                    swipeableRow.verifyExtension(extension);
                    Object field = swipeableRow.extensions.getField(extension.descriptor);
                    SwipeableRowRenderer rowRenderer = (SwipeableRowRenderer) (field == null ? extension.defaultValue
                            : extension.fromStored(field));
                    clearBoundButtons();
                    swipeLayout.revealBackground = new ColorDrawable(defaultColor);
                    this.boundButtonPresenters.addAll(SwipeActions.create(swipeLayout, this.rowOptionsFactory, rowRenderer,
                            viewModelFactory, context, renderer, swipeFactory));
                    break swipeActions;
                }
                buttonOwner = renderer;
            } else {
                buttonOwner = null;
            }
            List buttons;
            // Otherwise, bit 0x100 selects swipe-to-reveal buttons. Only wrappers that hold a
            // button renderer are kept, and with no flag or no buttons the list is empty.
            if (buttonOwner != null && (buttonOwner.bitField0 & 0x100) != 0) {
                ExtendableProto swipeToReveal = buttonOwner.swipeToRevealRenderer;
                if (swipeToReveal == null) {
                    swipeToReveal = RendererWrapper.DEFAULT_INSTANCE;
                }
                ProtoExtension extension = ProtoMessage.checkIsLite(MusicSwipeToRevealButtonRendererOuterClass.musicSwipeToRevealButtonRenderer);
                swipeToReveal.verifyExtension(extension);
                Object field = swipeToReveal.extensions.getField(extension.descriptor);
                SwipeToRevealRenderer revealRenderer = (SwipeToRevealRenderer) (field == null ? extension.defaultValue
                        : extension.fromStored(field));
                if (revealRenderer.buttons.size() == 0) {
                    buttons = Collections.EMPTY_LIST;
                } else {
                    List buttonRenderers = new ArrayList<>(revealRenderer.buttons.size());
                    Iterator iterator = revealRenderer.buttons.iterator();
                    while (iterator.hasNext()) {
                        ExtendableProto button = (RendererWrapper) iterator.next();
                        ProtoExtension buttonExtension = ProtoMessage.checkIsLite(ButtonRendererOuterClass.buttonRenderer);
                        button.verifyExtension(buttonExtension);
                        if (button.extensions.hasField(buttonExtension.descriptor)) {
                            ProtoExtension valueExtension = ProtoMessage.checkIsLite(ButtonRendererOuterClass.buttonRenderer);
                            button.verifyExtension(valueExtension);
                            Object value = button.extensions.getField(valueExtension.descriptor);
                            buttonRenderers.add((ButtonRenderer) (value == null ? valueExtension.defaultValue : valueExtension.fromStored(value)));
                        }
                    }
                    buttons = Collections.unmodifiableList(buttonRenderers);
                }
            } else {
                buttons = Collections.EMPTY_LIST;
            }
            List buttonViews = new ArrayList<>();
            List presenters = this.boundButtonPresenters;
            // The list is emptied without unbinding; clearBoundButtons in unbind handles the
            // presenters of the previous item.
            presenters.clear();
            for (ButtonRenderer buttonRenderer : (List<ButtonRenderer>) buttons) {
                TextView buttonView = (TextView) LayoutInflater.from(context)
                        .inflate(anddea.yrf.youtube.music.R.layout.generic_button_text_item, null);
                int spacing = context.getResources()
                        .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.item_extra_large_spacing);
                buttonView.setPaddingRelative(spacing, 0, spacing, 0);
                // Each reveal button wraps its width and fills the row height, with the same extra
                // large horizontal padding on both sides.
                buttonView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                SpecialtyButton buttonPresenter = this.buttonFactory.create(buttonView, null, null, buttonOwner, true);
                View presenterView = buttonPresenter.getView();
                // Each button view is tagged with its presenter and the renderer's key, which lets
                // the delegate recycle it later.
                PresenterPool.tagView(presenterView, buttonPresenter, delegate.keyFor(buttonRenderer));
                buttonPresenter.bind(childContext, buttonRenderer);
                buttonViews.add(presenterView);
                presenters.add(buttonPresenter);
            }
            // Buttons go on the start side; an empty list clears any start views left from before.
            SwipeLayouts.setStartViews(swipeLayout, buttonViews);
        }
        View dragHandle = dragHandleView;
        // The drag handle is shown and focusable only on draggable rows.
        ViewUtils.setVisible(dragHandle, draggable);
        dragHandle.setFocusable(draggable);
        ItemDetails details = renderer.details;
        if (details == null) {
            details = ItemDetails.defaultInstance;
        }
        // The accessibility helper is bound and an impression is logged only when details holds a
        // non-empty string in value case 2.
        if (!(details.valueCase == 2 ? (String) details.value : "").isEmpty()) {
            this.accessibilityHelper.bind(childContext, renderer);
            bindingContext.interactionLogger.logShown(new VisualElement(VisualElementId.element(39942)));
        }
        View contentView = this.contentView;
        int availability = Availabilities.normalize(renderer.availability);
        // Availability 3 dims the content to 40% opacity; every other value shows it fully opaque.
        contentView.setAlpha(availability == 3 ? 0.4F : 1.0F);
        int highlightStyle = DisplayStyles.normalize(renderer.displayStyle);
        // An unset style of 0 counts as 1, so only an explicit style 2 draws the highlight card.
        if ((highlightStyle == 0 ? 1 : highlightStyle) == 2) {
            View highlightView = this.highlightView;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(context.getResources()
                    .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.two_column_item_highlight_card_corner_radius));
            // A 1x1 size keeps the shape's intrinsic size minimal, so the view's bounds decide the
            // drawn size.
            drawable.setSize(1, 1);
            drawable.setColor(context.getColor(anddea.yrf.youtube.music.R.color.two_column_item_highlight_card_background_color));
            // The rounded card colour is the ripple's content, and the theme's control highlight
            // colour is its ripple colour.
            highlightView.setBackground(new RippleDrawable(ColorStateList.valueOf(ThemeColors.resolve(context,
                    android.R.attr.colorControlHighlight)), drawable, null));
            int cardPadding = context.getResources()
                    .getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.two_column_item_highlight_card_horizontal_padding);
            ViewGroup.MarginLayoutParams indexParams = (ViewGroup.MarginLayoutParams) indexContainer.getLayoutParams();
            // The index and overlay start margins move inward by the card padding, on top of the
            // margins already set earlier in this bind.
            indexParams.setMarginStart(indexParams.getMarginStart() + cardPadding);
            ViewGroup.MarginLayoutParams overlayParams = (ViewGroup.MarginLayoutParams) this.thumbnailOverlayContainer
                    .getLayoutParams();
            overlayParams.setMarginStart(overlayParams.getMarginStart() + cardPadding);
            ItemMargins.apply(bindingContext, highlightView);
        }
    }

    @Override
    public final int getPositionInSection() {
        return positionInSection;
    }

    @Override
    public final void resetBackground() {
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(swipeLayout);
        contentParent.setBackgroundColor(backgroundColor);
    }

    @Override
    public final void setDragListener(ItemDragListener listener) {
        DragHandleTouchListener touchListener = new DragHandleTouchListener(this, listener);
        dragHandleView.setOnTouchListener(touchListener);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        // Only draggable rows draw movement, and dX is passed as 0, so the row moves only
        // vertically.
        if (getDragFlags() != 0) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, swipeLayout, 0.0F, dY, actionState, isCurrentlyActive);
            if (dY != 0.0F) {
                // While the row is displaced, its background is brightened by a factor of 1.2;
                // resetBackground restores the plain colour.
                contentParent.setBackgroundColor(Colors.adjustBrightness(backgroundColor, 1.2));
            }
        }
    }

    @Override
    public final void onDragReset() {}

    @Override
    public final void onDragFinished() {}

    /**
     * GONE hides the container, so a row without an engagement bar takes no space for it.
     */
    public final void clearEngagementBar() {
        // Called at the start of each engagement-bar bind and from unbind, so a bar from a
        // previous item does not remain on the row.
        ViewGroup engagementBarContainer = this.engagementBarContainer;
        engagementBarContainer.removeAllViews();
        engagementBarContainer.setVisibility(View.GONE);
        PresenterViews.recycleChildren(engagementBarContainer, itemDelegate);
    }

    public final void setListIndex(int index) {
        TextView indexText = this.indexText;
        // Updates the index only while it is visible and the number is positive; for 0 or a
        // negative value the current text is left in place.
        if (indexText.getVisibility() == View.VISIBLE && index > 0) {
            indexText.setText(String.valueOf(index));
        }
    }
}
