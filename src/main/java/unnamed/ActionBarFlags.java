/*
 * A single switch that tells whether the video action bar is turned on.
 */
package unnamed;

public interface ActionBarFlags {
  boolean isVideoActionBarEnabled();
}
