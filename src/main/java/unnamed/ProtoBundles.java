/*
 * Stores a message in a Bundle as its serialized bytes and reads it back; get needs bytes that put
 * stored under the same key.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;

public final class ProtoBundles {
  private ProtoBundles() {}

  public static void put(Bundle bundle, String key, ProtoMessage message) {
    bundle.putByteArray(key, message.toByteArray());
  }

  public static ProtoMessage get(Bundle bundle, String key, ProtoMessage defaultInstance) throws IOException {
    return ProtoMessage.parseFrom(defaultInstance, bundle.getByteArray(key));
  }
}
