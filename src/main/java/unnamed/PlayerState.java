package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/** The player's look for the current track: its album colours, or one grey for all when it has none. */
public final class PlayerState {
  public static final PlayerState UNIFORM = new PlayerState(new PlayerColors(0xFF212121, 0xFF212121, 0xFF212121));
  private final PlayerColors colors;

  public PlayerState(PlayerColors colors) {
    this.colors = colors;
  }

  public static PlayerState fromColors(JSONObject colors) {
    if (colors == null) {
      return UNIFORM;
    }
    return new PlayerState(new PlayerColors(Color.parseColor(colors.optString("top")),
        Color.parseColor(colors.optString("bottom")), Color.parseColor(colors.optString("sheet"))));
  }

  public final Object getColors() {
    return colors;
  }
}
