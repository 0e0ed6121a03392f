/*
 * Protobuf-style message with no fields; its builder takes this instance as prototype.
 */
package unnamed;

public final class EmptyMessage extends ProtoMessage {
  public static final EmptyMessage defaultInstance = new EmptyMessage();

  @Override
  public final ProtoBuilder createBuilder() {
    return new EmptyMessageBuilder(this);
  }
}
