package unnamed;

/** Leaves page padding below the last row so that it can scroll clear of the edge. */
public final class PagePaddingListener implements AdapterListener {
  private final AbstractDetailPageFragment fragment;
  private final int padding;

  public PagePaddingListener(AbstractDetailPageFragment fragment, int padding) {
    this.fragment = fragment;
    this.padding = padding;
  }

  @Override
  public final void onContentChanged(PageAdapter adapter) {
    adapter.view.setClipToPadding(false);
    adapter.view.setPaddingRelative(0, 0, 0, padding);
  }
}
