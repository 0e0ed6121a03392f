/*
 * Binds an ImmersiveHeaderRenderer to an inflated header layout: the title, header artwork,
 * subscribe button and subscriber count, overflow menu, expandable description, and the play and
 * radio buttons. The constructor looks up every child view and wires the description's expand and
 * collapse listeners. It also builds a SubscribeButtonPresenter from the providers in
 * HeaderDependencies. bind stores the renderer, and updateHeaderImage reads it later, so
 * onConfigurationChanged depends on bind having run first. A sideloaded binding context hides the
 * artwork and subscription row and shows a spacer sized from the toolbar. unbind clears the
 * thumbnail request, resets the subscribe presenter and hides the buttons and description, so a
 * reused view starts empty.
 */
package unnamed;

import anddea.yrf.youtube.music.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.libraries.youtube.common.ui.YouTubeTextView;
import com.google.protos.youtube.api.innertube.ButtonRendererOuterClass;
import com.google.protos.youtube.api.innertube.MenuRendererOuterClass;
import com.google.protos.youtube.api.innertube.MusicThumbnailRendererOuterClass;
import com.google.protos.youtube.api.innertube.SubscribeButtonRendererOuterClass;

import java.util.Optional;
import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;

public final class MusicImmersiveHeaderPresenter extends BaseItemPresenter {
    /**
     * Used only on the path where building a smart-crop URI throws in updateHeaderImage.
     */
    private static final ClassLogger logger = ClassLogger.forClassName("com/google/android/apps/youtube/music/ui/presenter/MusicImmersiveHeaderPresenter");
    /**
     * Hidden by unbind. bind gives it the toggled text of the description toggle button when that
     * button is present.
     */
    public final Button descriptionCollapseButton;
    private final View circleThumbnail;
    private final ImageView circleThumbnailImage;
    private final View decorationShadow;
    /**
     * Built in the constructor over the description view with the arguments 3 and 50. The expand
     * and collapse listeners both receive this presenter.
     */
    public final DescriptionTruncator descriptionTruncator;
    private final YouTubeTextView descriptionView;
    private final ImageLoader imageLoader;
    private final LinearLayout subscriptionInfoContainer;
    private final FrameLayout playSpecialtyButtonContainer;
    private final TextView playSpecialtyButtonView;
    /**
     * Set by bind and read by updateHeaderImage, so a configuration change that arrives before the
     * first bind finds it null.
     */
    private ImmersiveHeaderRenderer renderer;
    private final FrameLayout radioSpecialtyButtonContainer;
    private final TextView radioSpecialtyButtonView;
    private final SmartCropImageLoader smartCropImageLoader;
    private final SpecialtyButtonFactory specialtyButtonFactory;
    private final LinearLayout specialtyButtonsContainer;
    private final TextView subscriberCountView;
    private final SubscribeButtonPresenter subscribeButtonPresenter;
    private final Space toolbarSpacer;
    private final ImageView wideThumbnailImage;

    public MusicImmersiveHeaderPresenter(Context context, ImageLoader imageLoader, ItemPresenterBinder itemPresenterBinder, HeaderDependencies headerDependencies, SpecialtyButtonFactory specialtyButtonFactory, SmartCropImageLoader smartCropImageLoader, ToolbarTitleFader toolbarTitleFader, HeaderImageFader headerImageFader, StatusBarHeightProvider statusBarHeightProvider, View view) {
        super(context, itemPresenterBinder, view, toolbarTitleFader, headerImageFader, statusBarHeightProvider);
        this.imageLoader = imageLoader;
        this.smartCropImageLoader = smartCropImageLoader;
        this.specialtyButtonFactory = specialtyButtonFactory;
        this.wideThumbnailImage = (ImageView) view.findViewById(R.id.wide_thumbnail);
        this.circleThumbnail = view.findViewById(R.id.circle_thumbnail_container);
        this.circleThumbnailImage = (ImageView) view.findViewById(R.id.circle_thumbnail);
        YouTubeTextView descriptionTextView = (YouTubeTextView) view.findViewById(R.id.entity_header_description);
        this.descriptionView = descriptionTextView;
        this.descriptionCollapseButton = (Button) view.findViewById(R.id.description_collapse_button);
        this.decorationShadow = view.findViewById(R.id.entity_header_shadow);
        this.descriptionTruncator = new DescriptionTruncator(descriptionTextView, 3, 50);
        descriptionTextView.setOnClickListener(new DescriptionExpandListener(this));
        this.descriptionCollapseButton.setOnClickListener(new DescriptionCollapseListener(this));
        this.subscriberCountView = (TextView) view.findViewById(R.id.subscriber_count);
        TextView subscribeButtonView = (TextView) view.findViewById(R.id.subscribe_button);
        // Each requireNonNull call is a null check. A missing dependency or subscribe_button view
        // fails here at construction, not later inside the subscribe button presenter.
        Activity activity = (Activity) headerDependencies.activityProvider.get();
        Objects.requireNonNull(activity);
        CommandRouter commandRouter = (CommandRouter) headerDependencies.commandRouterProvider.get();
        Objects.requireNonNull(commandRouter);
        SubscriptionManager subscriptionManager = (SubscriptionManager) headerDependencies.subscriptionManagerProvider.get();
        Objects.requireNonNull(subscriptionManager);
        IdentityStore identityStore = (IdentityStore) headerDependencies.identityStoreProvider.get();
        Objects.requireNonNull(identityStore);
        Observable eventStream = (Observable) headerDependencies.eventStreamProvider.get();
        Objects.requireNonNull(eventStream);
        SubscribeDialogController dialogController = (SubscribeDialogController) headerDependencies.dialogControllerProvider.get();
        Objects.requireNonNull(dialogController);
        Objects.requireNonNull(subscribeButtonView);
        // The presenter is built once and reused for every bind; unbind resets it.
        this.subscribeButtonPresenter = new SubscribeButtonPresenter(activity, commandRouter, subscriptionManager, identityStore, eventStream, dialogController, subscribeButtonView, null, null);
        // Applies the extra-small spacing equally on all four sides of the inherited menu button.
        int menuPadding = context.getResources().getDimensionPixelSize(R.dimen.item_extra_small_spacing);
        this.menuButton.setPadding(menuPadding, menuPadding, menuPadding, menuPadding);
        this.subscriptionInfoContainer = (LinearLayout) view.findViewById(R.id.subscription_info_container);
        this.specialtyButtonsContainer = (LinearLayout) view.findViewById(R.id.specialty_buttons_container);
        this.playSpecialtyButtonContainer = (FrameLayout) view.findViewById(R.id.play_specialty_button_container);
        this.radioSpecialtyButtonContainer = (FrameLayout) view.findViewById(R.id.radio_specialty_button_container);
        this.playSpecialtyButtonView = (TextView) view.findViewById(R.id.play_specialty_button);
        this.radioSpecialtyButtonView = (TextView) view.findViewById(R.id.radio_specialty_button);
        this.toolbarSpacer = (Space) view.findViewById(R.id.toolbar_spacer_view);
    }

    /**
     * Clears the current thumbnail request, if there is one, and hides its target view. It also
     * hides the shadow, which only the wide artwork shows. Called before each image load and from
     * unbind, so a recycled header never shows old artwork.
     */
    private final void resetThumbnail() {
        if (this.thumbnailRequest != null) {
            this.thumbnailRequest.clear();
            this.thumbnailRequest.setVisibility(View.GONE);
            this.thumbnailRequest = null;
        }
        this.decorationShadow.setVisibility(View.GONE);
    }

    /**
     * Header height depends on orientation. Anything other than landscape uses 16:9 of the
     * screen width with integer division, e.g. 1080 * 9 / 16 = 607. Landscape uses a fixed
     * dimension, and tablets and large screens have their own.
     */
    private final void updateHeaderImage(int orientation) {
        int height;
        resetThumbnail();
        Context context = this.context;
        int width = DisplayUtils.getScreenWidth(context);
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            height = width * 9 / 16;
        } else if (DisplayUtils.isTablet(context) || DisplayUtils.isLargeScreen(context)) {
            height = context.getResources().getDimensionPixelSize(R.dimen.remix_artist_page_tablet_landscape_header_image_height);
        } else {
            height = context.getResources().getDimensionPixelSize(R.dimen.remix_artist_page_landscape_header_image_height);
        }
        // The pair holds width first and height second. The width is the full screen width in
        // every orientation; only the height changes.
        Pair headerSize = new Pair(Integer.valueOf(width), Integer.valueOf(height));
        ViewGroup.LayoutParams layoutParams = this.headerImageContainer.getLayoutParams();
        layoutParams.height = ((Integer) headerSize.second).intValue();
        // A missing thumbnail wrapper is replaced by the default wrapper, so unwrap always gets a
        // non-null argument. An empty result hides the whole image container and loads nothing.
        Optional thumbnailRenderer = RendererUtils.unwrap((this.renderer.thumbnail == null ? RendererWrapper.DEFAULT_INSTANCE : this.renderer.thumbnail), MusicThumbnailRendererOuterClass.musicThumbnailRenderer);
        if (!thumbnailRenderer.isPresent()) {
            this.headerImageContainer.setVisibility(View.GONE);
            return;
        }
        ThumbnailDetails thumbnailDetails = ((MusicThumbnailRenderer) thumbnailRenderer.get()).thumbnail;
        if (thumbnailDetails == null) {
            thumbnailDetails = ThumbnailDetails.DEFAULT_INSTANCE;
        }
        // Without a usable thumbnail, the round view shows the empty-profile drawable and no
        // request starts, so thumbnailRequest stays null.
        if (!ThumbnailUtils.hasThumbnail(thumbnailDetails)) {
            ImageView imageView = this.circleThumbnailImage;
            imageView.setImageResource(R.drawable.cover_profile_empty_state);
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        Thumbnail largestThumbnail = ThumbnailUtils.getLargestThumbnail(thumbnailDetails);
        // Only crop value 2 sets isCircleCrop. Every other value goes through the width test
        // below.
        int thumbnailCrop = ThumbnailCrop.forNumber(((MusicThumbnailRenderer) thumbnailRenderer.get()).thumbnailCrop);
        boolean isCircleCrop = false;
        if (thumbnailCrop == 2) {
            isCircleCrop = true;
        }
        // Example: on a 1080-pixel screen the limit is min(1080, 1000) = 1000, so an 800-pixel
        // largest thumbnail goes to the circle view and a 1200-pixel one to the wide view. On a
        // 720-pixel screen the limit is 720, so the 800-pixel one goes wide.
        ImageView targetView;
        // Small or circle-cropped artwork goes into the round view, everything else fills the wide one
        if (isCircleCrop || (largestThumbnail != null && largestThumbnail.width < Math.min(((Integer) headerSize.first).intValue(), 1000))) {
            targetView = this.circleThumbnailImage;
            // The circle artwork is square: header height minus the container's top padding and
            // the image's bottom padding, for example 607 - 24 - 24 = 559 for both sides.
            height = (((Integer) headerSize.second).intValue() - this.circleThumbnail.getPaddingTop()) - targetView.getPaddingBottom();
            width = height;
        } else {
            targetView = this.wideThumbnailImage;
            width = ((Integer) headerSize.first).intValue();
            height = ((Integer) headerSize.second).intValue();
            // Only the wide artwork turns the shadow on; resetThumbnail turns it off before the
            // next load.
            this.decorationShadow.setVisibility(View.VISIBLE);
        }
        this.thumbnailRequest = new ThumbnailRequest(this.imageLoader, targetView);
        // The URI is built for the chosen target size, so the circle view requests a square image.
        Uri uri = ThumbnailUtils.buildUri(thumbnailDetails, width, height);
        // When the loader accepts the URI, the thumbnail details are replaced with details built
        // from a smart-crop URI of the same width and height. If building that URI throws, the
        // error is logged and the plain details are kept.
        if (this.smartCropImageLoader.canSmartCrop(uri)) {
            SmartCropOptions options = new SmartCropOptions();
            options.setHeight(height);
            options.setWidth(width);
            options.enableSmartCrop();
            try {
                thumbnailDetails = ThumbnailUtils.fromUri(this.smartCropImageLoader.createSmartCropUri(options, uri));
            } catch (SmartCropException e) {
                LogHelper.logWithCause(logger.newLogEntry().withMetadata(LogMetadataKeys.tag, "MusicImmHeaderPresent"), "Invalid thumbnail URI",
                        "com/google/android/apps/youtube/music/ui/presenter/MusicImmersiveHeaderPresenter",
                        "createSmartCropThumbnailDetails", '\u0159', "MusicImmersiveHeaderPresenter.java", e);
            }
        }
        this.thumbnailRequest.setThumbnail(thumbnailDetails);
        this.thumbnailRequest.setVisibility(View.VISIBLE);
    }

    /**
     * Landscape, tablets and large screens: the button row and both buttons wrap content.
     * Phone portrait: the row matches the parent and each button gets width 0, which in a
     * LinearLayout only gains space through layout weight.
     */
    private final void updateLayoutWidths(int orientation) {
        LinearLayout buttonRow = this.specialtyButtonsContainer;
        FrameLayout playContainer = this.playSpecialtyButtonContainer;
        FrameLayout radioContainer = this.radioSpecialtyButtonContainer;
        ViewGroup.LayoutParams rowParams = buttonRow.getLayoutParams();
        ViewGroup.LayoutParams playParams = playContainer.getLayoutParams();
        ViewGroup.LayoutParams radioParams = radioContainer.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || DisplayUtils.isTablet(this.context) || DisplayUtils.isLargeScreen(this.context)) {
            rowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            playParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            radioParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            rowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playParams.width = 0;
            radioParams.width = 0;
        }
        // The modified params are assigned back so that each view lays out again with its new
        // width.
        buttonRow.setLayoutParams(rowParams);
        playContainer.setLayoutParams(playParams);
        radioContainer.setLayoutParams(radioParams);
    }

    @Override
    public final View getView() {
        return this.rootView;
    }

    @Override
    public final void unbind(UnbindContext unbindContext) {
        super.unbind(unbindContext);
        resetThumbnail();
        this.subscribeButtonPresenter.reset();
        this.specialtyButtonsContainer.setVisibility(View.GONE);
        this.playSpecialtyButtonContainer.setVisibility(View.GONE);
        this.radioSpecialtyButtonContainer.setVisibility(View.GONE);
        this.descriptionCollapseButton.setVisibility(View.GONE);
        // A null text hides the description. bind only sets it again when the new description is
        // not empty, so an empty description stays hidden.
        ViewUtils.setTextOrHide(this.descriptionView, null);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Widths are updated before the image, and the image update also reads the renderer stored
        // by bind.
        updateLayoutWidths(configuration.orientation);
        updateHeaderImage(configuration.orientation);
    }

    @Override
    protected final int getHeaderHeight() {
        StatusBarHeightProvider dependency = this.statusBarHeightProvider;
        // The header height is toolbar height plus status bar height. For example, a 168-pixel
        // toolbar and a 72-pixel status bar give 240.
        return this.toolbar.getHeight() + dependency.getStatusBarHeight();
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.immersive_header;
    }

    @Override
    public final void bind(BindingContext bindingContext, Object model) {
        ImmersiveHeaderRenderer headerRenderer = (ImmersiveHeaderRenderer) model;
        super.bind(bindingContext, headerRenderer);
        // A null model fails here, before it is stored as the renderer that later calls read.
        Objects.requireNonNull(headerRenderer);
        this.renderer = headerRenderer;
        // An impression is logged only when the tracking params are not empty.
        if (!headerRenderer.trackingParams.isEmpty()) {
            this.interactionLogger.logImpression(new TrackingData(headerRenderer.trackingParams), null);
        }
        FormattedString title = null;
        // Bit 1 marks the title as present. Without it the title stays null and is passed to
        // toSpanned as null.
        if ((headerRenderer.bitField0 & 1) != 0) {
            title = headerRenderer.title;
            if (title == null) {
                title = FormattedString.DEFAULT_INSTANCE;
            }
        }
        Spanned titleText = TextFormatter.toSpanned(title);
        TextView titleView = this.titleView;
        // The same spanned text goes to the in-header title and to the toolbar title.
        ViewUtils.setTextOrHide(titleView, titleText);
        this.toolbarTitleView.setText(titleText);
        // In a sideloaded context no image is loaded and no subscribe, menu or description binding
        // happens. The artwork, subscription row and in-header title are hidden, the title goes to
        // the toolbar, and a spacer fills the space under it.
        if (bindingContext.hasFlag("isSideloadedContext")) {
            ViewUtils.setVisible(this.headerImageContainer, false);
            ViewUtils.setVisible(this.subscriptionInfoContainer, false);
            ViewUtils.setVisible(titleView, false);
            ViewUtils.setTextOrHide(this.toolbarTitleView, titleText);
            updateToolbar();
            ViewUtils.setVisible(this.toolbarSpacer, true);
            Space space = this.toolbarSpacer;
            int height = this.toolbar.getHeight();
            // The spacer height is the toolbar height minus the large item spacing, for example
            // 168 - 48 = 120. It is read at bind time, so a toolbar that hasn't been laid out yet
            // reports a height of 0.
            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height - ((int) this.context.getResources().getDimension(R.dimen.item_large_spacing))));
        } else {
            // Uses the current orientation from resources, the same kind of value
            // onConfigurationChanged passes in later.
            updateHeaderImage(this.context.getResources().getConfiguration().orientation);
            Optional subscribeButton = RendererUtils.unwrap((this.renderer.subscribeButton == null ? RendererWrapper.DEFAULT_INSTANCE : this.renderer.subscribeButton), SubscribeButtonRendererOuterClass.subscribeButtonRenderer);
            if (subscribeButton.isPresent()) {
                this.subscribeButtonPresenter.bind((SubscribeButtonRenderer) subscribeButton.get());
                FormattedString subscriberCountText = null;
                // Bit 0x40 marks subscriber count text as present. Without it, null is formatted
                // into the count view.
                if ((((SubscribeButtonRenderer) subscribeButton.get()).bitField0 & 0x40) != 0) {
                    subscriberCountText = ((SubscribeButtonRenderer) subscribeButton.get()).subscriberCountText;
                    if (subscriberCountText == null) {
                        subscriberCountText = FormattedString.DEFAULT_INSTANCE;
                    }
                }
                this.subscriberCountView.setText(TextFormatter.toSpanned(subscriberCountText));
                ViewUtils.setVisible(this.subscriptionInfoContainer, true);
            } else {
                ViewUtils.setVisible(this.subscriptionInfoContainer, false);
            }
            Optional menu = RendererUtils.unwrap((this.renderer.menu == null ? RendererWrapper.DEFAULT_INSTANCE : this.renderer.menu), MenuRendererOuterClass.menuRenderer);
            // The menu is bound both to the overflow button and to long press on the context-menu
            // anchor. Without a menu, neither is bound in this call.
            if (menu.isPresent()) {
                ItemPresenterBinder binder = this.presenterBinder;
                binder.bindMenuButton(this.rootView, this.menuButton, (MenuRenderer) menu.get(), this.renderer, this.interactionLogger);
                binder.bindLongPressMenu(this.contextMenuAnchor, (MenuRenderer) menu.get(), this.renderer, this.interactionLogger);
            }
            FormattedString descriptionText = this.renderer.description;
            if (descriptionText == null) {
                descriptionText = FormattedString.DEFAULT_INSTANCE;
            }
            Spanned description = TextFormatter.toSpanned(descriptionText);
            // An empty description leaves the view hidden, as unbind left it.
            if (!TextUtils.isEmpty(description)) {
                ViewUtils.setTextOrHide(this.descriptionView, description);
            }
            Optional toggleButton = RendererUtils.unwrap((this.renderer.descriptionToggleButton == null ? RendererWrapper.DEFAULT_INSTANCE : this.renderer.descriptionToggleButton), ButtonRendererOuterClass.toggleButtonRenderer);
            if (toggleButton.isPresent()) {
                Button button = this.descriptionCollapseButton;
                FormattedString toggledText = null;
                // Bit 0x2000 marks toggled text as present. The collapse button shows that text;
                // without the bit it gets null.
                if ((((ToggleButtonRenderer) toggleButton.get()).bitField0 & 0x2000) != 0) {
                    toggledText = ((ToggleButtonRenderer) toggleButton.get()).toggledText;
                    if (toggledText == null) {
                        toggledText = FormattedString.DEFAULT_INSTANCE;
                    }
                }
                button.setText(TextFormatter.toSpanned(toggledText));
            }
        }
        // Widths are updated on both paths because the play and radio buttons below are bound
        // whether or not the context is sideloaded.
        updateLayoutWidths(this.context.getResources().getConfiguration().orientation);
        // A fresh binding context that carries only the interaction logger is shared by both
        // specialty buttons.
        BindingContext buttonContext = new BindingContext();
        buttonContext.setInteractionLogger(this.interactionLogger);
        Optional playButton = RendererUtils.unwrap((this.renderer.playButton == null ? RendererWrapper.DEFAULT_INSTANCE : this.renderer.playButton), ButtonRendererOuterClass.buttonRenderer);
        // Either button being present makes the shared row visible. unbind hides the row and both
        // containers, so a renderer with neither button keeps them hidden.
        if (playButton.isPresent()) {
            this.playSpecialtyButtonContainer.setVisibility(View.VISIBLE);
            this.specialtyButtonsContainer.setVisibility(View.VISIBLE);
            this.specialtyButtonFactory.create(this.playSpecialtyButtonView, this.playSpecialtyButtonContainer, null, null, false).bindButton(buttonContext, (ButtonRenderer) playButton.get());
        }
        Optional radioButton = RendererUtils.unwrap((this.renderer.radioButton == null ? RendererWrapper.DEFAULT_INSTANCE : this.renderer.radioButton), ButtonRendererOuterClass.buttonRenderer);
        if (radioButton.isPresent()) {
            this.radioSpecialtyButtonContainer.setVisibility(View.VISIBLE);
            this.specialtyButtonsContainer.setVisibility(View.VISIBLE);
            this.specialtyButtonFactory.create(this.radioSpecialtyButtonView, this.radioSpecialtyButtonContainer, null, null, false).bindButton(buttonContext, (ButtonRenderer) radioButton.get());
        }
    }
}
