/*
 * Messages are serialized with Java object streams, not a protobuf wire format. Changes go through
 * toBuilder, which calls the overridable createBuilder, and the builder copies the message with
 * copy before its first write.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import com.google.protobuf.ByteString;

/** Base of the app's hand-written messages: copied through builders, stored as bytes. */
public abstract class ProtoMessage implements Cloneable, Serializable {

  public static ProtoMessage parseFrom(ProtoMessage defaultInstance, byte[] bytes) throws IOException {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
      // The stored object must be of the default instance's class; a missing or different class
      // becomes an IOException.
      return defaultInstance.getClass().cast(in.readObject());
    } catch (ClassNotFoundException | ClassCastException e) {
      throw new IOException(e);
    }
  }

  public static ProtoExtension checkIsLite(ProtoExtension extension) {
    return extension;
  }

  public final byte[] toByteArray() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(this);
    } catch (IOException e) {
      // An IOException here, such as from a field that isn't serializable, becomes unchecked.
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  public final ByteString toByteString() {
    return ByteString.copyFrom(toByteArray());
  }

  public final Parser getParserForType() {
    return new Parser(getClass());
  }

  /** A message with its own builder type overrides this. */
  public ProtoBuilder createBuilder() {
    return newBuilder(this);
  }

  public final ProtoBuilder toBuilder() {
    return createBuilder();
  }

  protected ProtoBuilder newBuilder(ProtoMessage instance) {
    return new ProtoBuilder(instance);
  }

  ProtoMessage copy() {
    try {
      // Unless a subclass overrides clone, Object.clone copies fields shallowly, so a copy shares
      // lists and nested messages with the original.
      return (ProtoMessage) clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
