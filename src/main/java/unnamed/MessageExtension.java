package unnamed;

/** Names one extension of a containing message type and its default value. */
public final class MessageExtension {
  public final Class containingType;
  public final String descriptor;
  public final Object defaultValue;

  public MessageExtension(Class containingType, String descriptor, Object defaultValue) {
    this.containingType = containingType;
    this.descriptor = descriptor;
    this.defaultValue = defaultValue;
  }

  public final Object fromStored(Object value) {
    return value;
  }
}
