package unnamed;

/** A tab's rows arrived: the page shows its content. */
public final class SectionLoadListener implements AdapterListener {
  private final AbstractDetailPageFragment fragment;

  public SectionLoadListener(AbstractDetailPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onContentChanged(PageAdapter adapter) {
    if (fragment.loadingPresenter != null) {
      fragment.loadingPresenter.showContent();
    }
  }
}
