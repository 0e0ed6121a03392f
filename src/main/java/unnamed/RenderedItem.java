/*
 * An immutable pair of a string key and an event type number.
 */
package unnamed;

public final class RenderedItem {
  public final String key;
  public final int eventType;

  public RenderedItem(String key, int eventType) {
    this.key = key;
    this.eventType = eventType;
  }
}
