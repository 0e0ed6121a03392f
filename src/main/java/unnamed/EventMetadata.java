/*
 * Protobuf-style message holding an interaction and an int of flags, with a builder seeded from
 * this instance.
 */
package unnamed;

public final class EventMetadata extends ProtoMessage {
  public static final EventMetadata defaultInstance = new EventMetadata();
  public Interaction interaction;
  public int flags;

  @Override
  public final ProtoBuilder createBuilder() {
    return new EventMetadataBuilder(this);
  }
}
