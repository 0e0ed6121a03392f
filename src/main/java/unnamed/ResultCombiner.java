/*
 * Joins two finished futures: the language list and the selected code, which is written into that
 * list's renderer before it is returned.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/** The languages on offer with the user's language selected. */
public final class ResultCombiner implements Callable<LanguageSelectorRenderer> {
  private final ListenableFuture languages;
  private final ListenableFuture selected;

  public ResultCombiner(ListenableFuture languages, ListenableFuture selected) {
    this.languages = languages;
    this.selected = selected;
  }

  @Override
  public final LanguageSelectorRenderer call() throws Exception {
    // Futures.getDone throws if a future is not yet done, so call must run only after both
    // complete. A failed future throws ExecutionException.
    LanguageSelectorRenderer renderer = (LanguageSelectorRenderer) Futures.getDone(languages);
    renderer.selectedCode = (String) Futures.getDone(selected);
    return renderer;
  }
}
