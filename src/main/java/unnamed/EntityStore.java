package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Entities that components share, by key; a put is written at once. */
public final class EntityStore {
  private final Map<String, RadioBuilderStateEntity> entities = new HashMap<>();
  private int updates;

  public final EntityStore beginUpdate() {
    updates++;
    return this;
  }

  public final void put(RadioBuilderStateEntity entity) {
    entities.put(entity.key, entity);
  }

  public final RadioBuilderStateEntity get(String key) {
    return entities.get(key);
  }
}
