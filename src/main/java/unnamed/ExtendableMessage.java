package unnamed;

/** A message that carries other messages as extensions, keyed by their descriptors. */
public class ExtendableMessage {
  public final FieldSet extensions = new FieldSet();

  public final void verifyExtension(MessageExtension extension) {
    if (!extension.containingType.isInstance(this)) {
      throw new IllegalArgumentException("This extension is for a different message type.");
    }
  }

  public final ExtendableMessage setExtension(MessageExtension extension, Object value) {
    verifyExtension(extension);
    extensions.setField(extension.descriptor, value);
    return this;
  }
}
