/*
 * Base for messages carrying extension values in an ExtensionFields, keyed by each extension's
 * descriptor. A set first checks that the extension belongs to this message type. A get falls back
 * to the extension's default.
 */
package unnamed;

/** A message that carries extensions, e.g. a command's endpoint. */
public abstract class ExtendableProto extends ProtoMessage {
  public ExtensionFields extensions = new ExtensionFields();

  public final void verifyExtension(ProtoExtension extension) {
    if (!extension.container.isInstance(this)) {
      throw new IllegalArgumentException("This extension is for a different message type.");
    }
  }

  public final ExtendableProto setExtension(ProtoExtension extension, Object value) {
    verifyExtension(extension);
    extensions.setField(extension.descriptor, value);
    return this;
  }

  public final Object getExtension(ProtoExtension extension) {
    Object value = extensions.getField(extension.descriptor);
    // A missing entry or a stored null returns defaultValue unconverted; only stored values go
    // through fromStored.
    return value == null ? extension.defaultValue : extension.fromStored(value);
  }

  @Override
  ProtoMessage copy() {
    // The copy gets its own field map, so setting an extension on one leaves the other unchanged.
    // The values themselves stay shared.
    ExtendableProto copy = (ExtendableProto) super.copy();
    copy.extensions = extensions.copy();
    return copy;
  }
}
