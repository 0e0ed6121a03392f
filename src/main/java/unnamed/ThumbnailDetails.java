package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The sizes an image is served in. */
public final class ThumbnailDetails {
  public static final ThumbnailDetails DEFAULT_INSTANCE = new ThumbnailDetails();

  public final List thumbnails = new ArrayList();
}
