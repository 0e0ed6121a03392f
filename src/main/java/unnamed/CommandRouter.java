package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Runs a command (an endpoint a button or menu item carries) with the handler for its type. */
public final class CommandRouter {
  private final Map handlers = new HashMap();

  public final void register(Class commandType, ObjectConsumer handler) {
    handlers.put(commandType, handler);
  }

  public final void execute(Object command) {
    ObjectConsumer handler = command == null ? null : (ObjectConsumer) handlers.get(command.getClass());
    if (handler == null) {
      throw new IllegalArgumentException("No handler for command " + command);
    }
    handler.accept(command);
  }
}
