package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs a command (an endpoint a button or menu item carries, or a content API command) with the
 * handler for its type, or for the first of its endpoint extensions that has one.
 */
public final class CommandRouter {
  private final Map handlers = new LinkedHashMap();

  public final void register(Class commandType, ObjectConsumer handler) {
    handlers.put(commandType, handler);
  }

  public final void register(ProtoExtension endpoint, ObjectConsumer handler) {
    handlers.put(endpoint.descriptor, handler);
  }

  public final void execute(Object command) {
    ObjectConsumer handler = command == null ? null : (ObjectConsumer) handlers.get(command.getClass());
    if (handler == null && command instanceof InnertubeCommand) {
      for (Object key : handlers.keySet()) {
        if (key instanceof String && ((InnertubeCommand) command).extensions.hasField((String) key)) {
          handler = (ObjectConsumer) handlers.get(key);
          break;
        }
      }
    }
    if (handler == null) {
      throw new IllegalArgumentException("No handler for command " + command);
    }
    handler.accept(command);
  }

  public final void resolve(InnertubeCommand command, Map extras) {
    execute(command);
  }
}
