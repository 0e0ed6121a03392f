/*
 * The builder that RadioBuilderStateEntity.newBuilder returns; it passes the instance straight to
 * ProtoBuilder.
 */
package unnamed;

public final class RadioBuilderStateEntityBuilder extends ProtoBuilder {

  RadioBuilderStateEntityBuilder(ProtoMessage instance) {
    super(instance);
  }
}
