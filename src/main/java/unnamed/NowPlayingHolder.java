/*
 * Gives the current now-playing value, which may be absent.
 */
package unnamed;

import java.util.Optional;

public interface NowPlayingHolder {
  Optional getNowPlaying();
}
