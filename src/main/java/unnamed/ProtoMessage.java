package unnamed;

/** A hand-written message: builders copy it before a change, and it can be sent as bytes. */
public abstract class ProtoMessage implements Cloneable {
  public abstract ProtoBuilder createBuilder();

  public final Parser getParserForType() {
    return new Parser(getClass());
  }

  public final ProtoBytes toByteString() {
    return new ProtoBytes(toString());
  }

  public final ProtoMessage copy() {
    try {
      return (ProtoMessage) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
