package unnamed;

import android.util.Log;

/** Reports which page header the user has opened. */
public final class PageEventReporter {
  public final void report(Object header) {
    ImmersiveHeaderRenderer renderer = (ImmersiveHeaderRenderer) header;
    Log.i("PageEvent", "opened " + (renderer.title == null ? "" : renderer.title.text));
  }
}
