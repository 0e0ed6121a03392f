/*
 * Bridges the refresh interface to the page: refresh() hands straight to the fragment's retry().
 */
package unnamed;

/** Loads the page's entity again. */
public final class DetailPageRefreshAction implements RefreshAction {
  private final AbstractDetailPageFragment fragment;

  public DetailPageRefreshAction(AbstractDetailPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void refresh() {
    fragment.retry();
  }
}
