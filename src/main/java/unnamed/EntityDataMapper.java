/*
 * Maps an EntityModel to its loaded data, which stays null until a load fills it.
 */
package unnamed;

import java.util.function.Function;

public final class EntityDataMapper implements Function {
  @Override
  public final Object apply(Object entity) {
    return ((EntityModel) entity).data;
  }
}
