/*
 * Map from extension descriptor to value for one message. The setter and copy are package-private,
 * so changes come through ExtendableProto.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/** The extension values of one message, by extension name. */
public final class ExtensionFields implements Serializable {
  private final HashMap<String, Object> fields = new HashMap<>();

  public final Object getField(String descriptor) {
    return fields.get(descriptor);
  }

  /**
   * Unlike getField, tells an entry holding null apart from no entry at all.
   */
  public final boolean hasField(String descriptor) {
    return fields.containsKey(descriptor);
  }

  final void setField(String descriptor, Object value) {
    fields.put(descriptor, value);
  }

  final ExtensionFields copy() {
    ExtensionFields copy = new ExtensionFields();
    // Shallow: both maps point at the same value objects.
    copy.fields.putAll(fields);
    return copy;
  }
}
