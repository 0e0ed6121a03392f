package unnamed;

import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.List;

/** An icon badge in a line of text; empty display modes mean it shows everywhere. */
public final class MusicInlineBadgeRenderer {
  public static final MusicInlineBadgeRenderer DEFAULT_INSTANCE = new MusicInlineBadgeRenderer();
  public static final Internal.ListAdapter.Converter displayModes_converter_ =
      number -> MusicInlineBadgeDisplayMode.forNumber((Integer) number);
  public List displayModes_ = new ArrayList();
  public IconData icon;
  public AccessibilityData accessibilityData;
}
