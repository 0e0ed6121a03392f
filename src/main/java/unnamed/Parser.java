package unnamed;

/** Reads a reply as a message of one type. */
public final class Parser {
  private final Class type;

  public Parser(Class type) {
    this.type = type;
  }

  public final ProtoMessage parse(Object reply) {
    return (ProtoMessage) type.cast(reply);
  }
}
