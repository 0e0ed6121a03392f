/*
 * Reads a rendered item's event type straight from its field.
 */
package unnamed;

public final class ItemTypeResolver {
  public final int getEventType(RenderedItem item) {
    return item.eventType;
  }
}
