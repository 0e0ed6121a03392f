package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Runs a command: the handler registered for one of its extensions, else the navigator. */
public final class CommandResolver {
  private final Map<ProtoExtension, ObjectConsumer> handlers = new LinkedHashMap<>();
  private final ObjectConsumer navigator;

  public CommandResolver(ObjectConsumer navigator) {
    this.navigator = navigator;
  }

  public final void register(ProtoExtension extension, ObjectConsumer handler) {
    handlers.put(extension, handler);
  }

  public final void resolve(InnertubeCommand command, Map extras) {
    for (Map.Entry<ProtoExtension, ObjectConsumer> handler : handlers.entrySet()) {
      if (command.extensions.hasField(handler.getKey().descriptor)) {
        handler.getValue().accept(command);
        return;
      }
    }
    navigator.accept(command);
  }
}
