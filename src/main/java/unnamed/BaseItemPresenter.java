/*
 * Base for page headers. The constructor finds the header's views by id in the root view. bind
 * resets them to the expanded state. onOffsetChanged turns the app bar's scroll offset into a
 * collapsed fraction and passes it to the image fader, and also to the toolbar title fader unless
 * updateToolbar has pinned the title. Subclasses supply the header height, which bind uses as the
 * root's minimum height, and the layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base of page header presenters: the header's own toolbar with the title that shows once the
 * header collapses, the large title, the menu button and the header image.
 */
public abstract class BaseItemPresenter
    implements ItemPresenter, AppBarOffsetListener, TopMarginAwarePresenter, ConfigurationAwarePresenter {
  protected final Context context;
  protected final View rootView;
  protected final View toolbar;
  protected final TextView titleView;
  protected final TextView toolbarTitleView;
  protected final View menuButton;
  protected final View contextMenuAnchor;
  protected final View headerImageContainer;
  protected final ItemPresenterBinder presenterBinder;
  protected final HeaderImageFader headerImageFader;
  protected final StatusBarHeightProvider statusBarHeightProvider;
  protected final ToolbarTitleFader toolbarTitleFader;
  protected ThumbnailRequest thumbnailRequest;
  protected VisualElementLogger interactionLogger;
  /**
   * True once updateToolbar has run, so scrolling no longer fades the toolbar title; bind clears
   * it.
   */
  private boolean toolbarPinned;

  protected BaseItemPresenter(Context context, ItemPresenterBinder presenterBinder, View view,
      ToolbarTitleFader toolbarTitleFader, HeaderImageFader headerImageFader, StatusBarHeightProvider statusBarHeightProvider) {
    this.context = context;
    this.presenterBinder = presenterBinder;
    this.rootView = view;
    this.headerImageFader = headerImageFader;
    this.statusBarHeightProvider = statusBarHeightProvider;
    this.toolbarTitleFader = toolbarTitleFader;
    // Each lookup returns null if the layout lacks that id, and the later calls on that view would
    // then fail.
    toolbar = view.findViewById(anddea.yrf.youtube.music.R.id.header_toolbar);
    titleView = view.findViewById(anddea.yrf.youtube.music.R.id.title);
    toolbarTitleView = view.findViewById(anddea.yrf.youtube.music.R.id.toolbar_title);
    menuButton = view.findViewById(anddea.yrf.youtube.music.R.id.menu_button);
    // Menus anchor to the whole header rather than to the menu button.
    contextMenuAnchor = view;
    headerImageContainer = view.findViewById(anddea.yrf.youtube.music.R.id.header_image_container);
  }

  /** Starts from the full header: image and title shown, toolbar title hidden until collapse. */
  @Override
  public void bind(BindingContext bindingContext, Object model) {
    interactionLogger = bindingContext.interactionLogger;
    // A recycled header may have been pinned by its previous page, so fading must be turned back
    // on before it shows the next one.
    toolbarPinned = false;
    headerImageContainer.setVisibility(View.VISIBLE);
    titleView.setVisibility(View.VISIBLE);
    // An alpha of 0 hides the toolbar title until the header collapses.
    toolbarTitleFader.fadeToolbarTitle(toolbarTitleView, 0f);
    // getHeaderHeight is a subclass method, so it runs before the subclass has set its own fields
    // if bind is called from its constructor.
    rootView.setMinimumHeight(getHeaderHeight());
  }

  @Override
  public void unbind(UnbindContext unbindContext) {
    // Detaches the header from its parent so that the next bind can add it elsewhere; an
    // unattached header is left as it is.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
  }

  /** The compact header keeps its title in the toolbar at all times. */
  protected final void updateToolbar() {
    // The flag is set before the fade, so a later offset change cannot lower the title's alpha
    // again.
    toolbarPinned = true;
    toolbarTitleFader.fadeToolbarTitle(toolbarTitleView, 1f);
  }

  public View getView() {
    return rootView;
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    rootView.requestLayout();
  }

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // The offset is zero or negative as the bar collapses, so negating it over the total range
    // gives 0 when expanded and 1 when fully collapsed; for example, an offset of -150 with a
    // range of 300 gives 0.5.
    float collapsed = -verticalOffset / (float) appBarLayout.getTotalScrollRange();
    headerImageFader.fadeHeader(headerImageContainer, collapsed);
    if (!toolbarPinned) {
      toolbarTitleFader.fadeToolbarTitle(toolbarTitleView, collapsed);
    }
  }

  @Override
  public final void setTopMargin(int topMargin) {
    ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = topMargin;
    // Changing the margin field alone does not relayout the toolbar, so a layout is requested.
    toolbar.requestLayout();
  }

  protected abstract int getHeaderHeight();

  protected abstract int getLayoutResId();
}
