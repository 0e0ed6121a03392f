package unnamed;

/** An extension field that a message of the container type may carry. */
public final class ProtoExtension {
  public final Class container;
  public final String descriptor;
  public final Object defaultValue;

  public ProtoExtension(Class container, String descriptor, Object defaultValue) {
    this.container = container;
    this.descriptor = descriptor;
    this.defaultValue = defaultValue;
  }

  public final Object fromStored(Object value) {
    return value;
  }
}
