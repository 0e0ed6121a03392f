package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.youtube.player.features.overlay.timebar.TimeBar;

/** The player's time bar; it lies over the bounds of a reference view in the overlay. */
public final class MusicTimeBar extends TimeBar implements View.OnLayoutChangeListener {
  public final ViewFader primaryFader = new ViewFader(this);
  public final ViewFader secondaryFader = new ViewFader(this);
  public View referenceView;
  public boolean referenceChanged;

  public MusicTimeBar(Context context) {
    super(context, null);
  }

  public final boolean hasValidReference() {
    return referenceView != null && referenceView.getWidth() > 0;
  }

  public final void addScrubListener(TimeBarListener listener) {
    setListener(listener);
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
      int oldRight, int oldBottom) {
    referenceChanged = false;
    // The bar lies in the overlay's parent, so the view's bounds are taken into that parent.
    Rect bounds = new Rect(0, 0, right - left, bottom - top);
    ((ViewGroup) getParent()).offsetDescendantRectToMyCoords(view, bounds);
    setTranslationX(bounds.left);
    setTranslationY(bounds.top);
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params != null && (params.width != right - left || params.height != bottom - top)) {
      params.width = right - left;
      params.height = bottom - top;
      post(this::requestLayout);
    }
  }
}
