/*
 * Wraps an entity builder; build casts the built message to RadioBuilderStateEntity, so the
 * builder must produce one.
 */
package unnamed;

public final class RadioBuilderStateMutation {
  public final RadioBuilderStateEntityBuilder builder;

  public RadioBuilderStateMutation(RadioBuilderStateEntityBuilder builder) {
    this.builder = builder;
  }

  public final RadioBuilderStateEntity build() {
    return (RadioBuilderStateEntity) builder.build();
  }
}
