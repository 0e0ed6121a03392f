/*
 * Builds a SupportedBadgeRenderer by setting extensions on it, calling copyOnWrite before each
 * change and returning itself for chaining.
 */
package unnamed;

public final class SupportedBadgeRendererBuilder extends ProtoBuilder {

  SupportedBadgeRendererBuilder(ProtoMessage instance) {
    super(instance);
  }

  public final SupportedBadgeRendererBuilder setExtension(ProtoExtension extension, Object value) {
    copyOnWrite();
    ((SupportedBadgeRenderer) instance).setExtension(extension, value);
    return this;
  }
}
