/*
 * Builds InnertubeCommand. setExtension runs copyOnWrite before it writes the extension field, and
 * returns the builder so calls can be chained.
 */
package unnamed;

public final class InnertubeCommandBuilder extends ProtoBuilder {

  InnertubeCommandBuilder(ProtoMessage instance) {
    super(instance);
  }

  public final InnertubeCommandBuilder setExtension(ProtoExtension extension, Object value) {
    copyOnWrite();
    ((InnertubeCommand) instance).extensions.setField(extension.descriptor, value);
    return this;
  }
}
