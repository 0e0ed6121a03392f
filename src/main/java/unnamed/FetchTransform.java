/*
 * Async step that parses a listing of "code=name" entries split by ";" into parallel code and name
 * lists. The future fails when no entry parses.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Reads the languages on offer, "code=name" entries split by ";", into a selector renderer. */
public final class FetchTransform implements AsyncFunction<Object, LanguageSelectorRenderer> {
  private final RecognitionSession session;

  public FetchTransform(RecognitionSession session) {
    this.session = session;
  }

  @Override
  public final ListenableFuture<LanguageSelectorRenderer> apply(Object listing) {
    LanguageSelectorRenderer renderer = new LanguageSelectorRenderer();
    for (String entry : ((String) listing).split(";")) {
      int split = entry.indexOf('=');
      // Splits at the first '=', so names may hold '='. Entries with no '=' or an empty code are
      // skipped, e.g. "en=English;bad;=x" yields only en and English.
      if (split > 0) {
        renderer.languageCodes.add(entry.substring(0, split));
        renderer.displayNames.add(entry.substring(split + 1));
      }
    }
    if (renderer.languageCodes.isEmpty()) {
      // An empty result fails with an error naming the session's package.
      return Futures.immediateFailedFuture(new IllegalStateException("No voice languages for " + session.packageName));
    }
    return Futures.immediateFuture(renderer);
  }
}
