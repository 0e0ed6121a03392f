/*
 * Presents one playback-queue row and is reused across rows. bindData reads a
 * PlaylistPanelVideoRenderer and fills the title or alternate title, byline, badges, thumbnail
 * shape, menus and now-playing visuals; it also starts the queue-event, palette and player-event
 * subscriptions, each guarded so a repeat bind does not add a second one. bindQueueItem sets the
 * queue controller and tracking data, calls bind, then attaches an optional swipe registry and a
 * delete action on both swipe sides; unbind disposes, detaches and clears all of this. The drag
 * methods (isDragDisabled, onChildDraw, resetBackground) share renderer, palette, isNowPlaying and
 * isDragging with the bind path, and this class never assigns palette, isNowPlaying or isDragging
 * itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.ImmutableList;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import com.google.android.apps.youtube.music.offline.views.OfflineBadgeView;
import com.google.android.apps.youtube.music.player.indicator.RoundedPlayingIndicatorView;
import com.google.android.libraries.youtube.common.ui.FixedAspectRatioFrameLayout;
import com.google.android.libraries.youtube.common.ui.swipelayout.SwipeLayout;
import com.google.protos.youtube.api.innertube.BadgeRenderers;
import com.google.protos.youtube.api.innertube.MusicInlineBadgeRendererOuterClass;
import com.google.protos.youtube.api.innertube.WatchEndpointOuterClass;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Queue row for one PlaylistPanelVideoRenderer. The instance is reused: unbind undoes the
 * playback, palette, queue-event and swipe setup that bindData and bindQueueItem create, so each
 * present starts from a released state.
 */
public final class PlaylistPanelVideoItemViewHolder extends TrackingPresenter implements DraggablePresenter {
   /**
    * Null until the first bindData. It is read by isDragDisabled, updateControls,
    * setPlayingIndicatorAnimating, resetBackground and boundVideoId, and unbind leaves it set.
    */
   private PlaylistPanelVideoRenderer renderer;
   private boolean playbackSubscribed;
   /**
    * Taken from renderer bit 0x800 in bindData. Besides choosing the title layout, a true value
    * also blocks dragging in isDragDisabled.
    */
   private boolean hasAlternateTitle;
   /**
    * Created in bindData only when null or already disposed, and disposed in unbind. The field is
    * never nulled, so the isDisposed check is what allows a fresh subscription.
    */
   private Disposable queueEventSubscription;
   private Disposable paletteSubscription;
   private SwipeBehavior swipeLayoutRegistry;
   /**
    * Never assigned in this class. While it is null, the background animator is not retargeted and
    * onChildDraw falls back to the section color resource.
    */
   public PaletteHolder palette;
   /**
    * Read by isDragDisabled and resetBackground. resetBackground sends false on dragStateSubject
    * only when this was true, then clears it.
    */
   public boolean isDragging;
   public QueueController queueController;
   /**
    * Drives updateNowPlayingState, the background kept by resetBackground, the drag color in
    * onChildDraw, and isDragDisabled.
    */
   public boolean isNowPlaying;
   private final PlaybackStateObserver playbackStateObserver = new PlaybackStateObserver(this);
   private final CompositeDisposable playbackSubscriptions = new CompositeDisposable();
   /**
    * Stays -1 until bindData finds both "position" and "sectionControllerPosition" non-negative in
    * the binding context. unbind does not reset it, so a later bind that lacks those keys keeps
    * the old value.
    */
   public int positionInSection = -1;
   /**
    * Filled by bindQueueItem from SwipeActions.create. unbind unbinds each entry and then empties
    * the list.
    */
   private final List swipeButtonPresenters = new ArrayList<>();
   public final Context context;
   public final PlaybackService playbackService;
   private final PlayerEventsProvider playerEvents;
   private final ItemHolder itemHolder;
   public final SwipeLayout swipeLayout;
   private final ItemPresenterBinder presenterBinder;
   private final PlaybackStateTracker playbackStateTracker;
   public final BehaviorSubject dragStateSubject;
   private final UnbindContext unbindContext;
   private final Observable queueEvents;
   public final PublishSubject eventProcessor;
   public final ExperimentFlags experimentFlags;
   private final ViewModelFactory viewModelFactory;
   private final QueueItemActions queueItemActions;
   public final View itemView;
   private final View content;
   private final TextView bylineView;
   private final TextView titleView;
   private final RoundedPlayingIndicatorView playingIndicator;
   private final FixedAspectRatioFrameLayout thumbnailContainer;
   private final FrameLayout thumbnailOverlay;
   private final LinearLayout badgesContainer;
   private final ThumbnailRequest thumbnailRequest;
   private final ImageView dragHandle;
   private final ImageView menuAnchor;
   private final Observable paletteStream;
   private final QueueUndoHandler queueUndoHandler;
   /**
    * Applied only as the start padding of itemView in bindData; the end padding is forced to 0
    * there.
    */
   private final int startPadding;
   private final EndpointClickHandler clickHandler;
   private InteractionLogger interactionLogger;
   private final View offlineBadgeOverlay;
   private final OfflineBadgeController offlineBadgeController;
   private final ColorAnimator backgroundAnimator;

   /**
    * Builds all views once per instance, and later binds only change their content. Every value
    * from a factory provider goes through Objects.requireNonNull, so a provider returning null
    * throws NullPointerException during construction instead of at bind time.
    */
   public PlaylistPanelVideoItemViewHolder(Context context, ImageLoader imageLoader, PlaybackService playbackService, PlayerEventsProvider playerEvents, ItemPresenterBinder presenterBinder, PlaybackStateTracker playbackStateTracker, UnbindContext unbindContext, BehaviorSubject dragStateSubject, Observable paletteStream, Observable queueEvents, PublishSubject eventProcessor, OfflineBadgeControllerFactory offlineBadgeControllerFactory, ExperimentFlags experimentFlags, ViewModelFactory viewModelFactory, QueueItemActions queueItemActions, EndpointClickHandlerFactory clickHandlerFactory, QueueUndoHandler queueUndoHandler) {
      this.context = context;
      this.playbackService = playbackService;
      this.playerEvents = playerEvents;
      // The field is declared as ItemHolder, but it always holds a SwipeableItemHolder. The casts
      // in getView, unbind and updateControls rely on that.
      this.itemHolder = new SwipeableItemHolder(context);
      SwipeableItemHolder holder = (SwipeableItemHolder) this.itemHolder;
      this.swipeLayout = holder.swipeLayout;
      this.presenterBinder = presenterBinder;
      this.playbackStateTracker = playbackStateTracker;
      this.dragStateSubject = dragStateSubject;
      this.unbindContext = unbindContext;
      this.queueEvents = queueEvents;
      this.eventProcessor = eventProcessor;
      this.experimentFlags = experimentFlags;
      this.viewModelFactory = viewModelFactory;
      this.queueItemActions = queueItemActions;
      // Inflated with a null parent. The view is attached to the swipe holder later by setContent.
      this.itemView = LayoutInflater.from(context).inflate(anddea.yrf.youtube.music.R.layout.playlist_panel_video_item, null);
      this.content = this.itemView.findViewById(anddea.yrf.youtube.music.R.id.content);
      this.bylineView = (TextView) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.byline);
      this.titleView = (TextView) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.title);
      this.playingIndicator = (RoundedPlayingIndicatorView) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.now_playing_indicator);
      this.thumbnailContainer = (FixedAspectRatioFrameLayout) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.thumbnail_aspect_ratio_container);
      this.thumbnailOverlay = (FrameLayout) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.thumbnail_overlay);
      // Overlay gradient runs from transparent (0) to the overlay color. Its diagonal is mirrored
      // when the layout direction is RTL, so the opaque corner follows the reading direction.
      int[] colors = {0, context.getColor(anddea.yrf.youtube.music.R.color.ytm_color_overlay_bg_4)};
      // The layout direction is read once here, so the gradient orientation is fixed for the life
      // of this instance.
      GradientDrawable.Orientation orientation = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            ? GradientDrawable.Orientation.TR_BL : GradientDrawable.Orientation.TL_BR;
      this.thumbnailOverlay.setBackground(new GradientDrawable(orientation, colors));
      this.badgesContainer = (LinearLayout) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.subtitle_badges_container);
      ImageView thumbnail = (ImageView) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.thumbnail);
      this.thumbnailRequest = new ThumbnailRequest(imageLoader, thumbnail);
      this.dragHandle = (ImageView) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.drag_handle_indicator);
      this.menuAnchor = (ImageView) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.contextual_menu_anchor);
      this.paletteStream = paletteStream;
      this.queueUndoHandler = queueUndoHandler;
      this.startPadding = context.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.item_large_spacing);
      // From here on, itemView sits inside the holder's swipeLayout, which is the view getView
      // returns.
      this.itemHolder.setContent(this.itemView);
      // The click handler keeps this holder and this presenter. bindData rebinds it with the
      // current logger and endpoint, and unbind releases it.
      this.clickHandler = new EndpointClickHandler(Objects.requireNonNull((CommandRouter) clickHandlerFactory.controllerProvider.get()), this.itemHolder, this);
      // Stays a no-op logger until bindData or bindQueueItem supplies the logger from the binding
      // context.
      this.interactionLogger = InteractionLogger.NOOP;
      this.offlineBadgeOverlay = this.itemView.findViewById(anddea.yrf.youtube.music.R.id.offline_badge_overlay);
      AppCompatImageView offlineBadge = (AppCompatImageView) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.offline_badge);
      OfflineBadgeView offlineBadgeOverThumbnail = (OfflineBadgeView) this.itemView.findViewById(anddea.yrf.youtube.music.R.id.offline_badge_over_thumbnail);
      // The controller is given both badge views and the thumbnail. bindData calls present and
      // unbind calls recycle.
      this.offlineBadgeController = new OfflineBadgeController(Objects.requireNonNull((FragmentActivity) offlineBadgeControllerFactory.activityProvider.get()),
            Objects.requireNonNull((OfflineStore) offlineBadgeControllerFactory.offlineStoreProvider.get()),
            Objects.requireNonNull((OfflineDownloadMonitor) offlineBadgeControllerFactory.downloadMonitorProvider.get()),
            Objects.requireNonNull((OfflineSettings) offlineBadgeControllerFactory.settingsProvider.get()),
            Objects.requireNonNull((Scheduler) offlineBadgeControllerFactory.schedulerProvider.get()),
            offlineBadgeOverThumbnail, Objects.requireNonNull(offlineBadge), thumbnail);
      // The animator is built with this presenter. Its colors are set only through
      // nowPlayingColor, both in bindData/animateBackground and when unbind resets it.
      this.backgroundAnimator = new ItemBackgroundAnimator(this);
   }

   /**
    * Casts the palette to ColorPalette and passes its backgroundColor_ through Colors.blend with a
    * fixed 0.23 factor. The result sets the background animator target and the drag color of the
    * now-playing row.
    */
   public static final int nowPlayingColor(PaletteHolder palette) {
      return Colors.blend(((ColorPalette) palette.getPalette()).backgroundColor_, 0.23);
   }

   /**
    * Used by onChildDraw for rows that are not now playing, with the same ColorPalette background
    * and 0.23 factor.
    */
   public static final int itemColor(PaletteHolder palette) {
      return Colors.blend(((ColorPalette) palette.getPalette()).backgroundColor_, 0.23);
   }

   /**
    * Shared by getRendererBytes and bindQueueItem so both report the same tracking bytes.
    */
   protected static final byte[] trackingParamsOf(PlaylistPanelVideoRenderer renderer) {
      return renderer.trackingParams_.toByteArray();
   }

   /** The video of the bound row, "" before a bind. */
   public final String boundVideoId() {
      return this.renderer == null ? "" : this.renderer.videoId();
   }

   @Override
   public final View getView() {
      // Returns the outer swipe layout rather than itemView. The accessibility delegate,
      // setEnabled and ItemTouchHelper's clearView/onDraw therefore act on the whole swipeable
      // row.
      return ((SwipeableItemHolder) this.itemHolder).swipeLayout;
   }

   @Override
   public final void unbind(UnbindContext unbindContext) {
      // The thumbnail request is cleared first, so a reused row does not keep the previous image
      // while it waits for the next bind.
      this.thumbnailRequest.clear();
      // Clearing the flag lets the next bindData subscribe again. Without it the reused row would
      // stop receiving playback events.
      if (this.playbackSubscribed) {
         this.playbackSubscribed = false;
         this.playbackSubscriptions.clear();
      }

      // Releases the click handler, the offline badge views and the badge children. Emptying
      // badgesContainer is what makes the next bindData rebuild badges.
      this.clickHandler.unbind();
      this.offlineBadgeController.recycle(unbindContext);
      PresenterViews.recycleChildren(this.badgesContainer, unbindContext);
      // The field is not nulled here; bindData replaces it once isDisposed() reports true. The
      // background animator is reset only when a palette has already arrived.
      Disposable paletteSubscription = this.paletteSubscription;
      if (paletteSubscription != null) {
         paletteSubscription.dispose();
         PaletteHolder palette = this.palette;
         if (palette != null) {
            this.backgroundAnimator.reset(nowPlayingColor(palette));
         }
      }

      // Horizontal padding goes back to zero on the content view. bindData sets only itemView's
      // padding.
      PresenterViews.setHorizontalPadding(this.content, 0, 0);
      // Disposing here ends delivery from queueEvents. bindData then resubscribes because
      // isDisposed reports true.
      Disposable queueEventSubscription = this.queueEventSubscription;
      if (queueEventSubscription != null) {
         queueEventSubscription.dispose();
      }

      // Clears ItemTouchHelper transforms and any drag state before the swipe presenters are torn
      // down.
      this.resetBackground();
      List presenters = this.swipeButtonPresenters;
      // Each presenter is unbound with the UnbindContext given to the constructor, not the
      // unbindContext argument of this call.
      for (ItemPresenter presenter : (List<ItemPresenter>) presenters) {
         presenter.unbind(this.unbindContext);
      }

      presenters.clear();
      // Only a layout that bindQueueItem attached is detached. Listeners and start/end views are
      // emptied so the next bind starts without stale swipe buttons.
      SwipeBehavior registry = this.swipeLayoutRegistry;
      if (registry != null) {
         SwipeLayout swipeLayout = this.swipeLayout;
         registry.detach(swipeLayout);
         swipeLayout.listener = null;
         swipeLayout.dismissListener = null;
         ImmutableList emptyList = ImmutableList.of();
         SwipeLayouts.setStartViews(swipeLayout, emptyList);
         SwipeLayouts.setEndViews(swipeLayout, emptyList);
         this.swipeLayoutRegistry = null;
      }

      // Runs last and releases whatever the binder attached to the swipe layout through bindMenu,
      // bindContextMenu or applyToggleMutations.
      this.presenterBinder.unbind(((SwipeableItemHolder) this.itemHolder).swipeLayout);
   }

   @Override
   protected final byte[] getRendererBytes(Object model) {
      // Throws ClassCastException if the model is not a PlaylistPanelVideoRenderer.
      return trackingParamsOf((PlaylistPanelVideoRenderer) model);
   }

   @Override
   public final int getDragFlags() {
      // Only vertical moves are allowed. Whether a row may actually move is decided separately by
      // isDragDisabled.
      return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
   }

   @Override
   public final void bindData(BindingContext bindingContext, Object model) {
      // A model of any other type makes this cast throw before any view is changed.
      PlaylistPanelVideoRenderer renderer = (PlaylistPanelVideoRenderer) model;
      // A new delegate is installed on every bind, replacing the one from the previous bind.
      ViewCompat.setAccessibilityDelegate(this.getView(), new ItemAccessibilityDelegate(this));
      Disposable queueEventSubscription = this.queueEventSubscription;
      if (queueEventSubscription == null || queueEventSubscription.isDisposed()) {
         this.queueEventSubscription = this.queueEvents.map(new QueueEventTransform(this)).subscribe(new QueueEventConsumer(this), error -> ErrorLogger.log((Throwable) error));
      }

      // This child context, parented on the content view, is used for the position lookup, the
      // badge presenters and the offline badge controller. The raw bindingContext supplies the
      // logger, the logging directives and the toggle mutations.
      BindingContext viewContext = PresenterViews.withParent(this.content, bindingContext);
      TextView titleView = this.titleView;
      // The text appearance is reset on every bind, so styling left by an earlier bind does not
      // carry over.
      titleView.setTextAppearance(anddea.yrf.youtube.music.R.style.TextAppearance_YouTubeMusic_ListItemTitle);
      int sectionPosition = viewContext.getInt("sectionControllerPosition", -1);
      int position = viewContext.getInt("position", -1);
      // Example: position 7 with sectionControllerPosition 3 gives positionInSection 4. If either
      // key is missing, the default -1 fails the check and the field stays unchanged.
      if (position >= 0 && sectionPosition >= 0) {
         this.positionInSection = position - sectionPosition;
      }

      // Replaces the logger that bindQueueItem set a moment earlier with the same context's
      // logger. The menus bound in updateControls use it as well.
      InteractionLogger interactionLogger = this.interactionLogger = bindingContext.interactionLogger;
      EndpointClickHandler clickHandler = this.clickHandler;
      // When bit 0x100 is clear the click handler receives a null endpoint. When it is set but the
      // field is null, the default command is used.
      int endpointFlag = renderer.bitField0_ & 0x100;
      FormattedString text = null;
      InnertubeCommand endpoint;
      if (endpointFlag != 0) {
         endpoint = renderer.navigationEndpoint_;
         if (endpoint == null) {
            endpoint = InnertubeCommand.DEFAULT_INSTANCE;
         }
      } else {
         endpoint = null;
      }

      clickHandler.bind(interactionLogger, endpoint, bindingContext.getLoggingDirectives());
      this.renderer = renderer;
      this.hasAlternateTitle = (renderer.bitField0_ & 0x800) != 0;
      LinearLayout badgesContainer = this.badgesContainer;
      // Badges are built only when the container is empty. unbind empties it, and a repeat
      // bind without unbind keeps the existing badge views.
      if (badgesContainer.getChildCount() == 0) {
         // Null entries are skipped. An entry with bit 0x2000000 is treated only as an inline
         // badge, even if its display modes exclude the playback queue, in which case it is
         // dropped and bit 2 is never checked. Otherwise bit 2 makes it a live badge, and any
         // other entry produces nothing.
         List badges = renderer.badges_;
         ImmutableList.Builder badgeList = ImmutableList.builder();
         for (BadgeSupportedRenderers badge : (List<BadgeSupportedRenderers>) badges) {
            if (badge != null && (badge.bitField0_ & 0x2000000) != 0) {
               MusicInlineBadgeRenderer inlineBadge = badge.musicInlineBadgeRenderer_;
               if (inlineBadge == null) {
                  inlineBadge = MusicInlineBadgeRenderer.DEFAULT_INSTANCE;
               }

               // Inline badges restricted to other display modes are skipped.
               if (inlineBadge.displayModes_.size() != 0
                     && !new Internal.ListAdapter(inlineBadge.displayModes_, MusicInlineBadgeRenderer.displayModes_converter_).contains(MusicInlineBadgeDisplayMode.MUSIC_INLINE_BADGE_DISPLAY_MODE_PLAYBACK_QUEUE)) {
                  continue;
               }

               // Each kept badge is rewrapped as a SupportedBadgeRenderer carrying the matching
               // proto extension, the form PresenterViews.addBadges takes.
               SupportedBadgeRendererBuilder builder = (SupportedBadgeRendererBuilder) SupportedBadgeRenderer.DEFAULT_INSTANCE.createBuilder();
               ProtoExtension musicInlineBadgeRenderer = MusicInlineBadgeRendererOuterClass.musicInlineBadgeRenderer;
               MusicInlineBadgeRenderer inlineBadgeRenderer = badge.musicInlineBadgeRenderer_;
               if (inlineBadgeRenderer == null) {
                  inlineBadgeRenderer = MusicInlineBadgeRenderer.DEFAULT_INSTANCE;
               }

               builder.setExtension(musicInlineBadgeRenderer, inlineBadgeRenderer);
               badgeList.add((SupportedBadgeRenderer) builder.build());
               continue;
            }

            if (badge != null && (badge.bitField0_ & 2) != 0) {
               SupportedBadgeRendererBuilder builder = (SupportedBadgeRendererBuilder) SupportedBadgeRenderer.DEFAULT_INSTANCE.createBuilder();
               ProtoExtension liveBadgeRenderer = BadgeRenderers.liveBadgeRenderer;
               LiveBadgeRenderer liveBadge = badge.liveBadgeRenderer_;
               if (liveBadge == null) {
                  liveBadge = LiveBadgeRenderer.DEFAULT_INSTANCE;
               }

               builder.setExtension(liveBadgeRenderer, liveBadge);
               badgeList.add((SupportedBadgeRenderer) builder.build());
            }
         }

         PresenterViews.addBadges(badgeList.build(), badgesContainer, this.unbindContext, viewContext);
      }

      // The tint runs on every bind, including badges kept from a previous bind, and affects only
      // MusicIconView children.
      for (int i = 0; i < badgesContainer.getChildCount(); i++) {
         View child = badgesContainer.getChildAt(i);
         if (child instanceof MusicIconView) {
            Colors.tint(((MusicIconView) child).getDrawable(),
                  this.context.getColor(anddea.yrf.youtube.music.R.color.ytm_text_color_secondary_translucent));
         }
      }

      // Reads the watchEndpoint extension from the navigation endpoint. If the extension is
      // absent, its default value is used, so a missing endpoint still yields a WatchEndpoint.
      InnertubeCommand navigationEndpoint = renderer.navigationEndpoint_;
      if (navigationEndpoint == null) {
         navigationEndpoint = InnertubeCommand.DEFAULT_INSTANCE;
      }

      ProtoExtension watchEndpointExtension = ProtoMessage.checkIsLite(WatchEndpointOuterClass.watchEndpoint);
      navigationEndpoint.verifyExtension(watchEndpointExtension);
      Object watchEndpointValue = navigationEndpoint.extensions.getField(watchEndpointExtension.descriptor);
      MusicSupportedConfigs configs = ((WatchEndpoint) (watchEndpointValue == null ? watchEndpointExtension.defaultValue : watchEndpointExtension.fromStored(watchEndpointValue))).musicSupportedConfigs_;
      MusicVideoType videoType;
      // With bit 1 of the music configs set, the video type comes from musicConfig, and a number
      // that forNumber does not know becomes MUSIC_VIDEO_TYPE_UNKNOWN. Without that bit the type
      // is MUSIC_VIDEO_TYPE_ATV.
      if (((configs == null ? MusicSupportedConfigs.DEFAULT_INSTANCE : configs).bitField0_ & 1) != 0) {
         InnertubeCommand endpointForConfig = renderer.navigationEndpoint_;
         if (endpointForConfig == null) {
            endpointForConfig = InnertubeCommand.DEFAULT_INSTANCE;
         }

         ProtoExtension configExtension = ProtoMessage.checkIsLite(WatchEndpointOuterClass.watchEndpoint);
         endpointForConfig.verifyExtension(configExtension);
         Object configValue = endpointForConfig.extensions.getField(configExtension.descriptor);
         MusicSupportedConfigs supportedConfigs = ((WatchEndpoint) (configValue == null ? configExtension.defaultValue : configExtension.fromStored(configValue))).musicSupportedConfigs_;
         MusicConfig musicConfig = (supportedConfigs == null ? MusicSupportedConfigs.DEFAULT_INSTANCE : supportedConfigs).musicConfig_;
         videoType = MusicVideoType.forNumber((musicConfig == null ? MusicConfig.DEFAULT_INSTANCE : musicConfig).musicVideoType_);
         if (videoType == null) {
            videoType = MusicVideoType.MUSIC_VIDEO_TYPE_UNKNOWN;
         }
      } else {
         videoType = MusicVideoType.MUSIC_VIDEO_TYPE_ATV;
      }

      // Types with square thumbnails get ratio 1.0. All others get 1.7777778, which is 16 divided
      // by 9.
      float aspectRatio = MusicVideoTypes.hasSquareThumbnail(videoType) ? 1.0F : 1.7777778F;
      this.thumbnailContainer.aspectRatio = aspectRatio;
      PaletteHolder palette = this.palette;
      // The animator target is set before updateNowPlayingState runs, and that call then animates
      // toward the same palette color.
      if (palette != null) {
         this.backgroundAnimator.targetColor = nowPlayingColor(palette);
      }

      Disposable paletteSubscription = this.paletteSubscription;
      // Like the queue-event subscription, this is recreated only after unbind has disposed the
      // previous one.
      if (paletteSubscription == null || paletteSubscription.isDisposed()) {
         this.paletteSubscription = this.paletteStream.map(new BadgePaletteMapper(this)).subscribe(new BadgePaletteConsumer(this), error -> ErrorLogger.log((Throwable) error));
      }

      // An alternate title replaces both lines: the title shows it and the byline is hidden.
      if (this.hasAlternateTitle) {
         // This repeats the 0x800 test behind hasAlternateTitle. If the field is null, the default
         // FormattedString is shown.
         if ((renderer.bitField0_ & 0x800) != 0) {
            text = renderer.alternateTitle_;
            if (text == null) {
               text = FormattedString.DEFAULT_INSTANCE;
            }
         }

         titleView.setText(TextFormatter.toSpanned(text));
         this.bylineView.setVisibility(View.GONE);
      } else {
         FormattedString title;
         if ((renderer.bitField0_ & 1) != 0) {
            title = renderer.title_;
            if (title == null) {
               title = FormattedString.DEFAULT_INSTANCE;
            }
         } else {
            title = null;
         }

         titleView.setText(TextFormatter.toSpanned(title));
         if ((renderer.bitField0_ & 2) != 0) {
            text = renderer.byline_;
            if (text == null) {
               text = FormattedString.DEFAULT_INSTANCE;
            }
         }

         TextView bylineView = this.bylineView;
         Spanned byline = TextFormatter.toSpanned(text);
         bylineView.setText(byline);
         // The full byline is set first. If BylineShortener returns a replacement, the text is
         // rebuilt from renderer.byline_ with that replacement, and otherwise the full byline
         // stays.
         Optional replacement = BylineShortener.shorten(byline, this.context.getResources());
         if (replacement.isPresent()) {
            FormattedString bylineText = renderer.byline_;
            bylineView.setText(TextFormatter.toSpannedReplacing(bylineText == null ? FormattedString.DEFAULT_INSTANCE : bylineText, (String) replacement.get()));
         }

         bylineView.setVisibility(View.VISIBLE);
      }

      // Runs after the text is set, and uses isNowPlaying and palette as they are at this moment.
      this.updateNowPlayingState();
      ThumbnailRequest thumbnailRequest = this.thumbnailRequest;
      ThumbnailDetails thumbnail = renderer.thumbnail_;
      thumbnailRequest.setThumbnail(thumbnail == null ? ThumbnailDetails.DEFAULT_INSTANCE : thumbnail);
      View itemView = this.itemView;
      // The start padding goes on itemView, while unbind zeroes the padding of content. The two
      // calls touch different views.
      itemView.setPaddingRelative(this.startPadding, itemView.getPaddingTop(), 0, itemView.getPaddingBottom());
      // The shared mutations may be missing from the context, and updateControls then skips
      // applyToggleMutations.
      this.updateControls((ToggleMenuMutations) bindingContext.get("sharedToggleMenuItemMutations"));
      // The flag keeps player-event subscriptions to one set per bind cycle. unbind clears it.
      if (!this.playbackSubscribed) {
         this.playbackSubscribed = true;
         CompositeDisposable subscriptions = this.playbackSubscriptions;
         PlaybackStateObserver observer = this.playbackStateObserver;
         PlayerEventsProvider playerEvents = this.playerEvents;
         // Both player streams feed the same observer. The subscriptions live in
         // playbackSubscriptions until unbind clears them, and errors are only logged.
         subscriptions.addAll(playerEvents.events().playbackStateEvents.filter(new EmissionFilter(1)).subscribe(new PlaybackStateHandler(observer), error -> ErrorLogger.log((Throwable) error)),
               playerEvents.events().videoStageEvents.filter(new EmissionFilter(1)).subscribe(new VideoStageHandler(observer), error -> ErrorLogger.log((Throwable) error)));
      }

      this.itemHolder.updateBackground(bindingContext);
      // Receives the child view context and the current renderer. unbind calls recycle on the same
      // controller.
      this.offlineBadgeController.present(viewContext, renderer);
   }

   @Override
   public final boolean isDragDisabled(View view) {
      // Before any bind the renderer is null and only the three flags decide. After a bind, a drag
      // mode that normalizes to 2 also blocks the drag.
      PlaylistPanelVideoRenderer renderer = this.renderer;
      boolean locked;
      if (renderer != null) {
         DragBehavior dragBehavior = renderer.dragBehavior_;
         int mode = DragMode.normalize((dragBehavior == null ? DragBehavior.DEFAULT_INSTANCE : dragBehavior).mode_);
         if (mode == 2) {
            locked = true;
         } else {
            locked = false;
         }
      } else {
         locked = false;
      }

      // The now-playing row, a row with an alternate title and a row already being dragged all
      // refuse a new drag.
      return this.isNowPlaying || this.hasAlternateTitle || this.isDragging || locked;
   }

   @Override
   public final int getPositionInSection() {
      return this.positionInSection;
   }

   @Override
   public final void resetBackground() {
      ItemTouchHelper.Callback.getDefaultUIUtil().clearView(this.getView());
      // The now-playing row keeps its background so its highlight survives the reset. Every other
      // row, and any row before a bind, loses it.
      if (this.renderer == null || !this.isNowPlaying) {
         this.itemView.setBackground(null);
      }

      if (this.isDragging) {
         this.dragStateSubject.onNext(false);
      }

      this.isDragging = false;
   }

   @Override
   public final void setDragListener(ItemDragListener listener) {
      // Dragging starts from the drag-handle touch only. updateControls hides that handle when the
      // display style normalizes to 2.
      DragHandleTouchListener touchListener = new DragHandleTouchListener(this, listener);
      this.dragHandle.setOnTouchListener(touchListener);
   }

   @Override
   public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      // The section color resource is the fallback, and a palette, when present, replaces it with
      // nowPlayingColor or itemColor depending on isNowPlaying.
      int color = this.context.getColor(anddea.yrf.youtube.music.R.color.remix_player_section1_color);
      PaletteHolder palette = this.palette;
      if (palette != null) {
         color = this.isNowPlaying ? nowPlayingColor(palette) : itemColor(palette);
      }

      // Passing 0 for dX pins the row horizontally, so only the vertical offset is drawn.
      ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, this.getView(), 0.0F, dY, actionState, isCurrentlyActive);
      if (dY != 0.0F) {
         // Setting the top byte forces full opacity, e.g. 0x40112233 becomes 0xff112233. The color
         // is painted only while the row is vertically displaced.
         this.itemView.setBackgroundColor(color | 0xff000000);
      }
   }

   @Override
   public final void onDragReset() {
      this.getView();
   }

   @Override
   public final void onDragFinished() {
      this.getView();
   }

   /**
    * Sets the queue controller and the logger's tracking data before calling bind. The swipe setup
    * that follows therefore runs on a row whose content is already bound.
    */
   public final void bindQueueItem(BindingContext bindingContext, PlaylistPanelVideoRenderer renderer, QueueController queueController) {
      this.queueController = queueController;
      this.interactionLogger = bindingContext.interactionLogger;
      // The same bytes that getRendererBytes reports are copied into a ByteString for the logger.
      byte[] trackingParams = trackingParamsOf(renderer);
      this.interactionLogger.setTrackingData(new TrackingData(ByteString.copyFrom(trackingParams)));
      this.bind(bindingContext, renderer);
      // The registry is optional in the context. When absent, the layout is not registered and
      // unbind skips the unregister block.
      SwipeBehavior registry = (SwipeBehavior) ContextValues.get(bindingContext, SwipeBehavior.class);
      this.swipeLayoutRegistry = registry;
      if (registry != null) {
         registry.attach(this.swipeLayout);
      }

      SwipeLayout swipeLayout = this.swipeLayout;
      // The layout is reset before new swipe actions are built, so no offset from an earlier swipe
      // remains.
      swipeLayout.reset();
      // Builds one delete button with the animated delete icon and the destructive background
      // style. Presence bits 1 and 2 are set by hand next to each field.
      MusicSwipeableRowActionBuilder actionBuilder = (MusicSwipeableRowActionBuilder) MusicSwipeableRowAction.DEFAULT_INSTANCE.createBuilder();
      MusicSwipeableRowButtonBuilder buttonBuilder = (MusicSwipeableRowButtonBuilder) MusicSwipeableRowButton.DEFAULT_INSTANCE.createBuilder();
      SwipeableRowButtonAnimatedIcon icon = SwipeableRowButtonAnimatedIcon.MUSIC_SWIPEABLE_ROW_BUTTON_ANIMATED_ICON_DELETE;
      buttonBuilder.copyOnWrite();
      MusicSwipeableRowButton button = (MusicSwipeableRowButton) buttonBuilder.instance;
      button.animatedIcon_ = icon.value;
      button.bitField0_ |= 1;
      SwipeableRowButtonBackgroundStyle style = SwipeableRowButtonBackgroundStyle.MUSIC_SWIPEABLE_ROW_BUTTON_BACKGROUND_STYLE_DESTRUCTIVE;
      buttonBuilder.copyOnWrite();
      MusicSwipeableRowButton styledButton = (MusicSwipeableRowButton) buttonBuilder.instance;
      styledButton.backgroundStyle_ = style.value;
      styledButton.bitField0_ |= 2;
      MusicSwipeableRowButton deleteButton = (MusicSwipeableRowButton) buttonBuilder.build();
      actionBuilder.copyOnWrite();
      MusicSwipeableRowAction action = (MusicSwipeableRowAction) actionBuilder.instance;
      // requireNonNull throws NullPointerException if the value is null, so it serves as a null check
      // before assignment.
      Objects.requireNonNull(deleteButton);
      action.button_ = deleteButton;
      action.bitField0_ |= 1;
      MusicSwipeableRowAction deleteAction = (MusicSwipeableRowAction) actionBuilder.build();
      // The same delete action is used for both swipe directions.
      MusicSwipeableRowRendererBuilder rowBuilder = (MusicSwipeableRowRendererBuilder) MusicSwipeableRowRenderer.DEFAULT_INSTANCE.createBuilder();
      rowBuilder.copyOnWrite();
      MusicSwipeableRowRenderer rowWithStart = (MusicSwipeableRowRenderer) rowBuilder.instance;
      Objects.requireNonNull(deleteAction);
      rowWithStart.startAction_ = deleteAction;
      rowWithStart.bitField0_ |= 1;
      rowBuilder.copyOnWrite();
      MusicSwipeableRowRenderer rowWithEnd = (MusicSwipeableRowRenderer) rowBuilder.instance;
      Objects.requireNonNull(deleteAction);
      rowWithEnd.endAction_ = deleteAction;
      rowWithEnd.bitField0_ |= 2;
      rowBuilder.copyOnWrite();
      MusicSwipeableRowRenderer rowWithMode = (MusicSwipeableRowRenderer) rowBuilder.instance;
      // Bit 4 marks swipeMode_ as present. The value 2 is passed on to SwipeActions.create as part
      // of the row renderer.
      rowWithMode.swipeMode_ = 2;
      rowWithMode.bitField0_ |= 4;
      MusicSwipeableRowRenderer rowRenderer = (MusicSwipeableRowRenderer) rowBuilder.build();
      // Presenters are appended, not replaced; unbind releases and clears them.
      this.swipeButtonPresenters.addAll(SwipeActions.create(swipeLayout, this.queueItemActions, rowRenderer, this.viewModelFactory, this.context, queueController, this.queueUndoHandler));
   }

   /**
    * Re-enables the row and chooses between the menu anchor and the drag handle. It then applies
    * the shared toggle mutations and binds the long-press context menu. Before any bind (renderer
    * null) the drag handle is shown and no context menu is bound.
    */
   public final void updateControls(ToggleMenuMutations mutations) {
      this.getView().setEnabled(true);
      PlaylistPanelVideoRenderer renderer = this.renderer;
      MenuRenderer menuRenderer = null;
      int displayStyle;
      // A display style that normalizes to 2 swaps the drag handle for a visible, focusable menu
      // anchor. All other styles, or a null renderer, show the drag handle instead.
      if (renderer != null && (displayStyle = DisplayStyles.normalize(renderer.displayStyle_)) == 2) {
         ViewUtils.setVisible(this.dragHandle, false);
         ImageView menuAnchor = this.menuAnchor;
         menuAnchor.setFocusable(true);
         ViewUtils.setVisible(menuAnchor, true);
         ItemPresenterBinder presenterBinder = this.presenterBinder;
         ItemHolder itemHolder = this.itemHolder;
         MenuWrapper menu = this.renderer.menu_;
         MenuRenderer anchorMenu;
         if (((menu == null ? MenuWrapper.DEFAULT_INSTANCE : menu).bitField0_ & 1) != 0) {
            MenuWrapper anchorMenuWrapper = this.renderer.menu_;
            MenuRenderer wrappedMenu = (anchorMenuWrapper == null ? MenuWrapper.DEFAULT_INSTANCE : anchorMenuWrapper).menuRenderer_;
            anchorMenu = wrappedMenu == null ? MenuRenderer.DEFAULT_INSTANCE : wrappedMenu;
         } else {
            anchorMenu = null;
         }

         // The anchor menu is null when bit 1 of the menu wrapper is clear. A set bit with a null
         // inner renderer falls back to the default MenuRenderer.
         presenterBinder.bindMenu(((SwipeableItemHolder) itemHolder).swipeLayout, menuAnchor, anchorMenu, this.renderer, this.interactionLogger);
      } else {
         ViewUtils.setVisible(this.menuAnchor, false);
         ImageView dragHandle = this.dragHandle;
         ViewUtils.setVisible(dragHandle, true);
         dragHandle.setFocusable(true);
      }

      // Opacity is restored to 1 on every call, whatever value the content view had before.
      this.content.setAlpha(1.0F);
      if (mutations != null) {
         this.presenterBinder.applyToggleMutations(((SwipeableItemHolder) this.itemHolder).swipeLayout, mutations);
      }

      PlaylistPanelVideoRenderer currentRenderer = this.renderer;
      if (currentRenderer != null) {
         ItemPresenterBinder presenterBinder = this.presenterBinder;
         ItemHolder itemHolder = this.itemHolder;
         MenuWrapper menu = currentRenderer.menu_;
         if (((menu == null ? MenuWrapper.DEFAULT_INSTANCE : menu).bitField0_ & 1) != 0) {
            MenuWrapper contextMenuWrapper = this.renderer.menu_;
            menuRenderer = (contextMenuWrapper == null ? MenuWrapper.DEFAULT_INSTANCE : contextMenuWrapper).menuRenderer_;
            if (menuRenderer == null) {
               menuRenderer = MenuRenderer.DEFAULT_INSTANCE;
            }
         }

         // The context menu is bound even when menuRenderer is null, that is when the wrapper's
         // bit 1 is clear.
         presenterBinder.bindContextMenu(((SwipeableItemHolder) itemHolder).swipeLayout, menuRenderer, this.renderer, this.interactionLogger);
      }
   }

   /**
    * The now-playing row shows the thumbnail overlay, hides the offline badge overlay and animates
    * the indicator only while the tracker reports PLAYING and not loading. Other rows lose their
    * background and get the overlays the other way round.
    */
   public final void updateNowPlayingState() {
      if (this.isNowPlaying) {
         this.thumbnailOverlay.setVisibility(View.VISIBLE);
         this.offlineBadgeOverlay.setVisibility(View.GONE);
         PlaybackState state = this.playbackStateTracker.state;
         this.setPlayingIndicatorAnimating(state.status == PlaybackStatus.PLAYING && !state.isLoading);
      } else {
         this.itemView.setBackground(null);
         this.thumbnailOverlay.setVisibility(View.GONE);
         this.offlineBadgeOverlay.setVisibility(View.VISIBLE);
      }

      // Runs in both branches and does nothing while no palette has arrived.
      this.animateBackground(this.palette);
   }

   public final void setPlayingIndicatorAnimating(boolean animating) {
      PlaylistPanelVideoRenderer renderer = this.renderer;
      // Speed stays 1.0 unless the renderer's indicator config has bit 1 set, in which case its
      // animationSpeed_ is used.
      float speed = 1.0F;
      if (renderer != null) {
         PlayingIndicatorConfig config = renderer.playingIndicatorConfig_;
         if (((config == null ? PlayingIndicatorConfig.DEFAULT_INSTANCE : config).bitField0_ & 1) != 0) {
            PlayingIndicatorConfig currentConfig = this.renderer.playingIndicatorConfig_;
            speed = (currentConfig == null ? PlayingIndicatorConfig.DEFAULT_INSTANCE : currentConfig).animationSpeed_;
         }
      }

      this.playingIndicator.setAnimating(animating, speed);
   }

   public final void animateBackground(PaletteHolder palette) {
      if (palette == null) {
         return;
      }

      // Animates toward the same color used as the animator's target in bindData and its reset
      // value in unbind.
      this.backgroundAnimator.animateTo(nowPlayingColor(palette));
   }
}
