package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The values a presenter is bound with, and the logger its views log to. */
public final class BindingContext {
  private final Map values = new HashMap();
  public VisualElementLogger interactionLogger;

  public BindingContext() {}

  /** A copy that a child can add to without changing this one. */
  public BindingContext(BindingContext other) {
    values.putAll(other.values);
    interactionLogger = other.interactionLogger;
  }

  public final void setInteractionLogger(VisualElementLogger interactionLogger) {
    this.interactionLogger = interactionLogger;
  }

  public final void put(String key, Object value) {
    values.put(key, value);
  }

  public final Object get(String key) {
    return values.get(key);
  }

  public final boolean hasFlag(String key) {
    return Boolean.TRUE.equals(values.get(key));
  }

  public final int getInt(String key, int defaultValue) {
    Object value = values.get(key);
    return value instanceof Integer ? (Integer) value : defaultValue;
  }

  /** How the bound row's interactions are logged, null for the default. */
  public final Object getLoggingDirectives() {
    return values.get("loggingDirectives");
  }

  /** The values, as arguments of a command the bound view runs. */
  public final Map getArgs() {
    return values;
  }
}
