package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FieldSet {
  private final Map fields = new HashMap();

  public final boolean hasField(Object descriptor) {
    return fields.containsKey(descriptor);
  }

  public final Object getField(Object descriptor) {
    return fields.get(descriptor);
  }

  final void setField(Object descriptor, Object value) {
    fields.put(descriptor, value);
  }
}
