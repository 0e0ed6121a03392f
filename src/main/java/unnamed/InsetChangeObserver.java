/*
 * On each emitted inset, whatever its value, asks the fragment to recompute its header's top
 * margin.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class InsetChangeObserver implements Consumer {
  private final AbstractDetailPageFragment fragment;

  public InsetChangeObserver(AbstractDetailPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object inset) {
    fragment.updateHeaderTopMargin();
  }
}
