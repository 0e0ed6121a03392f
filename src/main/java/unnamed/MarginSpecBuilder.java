/*
 * The builder that MarginSpec.newBuilder returns around the given instance.
 */
package unnamed;

public final class MarginSpecBuilder extends ProtoBuilder {

  MarginSpecBuilder(ProtoMessage instance) {
    super(instance);
  }
}
