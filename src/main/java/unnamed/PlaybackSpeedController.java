/*
 * Static helpers behind the speed button: the label text for a speed, its icon, and the speed a
 * tap moves to next.
 */
package unnamed;

import android.content.Context;

/** The player's speeds and how they read. */
public final class PlaybackSpeedController {
  /**
   * Tap order, wrapping around: 1 → 1.25 → 1.5 → 2 → 0.5 → 0.75 → 1.
   */
  private static final float[] RATES = {1f, 1.25f, 1.5f, 2f, 0.5f, 0.75f};
  public boolean isEnabled = true;

  public static CharSequence formatRate(Context context, float rate) {
    // Whole speeds print without a decimal, so 2f gives "2" while 1.25f gives "1.25".
    return context.getString(anddea.yrf.youtube.music.R.string.playback_rate_format,
        rate == (int) rate ? String.valueOf((int) rate) : String.valueOf(rate));
  }

  /** The speed button's icon: slower, normal or faster. */
  public static int iconForRate(float rate) {
    return rate < 1f ? anddea.yrf.youtube.music.R.drawable.playback_rate_slow
        : rate > 1f ? anddea.yrf.youtube.music.R.drawable.playback_rate_fast : anddea.yrf.youtube.music.R.drawable.playback_rate_normal;
  }

  public static float nextRate(float rate) {
    for (int i = 0; i < RATES.length; i++) {
      if (RATES[i] == rate) {
        return RATES[(i + 1) % RATES.length];
      }
    }
    // A speed not in the list, such as 1.1f, resets to normal.
    return 1f;
  }
}
