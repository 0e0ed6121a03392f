/*
 * Builder for EventMetadata that passes its prototype to ProtoBuilder.
 */
package unnamed;

public final class EventMetadataBuilder extends ProtoBuilder {
  public EventMetadataBuilder(EventMetadata prototype) {
    super(prototype);
  }
}
