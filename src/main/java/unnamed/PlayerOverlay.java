package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A view that the player's host lays over the player. */
public interface PlayerOverlay {
  View getView();

  ViewGroup.LayoutParams createLayoutParams();
}
