package unnamed;

import android.view.View;

/** Fades the header's image out as the header collapses. */
public final class HeaderImageFader {
  public final void fadeHeader(View header, float collapsedFraction) {
    header.setAlpha(1f - collapsedFraction);
  }
}
