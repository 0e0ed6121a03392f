package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/** The player page's artwork: the big cover and the mini player's one, from the playing track's page. */
public final class PlayerPageHelper {
  private final FrameLayout pagerContainer;
  private final FrameLayout miniPagerItem;

  public PlayerPageHelper(FrameLayout pagerContainer, FrameLayout miniPagerItem, AppCompatActivity activity,
      DependencyProvider pagerState, DependencyProvider pagerItems, DependencyProvider queue, DependencyProvider navigation,
      ImageLoader imageLoader, DependencyProvider thumbnails, PagerAdapterFactory adapterFactory, PagerItemFactory itemFactory,
      TransitionController transitions, DependencyProvider accessibility, ClientSource clientSource, Experiments experiments) {
    this.pagerContainer = pagerContainer;
    this.miniPagerItem = miniPagerItem;
    pagerContainer.addView(new ImageView(activity));
    miniPagerItem.addView(new ImageView(activity));
  }

  /** In compact mode the mini player has no artwork. */
  public final void setCompactMode(boolean compact) {
    miniPagerItem.setVisibility(compact ? FrameLayout.GONE : FrameLayout.VISIBLE);
  }
}
