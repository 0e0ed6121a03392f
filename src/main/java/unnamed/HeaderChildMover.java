package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Puts a detached header view into the other container: beside the list on a wide window, back
 * into the collapsing toolbar otherwise. Focus that was on it is given back.
 */
public final class HeaderChildMover implements Consumer {
  private final AbstractDetailPageFragment fragment;
  private final View focus;

  public HeaderChildMover(AbstractDetailPageFragment fragment, View focus) {
    this.fragment = fragment;
    this.focus = focus;
  }

  @Override
  public final void accept(Object header) {
    View view = (View) header;
    if (fragment.isTabletLayout()) {
      fragment.landscapeHeaderContainer.addView(view, new FrameLayout.LayoutParams(
          fragment.getResources().getDimensionPixelSize(anddea.yrf.youtube.music.R.dimen.landscape_header_width),
          ViewGroup.LayoutParams.WRAP_CONTENT));
      fragment.headerOptional = Optional.of(view);
    } else {
      fragment.collapsingToolbarLayout.addView(view, 0, new CollapsingToolbarLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      fragment.headerOptional = Optional.empty();
    }
    if (focus != null) {
      focus.requestFocus();
    }
  }
}
