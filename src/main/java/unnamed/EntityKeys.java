/*
 * Static holder of the fixed key string for the radio builder state.
 */
package unnamed;

public final class EntityKeys {
  private EntityKeys() {}

  public static String radioBuilderStateKey() {
    return "entity:radio_builder_state";
  }
}
